package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat.GameCatFragment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.bombcat.BombCatManager;
import app.gift.AppStart;
import app.im.stub.ImStubServer;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import game.api.GameIm;

/**
 * Bomb cat: the game fragment that the room shows asks the game server for its table, the owner starts
 * the game, and the dealt hand shows.
 */
@RunWith(RobolectricTestRunner.class)
public class BombCatRoomTest {
    private GameIm im;
    private ApiStubServer api;

    @After
    public void tearDown() {
        if (im != null) im.stop();
        if (api != null) api.stop();
    }

    @Test
    public void theOwnerStartsTheGameAndSeesTheDealtHand() throws Exception {
        AppStart.images();
        api = OrderApiStub.start();
        im = GameIm.signIn("42");
        ChatRoomInfo info = new Gson().fromJson("{\"room\":{\"id\":77,\"roomModel\":{\"model_type\":6,\"game_mode_id\":4}}}",
                ChatRoomInfo.class);
        ChatRoomSeatManager.getInstance().updateRoomInfo(info);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // as the bomb-cat room shows its game
        GameCatFragment game = GameCatFragment.newInstance(info);
        game.onLayoutReady(new LinearLayout(activity), new LinearLayout(activity));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, game).commitNow();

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
