package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat.GameCatFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chatroom.bombcat.BombCatManager;
import app.im.stub.ImStubServer;
import game.api.GameIm;

/**
 * Bomb cat: the bomb-cat room opens from the launcher, the game fragment that it shows asks the game
 * server for its table, the owner starts the game, and the dealt hand shows.
 */
@RunWith(RobolectricTestRunner.class)
public class BombCatRoomTest extends LaunchedRoom {
    private GameIm im;

    @After
    public void tearDown() {
        if (im != null) im.stop();
    }

    @Test
    public void theOwnerStartsTheGameAndSeesTheDealtHand() throws Exception {
        im = GameIm.signIn("42");
        GameCatFragment game = enterBombCat();

        ImStubServer.JingRequest snap = im.request("Game.RoomSnap");
        assertEquals("cdmgame", snap.service);
        assertEquals("{\"gid\":77}", snap.payload);
        im.answer(snap, "{\"gRoom\":{\"gid\":\"77\",\"gType\":1,\"gModel\":2,\"owner\":\"42\",\"state\":1}}");
        GameIm.await(() -> BombCatManager.obtain().isSelfOwner());
        assertEquals(View.VISIBLE, game.readyLayout.getVisibility());
        assertEquals(View.VISIBLE, game.startButton.getVisibility());

        game.startButton.performClick();
        ImStubServer.JingRequest start = im.request("Game.Start");
        im.answer(start, "{\"gRoom\":{\"gid\":\"77\",\"gType\":1,\"gModel\":2,\"owner\":\"42\",\"state\":2},"
                + "\"gamers\":[{\"uid\":\"42\",\"cardNum\":2,\"myCards\":[{\"id\":1,\"cType\":2},{\"id\":2,\"cType\":3}]},"
                + "{\"uid\":\"43\",\"cardNum\":2}]}");
        GameIm.await(() -> game.readyLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, game.readyLayout.getVisibility());
        assertEquals(View.VISIBLE, game.gamingLayout.getVisibility());
        assertEquals(View.VISIBLE, game.cardList.getVisibility());
        // the player's own hand
        assertEquals(2, game.cardList.catCardList.size());
        assertEquals(3, game.cardList.catCardList.get(1).cType);
    }
}
