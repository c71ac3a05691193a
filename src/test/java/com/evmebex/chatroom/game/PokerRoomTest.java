package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evmebex.chatroom.activity.ChatRoom4LandscapeActivity;
import com.evmebex.chatroom.fragment.chatroom.base.poker.ChatRoom4PokerFragment;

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

/** Landlord: the poker room opens from the launcher, asks the game server for the table, and shows it. */
@RunWith(RobolectricTestRunner.class)
public class PokerRoomTest {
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
    public void thePokerRoomShowsTheTableFromTheGameServer() throws Exception {
        api = OrderApiStub.start();
        RoomStart.install();
        im = GameIm.signIn("42");
        api.answer("/services/v1/chatroom/join", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":77,"
                + "\"room_model\":{\"model_type\":3,\"model_status\":2}}}}");
        api.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":77,\"template\":104,"
                + "\"room_model\":{\"model_type\":3}}}");
        Application app = RuntimeEnvironment.getApplication();
        // the room's voice service, as the device binds it
        RoomStart.voice().create();
        ChatRoomLauncher.enterRoom(app, 77, "test");
        OrderApiStub.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ChatRoom4LandscapeActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(ChatRoom4LandscapeActivity.class, intent).setup();
        ChatRoom4PokerFragment room = (ChatRoom4PokerFragment) controller.get().agoraFragment;

        // a game under way: the room asks the game server for the table
        ImStubServer.JingRequest snapshot = im.request("DDZ.CMD.Snapshot");
        assertEquals("ddz", snapshot.service);
        im.answer(snapshot, "{}");
        im.push("ddz", "DDZ.Push.Frame", "{\"room\":{\"status\":2,\"current_scene\":2,\"max_scene\":6,"
                + "\"current_multiple\":3,\"max_multiple\":0,\"score\":10},"
                + "\"gamers\":[{\"uid\":10},{\"uid\":42},{\"uid\":20}]}");
        GameIm.await(() -> "2/6".equals(room.gameInningsText.getText().toString()));
        assertEquals("2/6", room.gameInningsText.getText().toString());
        assertEquals("10", room.bottomPointsText.getText().toString());
        assertEquals("3", room.ratioText.getText().toString());
        assertEquals("不封顶", room.cappedText.getText().toString());

        // the player hands the game to the server's hosting
        room.hostingButton.performClick();
        assertEquals("{\"status\":1}", im.request("DDZ.CMD.Entrust").payload);
    }
}
