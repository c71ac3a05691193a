package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4UndercoverFragment;
import com.evmebex.chatroom.game.undercover.CRUnderCoverWaitView;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.order.OrderApiStub;

/** Undercover: the room opens from the launcher, shows the game's state from the server and sends the player's ready. */
@RunWith(RobolectricTestRunner.class)
public class UndercoverRoomTest extends LaunchedRoom {
    @Test
    public void theRoomShowsTheWaitingGameAndSendsThePlayersReady() throws Exception {
        api.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":77,\"template\":100}}");
        api.answer("/services/v1/chatroom/join", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":77,"
                + "\"title\":\"Who is it\",\"template\":100,\"status\":2,\"role\":3,\"owner\":{\"id\":\"7\",\"nickname\":\"Ann\"}},"
                + "\"seats\":[{\"s_id\":\"1\",\"r_id\":77,\"s_type\":0,\"u_id\":42,\"nickname\":\"Me\"}]}}");
        // the game's snapshot (waiting for players) and its rule (two glow sticks a round, and the player has them)
        api.answer("/services/v1/chatroom/gameop", "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "\"{\\\"gid\\\":2,\\\"rid\\\":77,\\\"stage\\\":1,\\\"ygb\\\":2,\\\"enough\\\":1}\"}");
        // entered from the room list, the room joins
        ChatRoomActivity room = enter(77);
        ChatRoom4UndercoverFragment game = (ChatRoom4UndercoverFragment) room.getChatRoomFragment();
        // the snapshot is the game's, so the room next asks its rule (the same game, another method);
        // the player in a seat is offered ready, at the rule's price
        CRUnderCoverWaitView wait = game.underCoverView.underCoverWaitView;
        OrderApiStub.await(() -> "(2荧光棒/局)".equals(wait.game_undercover_wait_ready_num.getText().toString()));
        assertEquals(1, gameCalls("72756c65"));
        assertEquals(View.VISIBLE, game.underCoverView.getVisibility());
        assertEquals(View.VISIBLE, wait.getVisibility());
        assertEquals(View.VISIBLE, wait.game_undercover_wait_ready.getVisibility());
        assertEquals("(2荧光棒/局)", wait.game_undercover_wait_ready_num.getText().toString());

        // a moment later, the player gets ready
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        wait.game_undercover_wait_ready.performClick();
        OrderApiStub.await(() -> gameCalls("7265616479") > 0);
        Map<String, String> ready = gameCall("7265616479");
        assertEquals("73687569736869776f6469", ready.get("game"));
        assertTrue(ready.get("params"), ready.get("params").contains("\"state\":1"));
        assertTrue(ready.get("params"), ready.get("params").contains("\"room_id\":77"));
    }
}
