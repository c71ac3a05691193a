package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.chatroom.epf.view.JCDHDialogView;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.evmebex.chatroom.view.personalhall.PHallDialogFragment;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.gift.AppStart;
import app.order.OrderApiStub;
import app.vip.display.VipResourceHelper;
import game.api.GameIm;

/** Room commands the IM sends a joined room, one test a feature: the room shows or does what each command's handler does. */
@RunWith(RobolectricTestRunner.class)
public class RoomImCommandTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();
    GameIm im;

    @Before
    public void signIn() {
        // the IM stand-in that the login signed the user in to
        im = GameIm.of(room.app);
    }

    void command(String sonType, String content) {
        im.deliver(5, "5:77:0", 403, sonType, content, "{\"username\":\"Bob\"}");
    }

    List<String> shown() {
        return JoinedRoom.texts(room.screen.getWindow().getDecorView());
    }

    /** Waits for a row with this text: the list scrolls to a new row after 100 ms. */
    void await(String text) {
        GameIm.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shown().contains(text);
        });
        assertTrue(shown().toString(), shown().contains(text));
    }

    /** A red packet taken, its luckiest taker and all taken show as rows of the room's messages. */
    @Test
    public void redPacketNoticesShowInTheRoomsMessages() {
        room.join(102, 3);

        command("9028", "{\"room_id\":77,\"user_id\":\"8\",\"user_name\":\"Bob\"}");
        await("Bob got a red packet");
        command("9029", "{\"room_id\":77,\"user_id\":\"9\",\"user_name\":\"Cid\"}");
        await("Cid got the luckiest red packet");
        command("9030", "{\"room_id\":77}");
        await("All the red packets have been taken");
    }

    /** A wallpaper the room's admin sets (9096) or the room's own background (9139) redraws the room. */
    @Test
    public void wallpaperCommandsRedrawTheRoomsBackground() throws Exception {
        room.join(102, 3);

        command("9096", "{\"room_id\":77,\"pic_id\":3,\"bg_big\":\"http://127.0.0.1/wall3.png\"}");
        ChatRoomEntity entity = room.room().getCurrentRoomEntity();
        // the commands come as the app's clock goes
        room.app.await(() -> "http://127.0.0.1/wall3.png".equals(entity.getN_bg()));
        assertEquals("http://127.0.0.1/wall3.png", entity.getN_bg());
        assertEquals(1, entity.getN_bg_type());

        command("9139", "{\"room_id\":77,\"bg_big\":\"http://127.0.0.1/big.png\",\"n_bg\":\"http://127.0.0.1/own.png\",\"n_bg_type\":2}");
        room.app.await(() -> entity.getN_bg_type() == 2);
        assertEquals("http://127.0.0.1/own.png", entity.getN_bg());
        assertEquals(View.VISIBLE, room.room().backgroundImage.getVisibility());
    }

    /** A fans-team member's message, its join line and its card show in the fans room's messages. */
    @Test
    public void fansTeamNoticesShowInTheRoomsMessages() {
        room.join(14, 1);

        command("9127", "{\"room_id\":77,\"sender_id\":8,\"content\":\"Bob cheers for Ann\"}");
        await("Bob cheers for Ann");
        // a placeholder for each highlight word, one of them blank: the blank one fills its placeholder with nothing
        command("9127", "{\"room_id\":77,\"sender_id\":8,\"content\":\"Cy cheers for %s%s\",\"highlight\":[{\"word\":\"Ann\"},{\"word\":\"\"}]}");
        await("Cy cheers for Ann");
        command("9128", "{\"room_id\":77,\"send_id\":8,\"type\":1,\"avatar\":\"\",\"text\":\"Bob joined the team \",\"text_2\":\"\","
                + "\"href\":\"\",\"href_text\":\"Join\",\"lvIcon\":\"\"}");
        await("Bob joined the team Join>");
        command("9128", "{\"room_id\":77,\"send_id\":8,\"type\":2,\"avatar\":\"http://127.0.0.1/a.png\",\"text\":\"Ann's fans\","
                + "\"text_2\":\"12 members\",\"href\":\"\",\"href_text\":\"\",\"lvIcon\":\"\"}");
        await("12 members");
        assertTrue(shown().contains("Ann's fans"));
    }

    /** A host opening a room (9141) offers to go there, as the person hall's dialog does. */
    @Test
    public void anOpenedRoomIsOfferedInThePersonHallDialog() {
        room.join(102, 3);

        im.deliver(10, "10:0:" + JoinedRoom.USER, 403, "9141", "{\"roomID\":78,\"username\":\"Ann\",\"avatar\":\"\",\"text\":\"Ann opened a room\",\"highlight\":[],"
                + "\"proxy\":\"evmebex://enterChatroom?roomId=78\"}", null);
        OrderApiStub.await(() -> room.shown(PHallDialogFragment.class) != null);
        PHallDialogFragment dialog = room.shown(PHallDialogFragment.class);
        List<String> texts = JoinedRoom.texts(JoinedRoom.root(dialog));
        assertTrue(texts.toString(), texts.contains("Ann opened a room"));
        assertTrue(texts.toString(), texts.contains("前往聊天室"));
        assertEquals(View.GONE, dialog.tvCancel.getVisibility());
    }

    /** Shown: visible on the screen and laid out with a size. */
    static boolean laidOut(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** Waits until the view is shown, the clock going a frame's worth at a time. */
    static void awaitShown(View view) {
        GameIm.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return laidOut(view);
        });
        assertTrue(laidOut(view));
    }

    /**
     * Three headlines (9004) show one after the other, each with its room name; a user's entrance (9003; the
     * first fetches its effect) plays its effect with the user's name banner, which goes with it.
     */
    @Test
    public void headlinesAndAnEntranceShowOverTheRoom() {
        String video = room.server.url() + "vip/enter.mp4";
        room.server.answer("/vip/enter.mp4", "mp4-bytes");
        room.server.answer("/services/v2/vip/v1/decorate/config", "{\"errcode\":0,\"errmsg\":\"\",\"data\":[{\"id\":31,\"alias\":\"jctx\","
                + "\"android_content\":" + new Gson().toJson("{\"v\":2,\"mp4\":\"" + video + "\"}") + "}]}");
        boolean[] synced = {false};
        VipResourceHelper.syncResources(list -> synced[0] = true);
        OrderApiStub.await(() -> synced[0]);
        room.join(102, 3);
        ChatRoomFragment screen = room.room();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        command("9004", "{\"id\":8,\"title\":\"Room 9\",\"content2\":\"Tom sent Amy a rocket\"}");
        awaitShown(screen.headlineLayout);
        assertEquals("Room 9", screen.headlineLayout.mTvRoomName.getText().toString());
        // the second comes while the first shows: two sent in one moment may reach the app in either order
        command("9004", "{\"id\":9,\"title\":\"Room 10\",\"content2\":\"Sam sent Amy a ring\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        awaitShown(screen.headlineLayout);
        assertEquals("Room 10", screen.headlineLayout.mTvRoomName.getText().toString());
        assertTrue(laidOut(screen.headlineLayout.mTvRoomName));
        // a third, after the second has gone, shows its room name too
        GameIm.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return !screen.headlineLayout.isShown();
        });
        command("9004", "{\"id\":10,\"title\":\"Room 11\",\"content2\":\"Eve sent Amy a car\"}");
        awaitShown(screen.headlineLayout);
        assertEquals("Room 11", screen.headlineLayout.mTvRoomName.getText().toString());
        assertTrue(laidOut(screen.headlineLayout.mTvRoomName));

        String entrance = "{\"room_id\":77,\"user_id\":\"9\",\"username\":\"Amy\",\"decorates\":{\"jctx_id\":31}}";
        command("9003", entrance);
        OrderApiStub.await(() -> {
            AppStart.startDownloadService();
            return new File(VipResourceHelper.getCachePath(video)).length() > 0;
        });
        // the banner is let go by the effect's progress timer, on Rx's clock in real time: that clock is held while the effect plays
        RxJavaPlugins.setComputationSchedulerHandler(real -> new TestScheduler());
        command("9003", entrance);
        // the effect plays with the user's name banner over the room, sized to the effect's video
        boolean[] seen = {false};
        GameIm.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            JCDHDialogView banner = room.shown(JCDHDialogView.class);
            return seen[0] = screen.jctxView.mp4JCDH.isShown() && banner != null && JoinedRoom.texts(JoinedRoom.root(banner)).contains("Amy")
                    && screen.jctxView.mp4JCDH.getLayoutParams().height == screen.jctxView.getLayoutParams().height
                    && screen.jctxView.getLayoutParams().height > 0;
        });
        assertTrue(seen[0]);
        // the effect ends, and its banner goes with it
        GameIm.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return !screen.jctxView.mp4JCDH.isShown() && room.shown(JCDHDialogView.class) == null;
        });
        assertFalse(screen.jctxView.mp4JCDH.isShown());
        assertNull(room.shown(JCDHDialogView.class));
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    void command501(String sonType, String content) {
        im.deliver(5, "5:501:0", 403, sonType, content, "{\"username\":\"Bo\"}");
    }

    /** The room's messages cleared (9790) leave its list empty. */
    @Test
    public void clearingTheMessagesEmptiesTheRoomsList() throws Exception {
        room.join501();
        command501("9028", "{\"room_id\":501,\"user_id\":\"20001\",\"user_name\":\"Bo\"}");
        await("Bo got a red packet");

        command501("9790", "{\"room_id\":501}");
        assertTrue(room.app.await(() -> !shown().contains("Bo got a red packet")));
    }

    /** The user made the room's manager (9793) gets the apply list and the manager's notice; removed, the member's. */
    @Test
    public void theUsersNewRoleDecidesWhatTheRoomShows() throws Exception {
        room.join501();
        TextView applyList = room.room().bottomToolsView.new_btnApplyList;

        command501("9793", "{\"user_id\":\"" + JoinedRoom.USER + "\",\"role\":2}");
        assertTrue(room.app.await(() -> "Set to compere".equals(toast())));
        assertEquals(View.VISIBLE, applyList.getVisibility());
        command501("9793", "{\"user_id\":\"" + JoinedRoom.USER + "\",\"role\":1}");
        assertTrue(room.app.await(() -> "resString1000095".equals(toast())));
        assertEquals(View.GONE, applyList.getVisibility());
    }

    /** The latest toast's text: the app's toasts show it in a view of their own. */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.evmebex.common.R.id.toast_text)).getText().toString();
    }
}
