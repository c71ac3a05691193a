package com.evmebex.chatroom.fragment.chatroom.base.newplay.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoom4NewPlayActivity;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.encrypt.NewPersonUnlockFragment;
import com.evmebex.widgets.input.VerificationCodeView;
import com.evmebex.chatroom.view.person.manager.PersonRoomNoticeDialogFragment;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.chatroom.launch.ChatRoomLauncher;
import app.chatroom.launch.RoomStart;
import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import game.api.GameIm;

/** A person room: opened through the launcher into the new-play screen, its lock and its notices. */
@RunWith(RobolectricTestRunner.class)
public class PersonRoomTest {

    private ApiStubServer server;
    private ActivityController<ChatRoom4NewPlayActivity> controller;
    private GameIm im;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        RoomStart.install();
        UserSession.setHxUserId("42");
        // the room binds its voice service as a device would
        RoomStart.voice().create();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        server.stop();
        RoomStart.leave();
        if (im != null) {
            im.stop();
        }
    }

    private ChatRoom4NewPlayActivity open(String status) {
        server.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":" + status + "}");
        Application app = RuntimeEnvironment.getApplication();
        ChatRoomLauncher.enterRoom(app, 88, "test");
        OrderApiStub.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the launcher starts the new-play screen", intent);
        assertEquals(ChatRoom4NewPlayActivity.class.getName(), intent.getComponent().getClassName());
        // the stand-in holds its answers until the screen is up (it records each request under its
        // own lock), as a device draws the screen before the join comes back
        synchronized (server) {
            controller = Robolectric.buildActivity(ChatRoom4NewPlayActivity.class, intent).setup();
        }
        return controller.get();
    }

    @Test
    public void aPersonRoomShowsTheNoticeTheServerGives() {
        server.answer("/api/chatroom/v1/jointopicroom", "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "{\"room\":{\"id\":88,\"title\":\"Tea room\",\"notice\":\"Be kind to each other\"}}}");
        ChatRoom4NewPlayActivity screen = open("{\"id\":88,\"template\":17}");
        assertTrue(screen.newPlayFragment instanceof ChatRoom4NewPersonFragment);

        View notice = screen.findViewById(R.id.iv_room_notice);
        OrderApiStub.await(() -> notice.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals("88", ((TextView) screen.findViewById(R.id.tv_room_number)).getText().toString());
        notice.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PersonRoomNoticeDialogFragment dialog = ((ChatRoom4NewPersonFragment) screen.newPlayFragment).noticeDialog;
        assertNotNull(dialog);
        assertEquals("Be kind to each other", ((TextView) dialog.getDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aLockedRoomAsksItsPasswordAndJoinsWithIt() {
        server.answer("/api/chatroom/v1/jointopicroom", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":88}}}");
        server.answer("/api/chatroom/v1/topicroomenterpwd", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        ChatRoom4NewPlayActivity first = open("{\"id\":88,\"template\":17}");

        server.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":89,\"template\":17,\"lock_status\":1}}");
        ChatRoomLauncher.enterRoom(first, 89, "test");
        OrderApiStub.await(() -> first.getSupportFragmentManager().findFragmentByTag("NewPersonUnlockFragment") != null);
        NewPersonUnlockFragment unlock = (NewPersonUnlockFragment) first.getSupportFragmentManager().findFragmentByTag("NewPersonUnlockFragment");
        assertNotNull("a locked room asks for its password first", unlock);
        assertEquals(null, shadowOf(first).peekNextStartedActivity());

        ((VerificationCodeView) unlock.getDialog().findViewById(R.id.et_input_pwd)).getEditText().setText("2468");
        OrderApiStub.await(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent locked = shadowOf(first).getNextStartedActivity();
        assertNotNull("the right password opens the room", locked);
        ApiStubServer.Request check = server.requests().stream()
                .filter(r -> r.path.equals("/api/chatroom/v1/topicroomenterpwd")).findFirst().get();
        assertEquals("2468", OrderApiStub.form(check.body).get("pwd"));
        assertEquals("89", OrderApiStub.form(check.body).get("roomID"));
        assertEquals("2468", locked.getStringExtra("pwd"));

        controller.destroy();
        controller = Robolectric.buildActivity(ChatRoom4NewPlayActivity.class, locked).setup();
        OrderApiStub.await(() -> join(89) != null);
        assertEquals("the room is joined with its password", "2468", join(89).get("pwd"));
    }

    /** The IM connection drops and comes back while the person room is open: the room joins again. */
    @Test
    public void aPersonRoomJoinsAgainWhenItsImConnectionComesBack() throws Exception {
        im = GameIm.signIn("42");
        server.answer("/api/chatroom/v1/jointopicroom", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":88}}}");
        open("{\"id\":88,\"template\":17}");
        OrderApiStub.await(() -> join(88) != null);
        long joined = joins();

        im.reconnect();
        OrderApiStub.await(() -> joins() > joined);
        assertTrue(joins() > joined);
    }

    private long joins() {
        return server.requests().stream().filter(r -> r.path.endsWith("/jointopicroom")).count();
    }

    private Map<String, String> join(long roomId) {
        return server.requests().stream().filter(r -> r.path.equals("/api/chatroom/v1/jointopicroom"))
                .map(r -> OrderApiStub.form(r.body)).filter(f -> String.valueOf(roomId).equals(f.get("roomID")))
                .findFirst().orElse(null);
    }
}
