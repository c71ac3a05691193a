package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4BumperFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import tech.sud.mgp.core.ISudFSMStateHandle;
import tech.sud.mgp.core.SudMGP;

/**
 * The touch-me (SUD) room: its link opens it in bounty mode, and it starts the SUD game with a code
 * from the server; the game's own start button, reported through the SDK's callbacks, takes the fee
 * and starts the round on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class BumperRoomTest extends LaunchedRoom {
    @Test
    public void theRoomStartsTheGameAndTheGamesStartButtonStartsTheRound() throws Exception {
        SudMGP.lastLoad = null;
        enter(706);
        ChatRoom4BumperFragment bumper = (ChatRoom4BumperFragment) app.top(ChatRoomActivity.class).getChatRoomFragment();
        // the joined room's bounty mode starts the game: the SDK's login code comes from the server
        app.await(() -> calls("/api/sudmg/v1/getcode") > 0);
        assertEquals(1, calls("/api/sudmg/v1/getcode"));
        // the SDK, set up with the app's id and key, is asked to load the room's game (its stand-in loads none)
        assertTrue(app.await(() -> SudMGP.lastLoad != null));
        assertEquals("706", SudMGP.lastLoad.roomId);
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
        app.await(() -> calls("/api/sudmg/v1/startgame") > 0);
        assertEquals("706", form("/api/chatroom/v1/gameprededuct").get("room_id"));
        Map<String, String> start = form("/api/sudmg/v1/startgame");
        assertEquals("706", start.get("room_id"));
        assertEquals("1461227817776713818", start.get("game_id_str"));
        // and the server's word on the fee is shown
        assertTrue(app.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t -> "10 taken for the round"
                .equals(((TextView) t.getView().findViewById(com.evmebex.android.R.id.toast_text)).getText().toString()))));
    }

    private long calls(String path) {
        return app.api.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    private Map<String, String> form(String path) {
        for (ApiStubServer.Request r : app.api.requests()) {
            if (r.path.equals(path)) return OrderApiStub.form(r.body);
        }
        throw new AssertionError("no request to " + path);
    }
}
