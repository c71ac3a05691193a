package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4BombCatFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat.GameCatFragment;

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
import game.api.GameIm;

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

    /** A bomb-cat room (game mode 4) entered from the room list, and the game fragment that it shows. */
    GameCatFragment enterBombCat() {
        String room = "\"id\":77,\"template\":1031,\"room_model\":{\"model_type\":6,\"game_mode_id\":4}";
        api.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{" + room + "}}");
        api.answer("/services/v1/chatroom/join", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{" + room
                + ",\"title\":\"Cats\",\"status\":2,\"role\":3,\"owner\":{\"id\":\"42\",\"nickname\":\"Ann\"}}}}");
        ChatRoom4BombCatFragment cats = (ChatRoom4BombCatFragment) enter(77).getChatRoomFragment();
        GameIm.await(() -> cats.gameFragment instanceof GameCatFragment && cats.gameFragment.isAdded());
        return (GameCatFragment) cats.gameFragment;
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
