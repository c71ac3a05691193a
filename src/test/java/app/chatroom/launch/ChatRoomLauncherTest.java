package app.chatroom.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.evmebex.android.R;

import com.evmebex.chatroom.activity.ChatRoom4NewPlayActivity;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.activity.ChatRoomActivityTest;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.google.gson.Gson;
import com.evmebex.reactnative.JsSide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.chatroom.ChatRoomSeatManager;
import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/**
 * Entering a room as the room list does: the launcher asks the room's template and opens the room
 * screen for it, which asks for the mic and joins the room.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomLauncherTest {

    private ApiStubServer server;
    private ActivityController<ChatRoomActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        RoomStart.install();
        UserSession.setHxUserId("42");
        // the room's voice service, which the joined room binds
        RoomStart.voice().create();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        server.stop();
        RoomStart.leave();
    }

    /** The room 77 of the room list: its template, and the room the join brings. */
    Application answerRoom() {
        server.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":77,\"template\":102}}");
        server.answer("/services/v1/chatroom/join", ChatRoomActivityTest.ROOM);
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void enteringARoomOpensItsScreenWhichJoinsIt() {
        Application app = answerRoom();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        JsSide js = new JsSide(app);
        js.module();

        ChatRoomLauncher.enterRoom(app, 77, "home");
        OrderApiStub.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertTrue(server.requests().get(0).query.contains("room_id=77"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ChatRoomActivity.class.getName(), intent.getComponent().getClassName());
        ChatRoomStatusInfo room = intent.getParcelableExtra("ChatRoomStatusInfo");
        assertEquals(77, room.getId());
        assertEquals(102, room.getTemplate());
        assertEquals("home", intent.getStringExtra("whereFrom"));
        // the room leaves any float window it had before it opens, and tells the RN pages so
        assertTrue(js.events.toString(), js.events.contains(
                "kLYRNCommonNotification {\"action\":\"CRVisibleStatus\",\"params\":{\"status\":true}}"));

        controller = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();
        assertEquals(77, controller.get().getChatRoomFragment().roomId);
        // the screen joins the room it was opened for and shows it
        OrderApiStub.await(() -> ChatRoomActivityTest.texts(controller.get().getWindow().getDecorView(), new ArrayList<>()).contains("Bob"));
        ApiStubServer.Request join = ChatRoomActivityTest.last(server, "/services/v1/chatroom/join");
        assertNotNull(join);
        assertEquals("77", OrderApiStub.form(join.body).get("room_id"));
        // the mic is allowed, so the room is joined with the seat open
        assertEquals("1", OrderApiStub.form(join.body).get("rejoin"));
        List<String> shown = ChatRoomActivityTest.texts(controller.get().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Bob"));
        assertTrue(shown.toString(), shown.contains("ID:77"));
    }

    @Test
    public void aUserWhoRefusesTheMicStillJoinsWithTheSeatClosed() {
        Application app = answerRoom();
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);

        ChatRoomLauncher.enterRoom(app, 77, "home");
        OrderApiStub.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        controller = Robolectric.buildActivity(ChatRoomActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        OrderApiStub.await(() -> ChatRoomActivityTest.last(server, "/services/v1/chatroom/join") != null);

        Map<String, String> join = OrderApiStub.form(ChatRoomActivityTest.last(server, "/services/v1/chatroom/join").body);
        assertEquals("77", join.get("room_id"));
        assertEquals("0", join.get("rejoin"));
    }

    @Test
    public void aRoomPlayingAGameModeOpensTheModesScreen() {
        // a plain room (template 5) whose room plays the murder mode
        server.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":79,\"template\":5,"
                + "\"room_model\":{\"model_type\":0,\"game_mode_id\":1004}}}");
        Application app = RuntimeEnvironment.getApplication();

        ChatRoomLauncher.enterRoom(app, 79, "home");
        OrderApiStub.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatRoom4NewPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1004, ((ChatRoomStatusInfo) intent.getParcelableExtra("ChatRoomStatusInfo")).getTemplate());

        // back to the room the user is in, as the room list's current-room bar does: the same screen
        ChatRoomSeatManager.getInstance().updateRoomInfo(new Gson().fromJson("{\"room\":{\"id\":79}}", ChatRoomInfo.class));
        ChatRoomLauncher.showNotice(app, "list");
        OrderApiStub.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatRoom4NewPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1004, ((ChatRoomStatusInfo) intent.getParcelableExtra("ChatRoomStatusInfo")).getTemplate());
    }

    @Test
    public void aRoomTheServerRefusesIsNotOpened() {
        server.answer("/services/v1/chatroom/template", "{\"errcode\":1201,\"errmsg\":\"room closed\",\"data\":null}");
        Application app = RuntimeEnvironment.getApplication();

        ChatRoomLauncher.enterRoom(app, 78, "home");
        OrderApiStub.await(() -> ShadowToast.getLatestToast() != null);

        assertNull(shadowOf(app).getNextStartedActivity());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("room closed", toast.getText().toString());
    }
}
