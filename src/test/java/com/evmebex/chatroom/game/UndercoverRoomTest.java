package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4UndercoverFragment;
import com.evmebex.chatroom.game.undercover.CRUnderCoverWaitView;
import com.evmebex.chatroom.game.undercover.CRUnderCoverView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.widget.TextImageSpan;

import game.api.GameIm;

/** Undercover: the room's link opens it; it shows the game's state from the server and sends the player's ready. */
@RunWith(RobolectricTestRunner.class)
public class UndercoverRoomTest extends LaunchedRoom {
    @Test
    public void theRoomShowsTheWaitingGameAndSendsThePlayersReady() throws Exception {
        enter(704);
        ChatRoom4UndercoverFragment game = (ChatRoom4UndercoverFragment) app.top(ChatRoomActivity.class).getChatRoomFragment();
        // the game's snapshot is the game's, so the room next asks its rule (the same game, another method);
        // the player in a seat is offered ready, at the rule's price
        CRUnderCoverWaitView wait = game.underCoverView.underCoverWaitView;
        app.await(() -> "(2荧光棒/局)".equals(wait.game_undercover_wait_ready_num.getText().toString()));
        assertEquals(1, gameCalls("72756c65"));
        assertEquals(View.VISIBLE, game.underCoverView.getVisibility());
        assertEquals(View.VISIBLE, wait.getVisibility());
        assertEquals("(2荧光棒/局)", wait.game_undercover_wait_ready_num.getText().toString());

        // the player gets ready
        app.tap("@id/game_undercover_wait_ready");
        app.await(() -> gameCalls("7265616479") > 0);
        Map<String, String> ready = gameCall("7265616479");
        assertEquals("73687569736869776f6469", ready.get("game"));
        assertTrue(ready.get("params"), ready.get("params").contains("\"state\":1"));
        assertTrue(ready.get("params"), ready.get("params").contains("\"room_id\":704"));
    }

    /** The game's state comes as the room's command (9762): a sync with the describing stage moves the game past ready. */
    @Test
    public void aSyncFromTheImMovesTheGamePastReady() throws Exception {
        enter(704);
        ChatRoom4UndercoverFragment game = (ChatRoom4UndercoverFragment) app.top(ChatRoomActivity.class).getChatRoomFragment();
        CRUnderCoverView view = game.underCoverView;
        app.await(() -> view.underCoverWaitView.isShown());

        // the describing stage, the user's turn to speak
        GameIm.of(app).deliver(5, "5:704:0", 403, "9762", "{\"v\":1,\"gid\":2,\"rid\":704,\"stage\":2,\"ps\":{\"10001\":{\"a\":4}}}", null);
        assertTrue(app.await(() -> view.underCoverSpeakView.isShown()));
        assertEquals(View.GONE, view.underCoverWaitView.getVisibility());
    }

    /** Bob's message in the room shows his gender and age (a man of 20) before his name. */
    @Test
    public void aMessageShowsItsSendersGenderAndAge() throws Exception {
        enter(704);
        GameIm.of(app).deliver(5, "5:704:0", 1, null, "hello", "{\"username\":\"Bob\",\"gender\":1,\"age\":20}");
        assertTrue(app.await(() -> app.find("@id/chat_recevie_msg") != null
                && ((TextView) app.find("@id/chat_recevie_msg")).getText().toString().endsWith("Bob: hello")));
        assertTrue(app.await(() -> {
            CharSequence text = ((TextView) app.find("@id/chat_recevie_msg")).getText();
            return text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), TextImageSpan.class).length == 1;
        }));
    }
}
