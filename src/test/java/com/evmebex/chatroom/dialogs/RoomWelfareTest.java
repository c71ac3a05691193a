package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evmebex.chatroom.fragment.welfare.WelfareDialogFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.chatroom.WelfareTaskQueue;
import app.order.OrderApiStub;
import game.api.GameIm;

/** A welfare task the IM pushes for rooms: entering a room activates it and shows its dialog. */
@RunWith(RobolectricTestRunner.class)
public class RoomWelfareTest {

    private static final String ACTIVATE = "/services/v2/activity/dropGift/task/activate";

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    @After
    public void tearDown() {
        WelfareTaskQueue.getInstance().clearAll();
    }

    @Test
    public void aRoomTaskIsActivatedOnceOnEntryAndShowsItsDialog() throws Exception {
        GameIm im = GameIm.signIn("42");
        try {
            im.deliver(10, "10:0:42", 403, "17003", "{\"data\":{\"list\":[{\"t_id\":5,\"title\":\"Lucky hour\",\"button_name\":\"Go\","
                    + "\"status\":0,\"scene\":{\"type\":1},\"gifts\":[{\"name\":\"Rose\",\"num\":\"1\"}]}]}}", null);
            GameIm.await(() -> WelfareTaskQueue.getInstance().peekTask() != null);
        } finally {
            im.stop();
        }
        room.server.answer(ACTIVATE, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"code\":1,\"end_time\":4102444800,\"count_down\":60}}");
        room.join(102, 3);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        OrderApiStub.await(() -> room.shown(WelfareDialogFragment.class) != null);
        WelfareDialogFragment dialog = room.shown(WelfareDialogFragment.class);
        assertTrue(JoinedRoom.texts(JoinedRoom.root(dialog)).contains("Lucky hour"));
        assertEquals("5", room.sent(ACTIVATE).get("t_id"));
        assertEquals(room.paths().toString(), 1, room.paths().stream().filter(ACTIVATE::equals).count());
    }
}
