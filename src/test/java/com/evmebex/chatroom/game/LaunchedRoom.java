package com.evmebex.chatroom.game;

import static org.junit.Assert.assertNotNull;

import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4BombCatFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat.GameCatFragment;

import java.util.Map;

import org.junit.Rule;

import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.start.StartCommand;

/**
 * A game room as the user reaches it from the start: logged in as the README does, the room's link
 * (as a page or message hands it on) opens it; the start data answers each game room by its id.
 */
abstract class LaunchedRoom {
    static final String GAME_OP = "/services/v1/chatroom/gameop";
    @Rule
    public final StartCommand app = new StartCommand();

    /** Logs in and opens the room by its link; the screen the room's template takes is on top. */
    void enter(long roomId) throws Exception {
        app.login().link("evmebex://enterChatroom?result={\"cid\":" + roomId + "}");
    }

    /** The bomb-cat room (703, game mode 4), and the game fragment that it shows. */
    GameCatFragment enterBombCat() throws Exception {
        enter(703);
        ChatRoom4BombCatFragment cats = (ChatRoom4BombCatFragment) app.top(ChatRoomActivity.class).getChatRoomFragment();
        app.await(() -> cats.gameFragment instanceof GameCatFragment && cats.gameFragment.isAdded());
        return (GameCatFragment) cats.gameFragment;
    }

    /** The calls of the room's game made with this (hex-named) method. */
    long gameCalls(String method) {
        return app.api.requests().stream().filter(r -> r.path.equals(GAME_OP)
                && method.equals(OrderApiStub.form(r.body).get("method"))).count();
    }

    /** The fields of the last call of the room's game made with this method. */
    Map<String, String> gameCall(String method) {
        Map<String, String> call = null;
        for (ApiStubServer.Request r : app.api.requests()) {
            if (r.path.equals(GAME_OP) && method.equals(OrderApiStub.form(r.body).get("method"))) call = OrderApiStub.form(r.body);
        }
        assertNotNull(call);
        return call;
    }
}
