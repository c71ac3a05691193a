package com.valrodex.android.game.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evmebex.android.game.poker.PokerBean;
import com.evmebex.chatroom.activity.ChatRoom4LandscapeActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.config.UserSession;
import app.game.cat.anim.CatAnimController;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.poker.animation.PokerRoomState;
import app.start.StartCommand;
import game.api.GameIm;

/**
 * The card games' confirmation in room 501 before a game, their table state, and their prompt (leave, game over) in the stare
 * room (702), which came from room 501.
 */
@RunWith(RobolectricTestRunner.class)
public class PokerGameTest {
    @Rule
    public final StartCommand app = new StartCommand();

    /** Logs in and opens the stare room, whose table the start data's game server gives: a game of six rounds begun from room 501. */
    private GameIm stareRoom() throws Exception {
        app.login().link("evmebex://enterChatroom?result={\"cid\":702}");
        GameIm im = GameIm.of(app);
        assertTrue(app.await(() -> app.texts().contains("3/6局")));
        return im;
    }

    /** Whether the app asked for room 501 again, as it does when it goes back to it. */
    private boolean backTo501() {
        return app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v1/chatroom/template")
                && r.query != null && "501".equals(OrderApiStub.form(r.query).get("room_id")));
    }

    @Test
    public void leavingAStareGameWarnsAndGoesBackToItsRoomOnConfirm() throws Exception {
        GameIm im = stareRoom();
        app.tap("@id/iBtn_more");
        assertEquals(app.top().getString(com.evmebex.chatroom.R.string.chat_room_exit_game_ing_tips),
                ((TextView) app.find("@id/tv_msg")).getText().toString());

        app.tap("@id/ibtn_exit");
        im.request("Game.GameExit");
        assertTrue(app.await(this::backTo501));
    }

    @Test
    public void gameOverCountsDownAndGoesBackByItself() throws Exception {
        GameIm im = stareRoom();
        im.push("gdygame", "Push.GameAction", "{\"gamers\":[{\"uid\":10001},{\"uid\":20001},{\"uid\":20002}],"
                + "\"action\":{\"actCode\":101052,\"curRound\":1}}");
        assertTrue(app.await(() -> app.find("@id/tv_msg") != null));
        assertEquals("The game is over.", ((TextView) app.find("@id/tv_msg")).getText().toString());
        // its countdown shows as the app's clock goes
        assertTrue(app.await(() -> ((TextView) app.find("@id/ibtn_exit")).getText().toString().matches("\\(\\ds\\)")));
        assertTrue(!backTo501());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(app.await(this::backTo501));
        assertNull(app.find("@id/tv_msg"));
    }

    /** The IM asks room 501's players to confirm a landlord game (9772), counts each confirmation (9773) and opens its room (9774). */
    @Test
    public void aConfirmedGameOpensItsRoom() throws Exception {
        app.login().link("evmebex://enterChatroom?result={\"cid\":501}");
        assertTrue(app.await(() -> app.texts().contains("Cy")));
        GameIm im = GameIm.of(app);
        long deadline = System.currentTimeMillis() / 1000 + 60;
        im.deliver(5, "5:501:0", 403, "9772", "{\"game_mode\":5,\"deadline\":" + deadline + ",\"game\":{\"score\":10,\"scene\":6}}", "{}");
        assertTrue(app.await(() -> app.texts().contains("游戏即将开始请确认(0/3)")));

        app.tap("Confirm");
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals("/api/chatroom/v1/doudizhuconfirm"))));
        ApiStubServer.Request confirmed = app.api.requests().stream().filter(r -> r.path.equals("/api/chatroom/v1/doudizhuconfirm")).findFirst().get();
        assertEquals("true", OrderApiStub.form(confirmed.body).get("confirm"));
        im.deliver(5, "5:501:0", 403, "9773", "{\"game_mode\":5,\"users\":[\"10001\"]}", "{}");
        assertTrue(app.await(() -> app.texts().contains("游戏即将开始请确认(1/3)")));
        im.deliver(5, "5:501:0", 403, "9774", "{\"game_mode\":5,\"success\":true,\"room_id\":701}", "{}");
        assertTrue(app.await(() -> app.top() instanceof ChatRoom4LandscapeActivity));
    }

    @Test
    public void theTableListsThePlayersFromTheLocalUserOnInSeatOrder() {
        UserSession.setHxUserId("30");
        PokerRoomState state = PokerRoomState.getInstance();
        state.updateFrame(new Gson().fromJson("{\"gamers\":[{\"uid\":10},{\"uid\":20},{\"uid\":30},{\"uid\":40}],"
                + "\"action\":{\"gamers\":[{\"uid\":20},{\"uid\":20}]}}", PokerBean.class));
        StringBuilder order = new StringBuilder();
        for (PokerBean.Gamers g : state.getFrame().getGamers()) order.append(g.uid).append(' ');
        assertEquals("30 40 10 20 ", order.toString());
        assertEquals(30, state.findGamer(0).uid);
        assertEquals(3, state.indexOfUid(20));
        // a uid listed twice among the acting players is taken as nobody's turn
        assertNull(state.findActionGamer(20));
        assertNull(state.findGamer(4));
    }

    /** The landlord's hat flies from the table's centre to a seat; with no seat location given it stays put, and the table goes on. */
    @Test
    public void aHatWithNoSeatLocationDoesNotFly() {
        FrameLayout table = new FrameLayout(RuntimeEnvironment.getApplication());
        CatAnimController.getInstance().showAnim(table, new int[]{540, 100}, null,
                com.evmebex.chatroom.R.drawable.poker_ic_landlord_hat, 600, 100, 100, null);
        assertEquals(0, table.getChildCount());
    }
}
