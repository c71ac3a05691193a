package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.evmebex.chatroom.activity.ChatRoom4LandscapeActivity;
import com.evmebex.chatroom.fragment.chatroom.base.stare.ChatRoom4StareFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.chatroom.launch.ChatRoomLauncher;
import app.im.stub.ImStubServer;
import app.chatroom.launch.RoomStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import game.api.GameIm;

/** Stare: the stare card room opens from the launcher in the landscape screen, asks the game server for its table and shows it. */
@RunWith(RobolectricTestRunner.class)
public class StareRoomTest {
    private GameIm im;
    private ApiStubServer api;
    private ActivityController<ChatRoom4LandscapeActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
        if (im != null) im.stop();
        if (api != null) api.stop();
        RoomStart.leave();
    }

    @Test
    public void theStareRoomShowsTheTableFromTheGameServer() throws Exception {
        api = OrderApiStub.start();
        RoomStart.install();
        im = GameIm.signIn("42");
        api.answer("/services/v1/chatroom/join", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":77,"
                + "\"room_model\":{\"model_type\":4,\"model_status\":2}}}}");
        api.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":77,\"template\":105,"
                + "\"room_model\":{\"model_type\":4}}}");
        Application app = RuntimeEnvironment.getApplication();
        // the room's voice service, as the device binds it
        RoomStart.voice().create();
        ChatRoomLauncher.enterRoom(app, 77, "test");
        OrderApiStub.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ChatRoom4LandscapeActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(ChatRoom4LandscapeActivity.class, intent).setup();
        ChatRoom4StareFragment room = (ChatRoom4StareFragment) controller.get().agoraFragment;

        // a game under way: the room asks the game server for the table of its round
        ImStubServer.JingRequest snap = im.request("Game.GameSnap");
        assertEquals("gdygame", snap.service);
        assertTrue(snap.payload, snap.payload.contains("\"rid\":77"));
        im.answer(snap, "{\"gRoom\":{\"iD\":77,\"currentScene\":3,\"maxScene\":6,\"gOption\":{\"playerCount\":3}}}");
        GameIm.await(() -> "3/6局".equals(room.sceneText.getText().toString()));
        assertEquals("3/6局", room.sceneText.getText().toString());
        assertEquals("77", room.roomIdText.getText().toString());
        // three players: the two seats beside the player
        assertEquals(View.VISIBLE, room.leftCenterSeat.getVisibility());
        assertEquals(View.GONE, room.leftTopSeat.getVisibility());
    }
}
