package com.evmebex.chatroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import app.chatroom.api.ChatRoomServiceManager;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.start.StartCommand;
import game.api.GameIm;

/** The voice-room screen, reached by the room's link after the login (the mic allowed). */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomActivityTest {
    public static final String ROOM = "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":77,\"title\":\"Evening songs\",\"template\":102,"
            + "\"status\":2,\"role\":1,\"owner\":{\"id\":\"7\",\"nickname\":\"Ann\"}},"
            + "\"live_config\":{\"publish\":{\"room_name\":\"room77\",\"room_token\":\"token77\",\"user_id\":\"10001\"}},"
            + "\"seats\":[{\"s_id\":\"1\",\"r_id\":77,\"s_type\":0,\"u_id\":8,\"nickname\":\"Bob\"},{\"s_id\":\"2\",\"r_id\":77,\"s_type\":0}]}}";
    static final String OK = "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}";

    @Rule
    public final StartCommand app = new StartCommand();

    /** Logs in, allows the mic and opens room 77 (its join answered so), waiting for the join's answer. */
    public static ChatRoomFragment enter(StartCommand app, String join) throws Exception {
        app.login().act("allow:" + Manifest.permission.RECORD_AUDIO);
        app.api.answer("/services/v1/chatroom/template?room_id=77", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":77,\"template\":102}}");
        app.api.answer("/services/v1/chatroom/join?room_id=77", join);
        app.link("evmebex://enterChatroom?result={\"cid\":77}");
        if (join.contains("Bob")) {
            app.await(() -> app.find("Bob") != null);
        }
        return app.top(ChatRoomActivity.class).getChatRoomFragment();
    }

    public static ApiStubServer.Request last(ApiStubServer server, String path) {
        ApiStubServer.Request found = null;
        for (ApiStubServer.Request request : server.requests()) {
            found = request.path.equals(path) ? request : found;
        }
        return found;
    }

    private Map<String, String> sent(String path) throws Exception {
        app.await(() -> last(app.api, path) != null);
        return OrderApiStub.form(last(app.api, path).body);
    }

    @Test
    public void theRoomShowsItsSeatsAndSendsWhatTheUserTypes() throws Exception {
        enter(app, ROOM);
        app.api.answer("/services/v1/chatroom/sendmsg", OK);
        assertTrue(app.texts().toString(), app.texts().contains("Seat 1") && app.texts().contains("ID:77") && app.texts().contains("Evening songs"));

        app.steps("tap:@id/tvChat type:et_chat=hello room tap:@id/btn_send");
        assertEquals("hello room", sent("/services/v1/chatroom/sendmsg").get("message"));
        assertEquals("5:77:0", sent("/services/v1/chatroom/sendmsg").get("thread"));
        // the sender data names the user by her number, not by her IM token
        assertEquals("10001", JsonParser.parseString(sent("/services/v1/chatroom/sendmsg").get("ext")).getAsJsonObject().get("gouhao").getAsString());
        // sent, the text leaves the box
        assertTrue(app.await(() -> ((TextView) app.find("@id/et_chat")).length() == 0));
    }

    @Test
    public void tappingAnEmptySeatAsksTheServerForIt() throws Exception {
        enter(app, ROOM);
        app.api.answer("/services/v1/chatroom/addseat", OK);
        app.tap("Seat 1");
        assertEquals("77", sent("/services/v1/chatroom/addseat").get("room_id"));
        assertEquals("2", sent("/services/v1/chatroom/addseat").get("seat_id"));
    }

    @Test
    public void theRoomsOwnerGetsTheSeatMenuForAnEmptySeat() throws Exception {
        enter(app, ROOM.replace("\"role\":1,", "\"role\":2,"));
        app.tap("Seat 1");
        assertTrue(app.texts().toString(), app.texts().contains(app.top().getString(com.evmebex.chatroom.R.string.a_1000011)));
        assertNull(last(app.api, "/services/v1/chatroom/addseat"));
    }

    /**
     * The room's voice joins its channel; the user exits the room from its close menu seconds after entering it, and
     * the voice leaves it and stays off. The next room she enters opens and stays, its voice in its channel, its service
     * not started again (the README's room 501, Exit, then room 709).
     */
    @Test
    public void theRoomsVoiceJoinsItsChannelAndLeavesIt() throws Exception {
        app.login().link("evmebex://enterChatroom?result={\"cid\":501}");
        assertTrue(app.await(() -> "room501".equals(channel())));
        app.steps("tap:@id/ibClose tap:Exit");
        assertTrue(app.await(() -> channel() == null));
        // past the five seconds after which the room checks its voice service
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        app.settle();
        assertNull(ChatRoomServiceManager.getInstance().getChatRoomService());

        app.link("evmebex://enterChatroom?result={\"cid\":709}");
        assertTrue(app.await(() -> "room709".equals(channel())));
        ChatRoomActivity room = app.top(ChatRoomActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        app.settle();
        assertTrue(app.top() == room && "room709".equals(channel()));
        // the room's check found its service's process each time
        assertEquals(0, ChatRoomServiceManager.getInstance().startRetryCount);
    }

    private static String channel() {
        return (String) StartCommand.engine("channel");
    }

    /** The IM sends the room a message, then puts the user out: the room closes. */
    @Test
    public void aMessageAndACommandTheImSendsReachTheRoom() throws Exception {
        enter(app, ROOM);
        GameIm im = GameIm.of(app);
        im.deliver(5, "5:77:0", 1, "1", "hello from Bob", "{\"username\":\"Bob\"}");
        assertTrue(app.await(() -> app.find("hello from Bob") != null));

        ChatRoomActivity room = app.top(ChatRoomActivity.class);
        im.deliver(5, "5:77:0", 403, "102", null, null);
        assertTrue(app.await(room::isDestroyed));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.evmebex.android.R.id.toast_text);
        assertEquals("Kick out", toast.getText().toString());
    }

    @Test
    public void theCloseButtonOpensTheMoreMenuOfAFollowedRoom() throws Exception {
        enter(app, ROOM.replace("\"role\":1,", "\"role\":1,\"subscribed\":2,"));
        app.tap("@id/ibClose");
        assertTrue(app.texts().toString(), app.texts().contains("Unfollow room") && app.texts().contains("Exit"));
    }

    /** A join the server refuses is tried again every ten seconds, three more times, then the room closes. */
    @Test
    public void aJoinTheServerRefusesIsTriedAgainThenTheRoomCloses() throws Exception {
        enter(app, "{\"errcode\":1201,\"errmsg\":\"room closed\",\"data\":null}");
        ChatRoomActivity room = app.top(ChatRoomActivity.class);
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            app.settle();
        }
        assertEquals(4, app.api.requests().stream().filter(r -> r.path.equals("/services/v1/chatroom/join")).count());
        assertTrue(room.isDestroyed());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.evmebex.android.R.id.toast_text);
        assertEquals("room closed", toast.getText().toString());
    }
}
