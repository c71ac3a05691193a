package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4InvertedChallengeFragment;
import com.evmebex.chatroom.game.inverted.CRInvertedChallengeWaitView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Inverted challenge: the link of a room whose game runs opens it; it takes the game's snapshot and
 * rule from the game API, shows the waiting game, and sends the seated player's ready.
 */
@RunWith(RobolectricTestRunner.class)
public class InvertedChallengeRoomTest extends LaunchedRoom {
    @Test
    public void theRunningGameShowsItsWaitAndSendsThePlayersReady() throws Exception {
        enter(705);
        ChatRoom4InvertedChallengeFragment room = (ChatRoom4InvertedChallengeFragment) app.top(ChatRoomActivity.class).getChatRoomFragment();
        CRInvertedChallengeWaitView wait = room.gameView.invertedChallengeWaitView;
        app.await(() -> "(3荧光棒/局)".equals(wait.mTvReadyGameHint.getText().toString()));
        assertEquals(1, gameCalls("736e6170"));
        assertEquals(1, gameCalls("72756c65"));
        assertEquals(View.VISIBLE, room.gameView.getVisibility());
        assertEquals(View.VISIBLE, wait.getVisibility());
        assertEquals("(3荧光棒/局)", wait.mTvReadyGameHint.getText().toString());

        // the player gets ready
        app.tap("@id/rl_ready_game");
        app.await(() -> gameCalls("7265616479") > 0);
        Map<String, String> ready = gameCall("7265616479");
        assertEquals("64616f66616e677469616f7a68616e", ready.get("game"));
        assertTrue(ready.get("params"), ready.get("params").contains("\"state\":1"));
        assertTrue(ready.get("params"), ready.get("params").contains("\"room_id\":705"));
    }
}
