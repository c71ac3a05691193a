package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.evmebex.chatroom.fragment.chatroom.ChatRoom4InvertedChallengeFragment;
import com.evmebex.chatroom.game.inverted.CRInvertedChallengeWaitView;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.order.OrderApiStub;

/**
 * Inverted challenge: a room whose game runs opens from the launcher, takes the game's snapshot and
 * rule from the game API, shows the waiting game, and sends the seated player's ready.
 */
@RunWith(RobolectricTestRunner.class)
public class InvertedChallengeRoomTest extends LaunchedRoom {
    @Test
    public void theRunningGameShowsItsWaitAndSendsThePlayersReady() {
        api.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":77,\"template\":101}}");
        api.answer("/services/v1/chatroom/join", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":77,"
                + "\"title\":\"Say it backwards\",\"template\":101,\"status\":2,\"role\":3,\"owner\":{\"id\":\"7\",\"nickname\":\"Ann\"}},"
                + "\"gaming\":{\"game_id\":3,\"status\":1},"
                + "\"seats\":[{\"s_id\":\"1\",\"r_id\":77,\"s_type\":0,\"u_id\":42,\"nickname\":\"Me\"}]}}");
        // the game's snapshot (waiting for players) and its rule (three glow sticks a round, and the player has them)
        api.answer(GAME_OP, "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "\"{\\\"game_id\\\":3,\\\"room_id\\\":77,\\\"game_status\\\":1,\\\"ygb\\\":3,\\\"enough\\\":1}\"}");
        ChatRoom4InvertedChallengeFragment room = (ChatRoom4InvertedChallengeFragment) enter(77).getChatRoomFragment();
        CRInvertedChallengeWaitView wait = room.gameView.invertedChallengeWaitView;
        OrderApiStub.await(() -> "(3荧光棒/局)".equals(wait.mTvReadyGameHint.getText().toString()));
        assertEquals(1, gameCalls("736e6170"));
        assertEquals(1, gameCalls("72756c65"));
        assertEquals(View.VISIBLE, room.gameView.getVisibility());
        assertEquals(View.VISIBLE, wait.getVisibility());
        assertEquals(View.VISIBLE, wait.mRelReadyGame.getVisibility());
        assertEquals("(3荧光棒/局)", wait.mTvReadyGameHint.getText().toString());

        // a moment later, the player gets ready
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        wait.mRelReadyGame.performClick();
        OrderApiStub.await(() -> gameCalls("7265616479") > 0);
        Map<String, String> ready = gameCall("7265616479");
        assertEquals("64616f66616e677469616f7a68616e", ready.get("game"));
        assertTrue(ready.get("params"), ready.get("params").contains("\"state\":1"));
        assertTrue(ready.get("params"), ready.get("params").contains("\"room_id\":77"));
    }
}
