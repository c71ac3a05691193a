package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4BumperFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import tech.sud.mgp.core.ISudFSMStateHandle;

/**
 * The touch-me (SUD) room: opened from the launcher in bounty mode, it starts the SUD game with a
 * code from the server; the game's own start button, reported through the SDK's callbacks, takes
 * the fee and starts the round on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class BumperRoomTest extends LaunchedRoom {
    @Test
    public void theRoomStartsTheGameAndTheGamesStartButtonStartsTheRound() throws Exception {
        String model = "\"room_model\":{\"model_type\":13,\"ticket_price\":\"10\",\"max_rewards_price\":\"100\"}";
        api.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":77,\"template\":5," + model + "}}");
        api.answer("/services/v1/chatroom/join", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":77,\"template\":201,"
                + "\"status\":2,\"role\":3,\"owner\":{\"id\":\"7\",\"nickname\":\"Ann\"}," + model + "},"
                + "\"seats\":[{\"s_id\":\"1\",\"r_id\":77,\"s_type\":0,\"u_id\":42,\"nickname\":\"Me\"}]}}");
        api.answer("/api/chatroom/v1/getgameinfo", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"model_type\":13,"
                + "\"ticket_price\":\"10\",\"max_rewards_price\":\"100\"}}");
        api.answer("/api/sudmg/v1/getcode", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"code\":\"c77\",\"expireTime\":3600}}");
        api.answer("/api/chatroom/v1/gameprededuct", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"text\":\"10 taken for the round\"}}");
        api.answer("/api/sudmg/v1/startgame", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"code\":\"c77\"}}");
        // entered from the room list, the room joins
        ChatRoomActivity room = enter(77);
        ChatRoom4BumperFragment bumper = (ChatRoom4BumperFragment) room.getChatRoomFragment();
        // the joined room's bounty mode starts the game: the SDK's login code comes from the server
        OrderApiStub.await(() -> calls("/api/sudmg/v1/getcode") > 0);
        assertEquals(1, calls("/api/sudmg/v1/getcode"));
        // the game asks what the app draws itself: in bounty mode, its ready and start buttons
        List<String> answers = new ArrayList<>();
        ISudFSMStateHandle handle = new ISudFSMStateHandle() {
            @Override public void success(String dataJson) { answers.add(dataJson); }
            @Override public void failure(String dataJson) { answers.add("failure " + dataJson); }
        };
        bumper.gameManager.sudFSMMGDecorator.onGetGameCfg(handle, "{}");
        assertTrue(answers.get(0), answers.get(0).contains("\"start_btn\":{\"hide\":false,\"custom\":true}"));

        // the player taps the game's start button: the fee is taken, then the round starts on the server
        bumper.gameManager.sudFSMMGDecorator.onGameStateChange(handle, "mg_common_self_click_start_btn", "{}");
        OrderApiStub.await(() -> calls("/api/sudmg/v1/startgame") > 0);
        assertEquals("77", form("/api/chatroom/v1/gameprededuct").get("room_id"));
        Map<String, String> start = form("/api/sudmg/v1/startgame");
        assertEquals("77", start.get("room_id"));
        assertEquals("1461227817776713818", start.get("game_id_str"));
        // and the server's word on the fee is shown
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t -> "10 taken for the round"
                .equals(((TextView) t.getView().findViewById(com.evmebex.android.R.id.toast_text)).getText().toString())));
    }

    private long calls(String path) {
        return api.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    private Map<String, String> form(String path) {
        for (ApiStubServer.Request r : api.requests()) {
            if (r.path.equals(path)) return OrderApiStub.form(r.body);
        }
        throw new AssertionError("no request to " + path);
    }
}
