package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evmebex.chatroom.activity.ChatRoom4LandscapeActivity;
import com.evmebex.chatroom.fragment.chatroom.base.stare.ChatRoom4StareFragment;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.im.stub.ImStubServer;
import app.order.OrderApiStub;
import app.start.StartCommand;
import game.api.GameIm;

/** Stare: the stare room's link opens the landscape room, which joins its voice, asks the game server for its table and shows it. */
@RunWith(RobolectricTestRunner.class)
public class StareRoomTest extends LaunchedRoom {

    @Test
    public void theStareRoomShowsTheTableFromTheGameServer() throws Exception {
        enter(702);
        ChatRoom4StareFragment room = (ChatRoom4StareFragment) app.top(ChatRoom4LandscapeActivity.class).agoraFragment;
        GameIm im = GameIm.of(app);

        // a game under way: the room asks the game server for the table of its round, which the start data's game server gives
        ImStubServer.JingRequest snap = im.request("Game.GameSnap");
        assertEquals("gdygame", snap.service);
        assertTrue(snap.payload, snap.payload.contains("\"rid\":702"));
        app.await(() -> "3/6局".equals(room.sceneText.getText().toString()));
        assertEquals("3/6局", room.sceneText.getText().toString());
        assertEquals("702", room.roomIdText.getText().toString());
        // three players: the two seats beside the player, each player on a seat, the user on her own
        assertEquals(View.VISIBLE, room.leftCenterSeat.getVisibility());
        assertEquals(View.GONE, room.leftTopSeat.getVisibility());
        assertEquals("Ada", room.ownerSeat.tv_username.getText().toString());
        assertEquals("Cy", room.rightCenterSeat.tv_username.getText().toString());
        assertEquals("Bo", room.leftCenterSeat.tv_username.getText().toString());
        // the room's voice joined its channel
        assertTrue(app.await(() -> "room702".equals(StartCommand.engine("channel"))));

        // the game asks the players to double: the player taps the double button
        im.push("gdygame", "Push.GameAction", "{\"gamers\":[{\"uid\":10001},{\"uid\":20001},{\"uid\":20002}],\"action\":{\"actCode\":601001,\"deadline\":" + (System.currentTimeMillis() + 60_000) + "}}");
        assertTrue(app.await(() -> room.toolsView.iBtn_double.isShown()));
        app.tap("@id/iBtn_double");
        assertTrue(im.request("Game.GameDouble").payload.contains("\"double\":2"));

        // the chat button below the table's column takes a finger's tap and opens the chat panel, whose input sends
        app.tap("@id/iBtn_chat");
        assertTrue(room.chatPanel.isShowing());
        app.act("type:et_chat=well played");
        app.tap("@id/btn_send");
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v1/chatroom/sendmsg")
                && "well played".equals(OrderApiStub.form(r.body).get("message")))));
        // the message's sender data names the user by her number (the start data's 10001), not by her IM token
        String ext = app.api.requests().stream().filter(r -> r.path.equals("/services/v1/chatroom/sendmsg"))
                .reduce((first, last) -> last).map(r -> OrderApiStub.form(r.body).get("ext")).get();
        assertEquals("10001", JsonParser.parseString(ext).getAsJsonObject().get("gouhao").getAsString());

        // the exit dialog's cancel, a finger's size, keeps the player at the table
        app.tap("@id/iBtn_more");
        assertTrue(room.promptDialog.isShowing());
        View cancel = app.find("@id/ibtn_cancel");
        assertTrue(Math.min(cancel.getWidth(), cancel.getHeight()) >= 24 * cancel.getResources().getDisplayMetrics().density);
        app.tap("@id/ibtn_cancel");
        assertTrue(app.await(() -> !room.promptDialog.isAdded()));
        assertTrue(app.top() instanceof ChatRoom4LandscapeActivity);
    }
}
