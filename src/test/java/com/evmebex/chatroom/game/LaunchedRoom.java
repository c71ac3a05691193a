package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evmebex.chatroom.activity.ChatRoomActivity;

import java.io.IOException;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.chatroom.launch.ChatRoomLauncher;
import app.chatroom.launch.RoomStart;
import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/**
 * A voice-room screen as the launcher opens it, for user 42, with the API stand-in and the room's
 * voice service, and the calls the room makes of its game.
 */
abstract class LaunchedRoom {
    static final String GAME_OP = "/services/v1/chatroom/gameop";
    ApiStubServer api;
    ActivityController<ChatRoomActivity> controller;

    @Before
    public void startRoom() throws IOException {
        api = OrderApiStub.start();
        RoomStart.install();
        UserSession.setHxUserId("42");
        RoomStart.voice().create();
    }

    @After
    public void leaveRoom() {
        if (controller != null) controller.destroy();
        api.stop();
        RoomStart.leave();
    }

    /** Entered from the room list: the room screen the launcher starts joins the room. */
    ChatRoomActivity enter(long roomId) {
        Application app = RuntimeEnvironment.getApplication();
        ChatRoomLauncher.enterRoom(app, roomId, "home");
        OrderApiStub.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ChatRoomActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();
        return controller.get();
    }

    /** The calls of the room's game made with this (hex-named) method. */
    long gameCalls(String method) {
        return api.requests().stream().filter(r -> r.path.equals(GAME_OP)
                && method.equals(OrderApiStub.form(r.body).get("method"))).count();
    }

    /** The fields of the last call of the room's game made with this method. */
    Map<String, String> gameCall(String method) {
        Map<String, String> call = null;
        for (ApiStubServer.Request r : api.requests()) {
            if (r.path.equals(GAME_OP) && method.equals(OrderApiStub.form(r.body).get("method"))) call = OrderApiStub.form(r.body);
        }
        assertNotNull(call);
        return call;
    }
}
