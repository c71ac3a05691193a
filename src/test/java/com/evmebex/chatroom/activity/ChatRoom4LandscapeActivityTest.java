package com.evmebex.chatroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evmebex.chatroom.fragment.chatroom.base.poker.ChatRoom4PokerFragment;
import com.evmebex.chatroom.service.VoiceService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import app.chatroom.launch.ChatRoomLauncher;
import app.chatroom.launch.RoomStart;
import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import game.api.GameIm;

/** The landscape game room: its game fragment joins the room, and the room's voice joins the channel through the Agora stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoom4LandscapeActivityTest {

    private ApiStubServer server;
    private ServiceController<VoiceService> voiceService;
    private VoiceService voice;
    private ActivityController<ChatRoom4LandscapeActivity> controller;
    private GameIm im;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        RoomStart.install();
        UserSession.setHxUserId("42");
        // the room's voice service, bound as the device binds it; the system creates it when the room starts it
        voiceService = RoomStart.voice();
        voice = voiceService.get();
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

    @Test
    public void thePokerRoomJoinsTheVoiceChannelTheServerNames() {
        server.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":66,\"template\":104,"
                + "\"room_model\":{\"model_type\":3}}}");
        server.answer("/services/v1/chatroom/join", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":66,"
                + "\"room_model\":{\"model_type\":3}},\"live_config\":{\"publish\":{\"room_name\":\"room66\","
                + "\"room_token\":\"t66\",\"user_id\":\"42\"}}}}");
        Application app = RuntimeEnvironment.getApplication();
        ChatRoomLauncher.enterRoom(app, 66, "test");
        OrderApiStub.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ChatRoom4LandscapeActivity.class.getName(), intent.getComponent().getClassName());
        synchronized (server) {
            controller = Robolectric.buildActivity(ChatRoom4LandscapeActivity.class, intent).setup();
        }
        assertTrue(controller.get().agoraFragment instanceof ChatRoom4PokerFragment);

        OrderApiStub.await(() -> started(app, VoiceService.class));
        voiceService.create().startCommand(0, 1);
        OrderApiStub.await(() -> voice.joined);
        assertTrue("the room's voice joined its channel", voice.joined);
        ApiStubServer.Request join = server.requests().stream().filter(r -> r.path.equals("/services/v1/chatroom/join")).findFirst().get();
        assertEquals("66", OrderApiStub.form(join.body).get("room_id"));
    }

    /** The IM connection drops and comes back while the room is open: the room joins again. */
    @Test
    public void theRoomJoinsAgainWhenItsImConnectionComesBack() throws Exception {
        im = GameIm.signIn("42");
        thePokerRoomJoinsTheVoiceChannelTheServerNames();
        // a second after it shows, the room listens to its events
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        im.reconnect();
        OrderApiStub.await(() -> ChatRoomActivityTest.count(server, "/services/v1/chatroom/join") == 2);
        assertEquals(2, ChatRoomActivityTest.count(server, "/services/v1/chatroom/join"));
    }

    private static boolean started(Application app, Class<?> service) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName())) {
                return true;
            }
        }
        return false;
    }
}
