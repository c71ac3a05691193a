package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evmebex.chatroom.activity.ChatRoom4LandscapeActivity;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.fragment.chatroom.base.poker.ChatRoom4PokerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.im.stub.ImStubServer;
import game.api.GameIm;

/**
 * Landlord: the poker room's link opens the landscape room, which asks the game server for the table and shows it;
 * its exit dialog leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class PokerRoomTest extends LaunchedRoom {

    @Test
    public void thePokerRoomShowsTheTableFromTheGameServer() throws Exception {
        enter(701);
        ChatRoom4PokerFragment room = (ChatRoom4PokerFragment) app.top(ChatRoom4LandscapeActivity.class).agoraFragment;
        GameIm im = GameIm.of(app);

        // a game under way: the room asks the game server for the table, which the start data's game server gives
        ImStubServer.JingRequest snapshot = im.request("DDZ.CMD.Snapshot");
        assertEquals("ddz", snapshot.service);
        app.await(() -> "2/6".equals(room.gameInningsText.getText().toString()));
        assertEquals("2/6", room.gameInningsText.getText().toString());
        assertEquals("10", room.bottomPointsText.getText().toString());
        assertEquals("3", room.ratioText.getText().toString());
        assertEquals("不封顶", room.cappedText.getText().toString());

        // the player hands the game to the server's hosting
        app.tap("@id/iBtn_hosting");
        assertEquals("{\"status\":1}", im.request("DDZ.CMD.Entrust").payload);

        // the exit dialog's exit, a finger's size, leaves the game for the room it came from
        app.tap("@id/iBtn_more");
        View exit = app.find("@id/ibtn_exit");
        assertTrue(Math.min(exit.getWidth(), exit.getHeight()) >= 24 * exit.getResources().getDisplayMetrics().density);
        app.tap("@id/ibtn_exit");
        im.request("DDZ.CMD.Exit");
        assertTrue(app.await(() -> app.top() instanceof ChatRoomActivity));
    }
}
