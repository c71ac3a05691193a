package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.evmebex.chatroom.constant.game.BombCatType;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat.GameCatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chatroom.bombcat.BombCatManager;
import app.im.stub.ImStubServer;
import game.api.GameIm;

/**
 * Bomb cat: the bomb-cat room's link opens it, the game fragment that it shows asks the game server
 * for its table, the owner starts the game, and the dealt hand shows.
 */
@RunWith(RobolectricTestRunner.class)
public class BombCatRoomTest extends LaunchedRoom {

    @Test
    public void theOwnerStartsTheGameAndSeesTheDealtHand() throws Exception {
        GameCatFragment game = enterBombCat();
        GameIm im = GameIm.of(app);

        ImStubServer.JingRequest snap = im.request("Game.RoomSnap");
        assertEquals("cdmgame", snap.service);
        assertEquals("{\"gid\":703}", snap.payload);
        im.answer(snap, "{\"gRoom\":{\"gid\":\"703\",\"gType\":1,\"gModel\":2,\"owner\":\"10001\",\"state\":1}}");
        // the table the server answered (another test's table may still be the manager's)
        app.await(() -> BombCatManager.obtain().isSelfOwner() && BombCatManager.obtain().getGameType() == BombCatType.Custom);
        assertEquals(View.VISIBLE, game.readyLayout.getVisibility());
        assertEquals(View.VISIBLE, game.startButton.getVisibility());

        app.tap("@id/btn_start_game");
        ImStubServer.JingRequest start = im.request("Game.Start");
        im.answer(start, "{\"gRoom\":{\"gid\":\"703\",\"gType\":1,\"gModel\":2,\"owner\":\"10001\",\"state\":2},"
                + "\"gamers\":[{\"uid\":\"10001\",\"cardNum\":2,\"myCards\":[{\"id\":1,\"cType\":2},{\"id\":2,\"cType\":3}]},"
                + "{\"uid\":\"20001\",\"cardNum\":2}]}");
        app.await(() -> game.readyLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, game.readyLayout.getVisibility());
        assertEquals(View.VISIBLE, game.gamingLayout.getVisibility());
        assertEquals(View.VISIBLE, game.cardList.getVisibility());
        // the player's own hand
        assertEquals(2, game.cardList.catCardList.size());
        assertEquals(3, game.cardList.catCardList.get(1).cType);
    }
}
