package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evmebex.chatroom.fragment.welfare.WelfareDialogFragment;
import com.evmebex.chatroom.fragment.welfare.WelfareResultDialogFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.chatroom.WelfareTaskQueue;
import app.order.OrderApiStub;
import game.api.GameIm;

/**
 * A welfare task the IM pushes for rooms: entering a room activates it and shows its dialog; the
 * prizes the IM then pushes show over the room, home (under the room as on a device) hearing them.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomWelfareTest {

    private static final String ACTIVATE = "/services/v2/activity/dropGift/task/activate";

    private GameIm im;

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    @After
    public void tearDown() {
        WelfareTaskQueue.getInstance().clearAll();
    }

    @Test
    public void aRoomTaskIsActivatedOnceOnEntryAndItsPrizesShowWhenDone() throws Exception {
        im = GameIm.of(room.app);
        im.deliver(10, "10:0:" + JoinedRoom.USER, 403, "17003", "{\"data\":{\"list\":[{\"t_id\":5,\"title\":\"Lucky hour\",\"button_name\":\"Go\","
                + "\"status\":0,\"scene\":{\"type\":1},\"gifts\":[{\"name\":\"Rose\",\"num\":\"1\"}]}]}}", null);
        GameIm.await(() -> WelfareTaskQueue.getInstance().peekTask() != null);
        room.server.answer(ACTIVATE, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"code\":1,\"end_time\":4102444800,\"count_down\":60}}");
        room.join(102, 3);

        // each room screen checks the queue a second after it resumes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        OrderApiStub.await(() -> room.shown(WelfareDialogFragment.class) != null);
        WelfareDialogFragment dialog = room.shown(WelfareDialogFragment.class);
        // past every room screen's resume check: the one dialog stays, the task activated once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertSame(dialog, room.shown(WelfareDialogFragment.class));
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(JoinedRoom.texts(JoinedRoom.root(dialog)).contains("Lucky hour"));
        assertEquals("5", room.sent(ACTIVATE).get("t_id"));
        assertEquals(room.paths().toString(), 1, room.paths().stream().filter(ACTIVATE::equals).count());

        im.deliver(10, "10:0:" + JoinedRoom.USER, 403, "17001", "{\"type\":\"drop_gift_prizes\",\"data\":{\"tid\":5,"
                + "\"list\":[{\"name\":\"Rose\",\"num\":\"1\"},{\"name\":\"Star\",\"num\":\"2\"}]}}", null);
        // its list of prizes is laid out as the app's clock goes
        room.app.await(() -> room.shown(WelfareResultDialogFragment.class) != null
                && JoinedRoom.texts(JoinedRoom.root(room.shown(WelfareResultDialogFragment.class))).contains("Star"));
        WelfareResultDialogFragment result = room.shown(WelfareResultDialogFragment.class);
        assertNull(room.shown(WelfareDialogFragment.class));
        assertTrue(JoinedRoom.texts(JoinedRoom.root(result)).contains("Star"));

        room.app.tap("@id/img_ok");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(room.shown(WelfareResultDialogFragment.class));
        assertNull(WelfareTaskQueue.getInstance().peekTask());
    }

    /** A task that names no prizes yet shows its dialog all the same. */
    @Test
    public void aRoomTaskWithNoPrizesListedShowsItsDialog() throws Exception {
        im = GameIm.of(room.app);
        im.deliver(10, "10:0:" + JoinedRoom.USER, 403, "17003", "{\"data\":{\"list\":[{\"t_id\":6,\"title\":\"Quiet hour\",\"button_name\":\"Go\","
                + "\"status\":0,\"scene\":{\"type\":1},\"gifts\":[]}]}}", null);
        GameIm.await(() -> WelfareTaskQueue.getInstance().peekTask() != null);
        room.server.answer(ACTIVATE, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"code\":1,\"end_time\":4102444800,\"count_down\":60}}");
        room.join(102, 3);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        OrderApiStub.await(() -> room.shown(WelfareDialogFragment.class) != null);
        WelfareDialogFragment dialog = room.shown(WelfareDialogFragment.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(JoinedRoom.texts(JoinedRoom.root(dialog)).contains("Quiet hour"));
    }
}
