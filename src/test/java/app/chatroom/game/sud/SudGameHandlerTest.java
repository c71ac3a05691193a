/*
 * Feeds game events straight into SudGameHandler's sudFSMMGDecorator, as the game engine would. It
 * then checks what reaches the room's GameListener, the handler's player and game state, and the
 * answers returned through ISudFSMStateHandle. Answers stores success bodies as they are and
 * prefixes failures with "failure ", so one list holds both. RoomScreen turns each listener call
 * into a short string, so one assertion can compare the whole sequence in order.
 */
package app.chatroom.game.sud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evmebex.chatroom.cmd.bean.HighLight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import tech.sud.mgp.core.ISudFSMStateHandle;

/**
 * The touch-me room's game handler: the game's reports reach the room screen as the engine sends
 * them through the decorator; the game's requests are answered.
 */
@RunWith(RobolectricTestRunner.class)
public class SudGameHandlerTest {

    static class Answers implements ISudFSMStateHandle {
        final List<String> given = new ArrayList<>();

        @Override
        public void success(String dataJson) {
            given.add(dataJson);
        }

        @Override
        public void failure(String dataJson) {
            given.add("failure " + dataJson);
        }
    }

    static class RoomScreen implements SudGameHandler.GameListener {
        final List<String> calls = new ArrayList<>();

        public void onGameStateChanged(int gameState) { calls.add("state " + gameState); }
        public void onPublicMessage(String message, List<HighLight> highLights) {
            calls.add("message " + message + " " + highLights.get(0).getTitle() + " " + highLights.get(0).getColor());
        }
        public void onGameStarted() { calls.add("started"); }
        public void onPlayerEntered(String userId) { calls.add("entered " + userId); }
        public void onPlayerLeft(String userId, boolean temporary) { calls.add("left " + userId + " " + temporary); }
        public void onPlayerReadyChanged(String userId, boolean ready) { calls.add("ready " + userId + " " + ready); }
        public void onPlayerIconClicked(String uid) { calls.add("icon " + uid); }
        public void onStartClicked() { calls.add("start"); }
        public void onRoundOver() { calls.add("round over"); }
        public void onSeatJoined(int seatIndex) { calls.add("joined " + seatIndex); }
        public void onReadyOrSettleClicked() { calls.add("ready clicked"); }
        public void onCancelJoin(int seatIndex) { calls.add("cancel " + seatIndex); }
        public void onMicrophoneChanged(boolean isOn) { calls.add("mic " + isOn); }
        public void onHeadphoneChanged(boolean isOn) { calls.add("headphone " + isOn); }
    }

    @Test
    public void gameReportsReachTheRoomScreen() {
        SudGameHandler game = new SudGameHandler();
        RoomScreen screen = new RoomScreen();
        game.setListener(screen);
        Answers answers = new Answers();

        // Joining seat 3 is stored in the static mySeatIndex as well as passed to the screen.
        game.sudFSMMGDecorator.onGameStateChange(answers, "mg_common_self_click_join_btn", "{\"seatIndex\":3}");
        // Entering is reported as "entered" followed by a not-ready call, which is why "ready 42
        // false" comes before the ready report in the expected list.
        game.sudFSMMGDecorator.onPlayerStateChange(answers, "42", "mg_common_player_in", "{\"isIn\":true}");
        game.sudFSMMGDecorator.onPlayerStateChange(answers, "42", "mg_common_player_ready", "{\"isReady\":true}");
        // The message is built from its entries in order: the user entry gives its name and the
        // text entry gives its zh_CN string, so it reads "Ann wins". The user also becomes the
        // first highlight, with the leading # dropped from its color.
        game.sudFSMMGDecorator.onGameStateChange(answers, "mg_common_public_message",
                "{\"msg\":[{\"phrase\":2,\"user\":{\"uid\":\"42\",\"name\":\"Ann\",\"color\":\"#FF8800\"}},"
                        + "{\"phrase\":1,\"text\":{\"zh_CN\":\"wins\"}}]}");
        // The game state number is passed on unchanged, and the test expects isGameStarted to be
        // true afterwards.
        game.sudFSMMGDecorator.onGameStateChange(answers, "mg_common_game_state", "{\"gameState\":2}");
        // Leaving play with isPlaying false becomes the round-over call and marks player 42 as
        // finished.
        game.sudFSMMGDecorator.onPlayerStateChange(answers, "42", "mg_common_player_playing", "{\"isPlaying\":false,\"reason\":0}");

        assertEquals(3, SudGameHandler.mySeatIndex);
        assertEquals(List.of("joined 3", "entered 42", "ready 42 false", "ready 42 true",
                "message Ann wins Ann FF8800", "state 2", "round over"), screen.calls);
        assertTrue(game.isPlayerIn("42"));
        assertTrue(game.isPlayerReady("42"));
        assertTrue(game.isGameStarted());
        assertTrue(game.isFinished("42"));
        // Every report is answered.
        assertEquals(6, answers.given.size());
    }

    @Test
    public void theGameIsToldWhatTheAppDrawsAndWhereItMayDraw() {
        SudGameHandler game = new SudGameHandler();
        Answers answers = new Answers();

        // Both requests are answered through success, so given[0] holds the game config and
        // given[1] the view info.
        game.sudFSMMGDecorator.onGetGameCfg(answers, "{}");
        game.sudFSMMGDecorator.onGetGameViewInfo(answers, "{}");

        String config = answers.given.get(0);
        // The app draws the join button itself (custom true) and hides ping entirely.
        assertTrue(config, config.contains("\"join_btn\":{\"hide\":false,\"custom\":true}"));
        assertTrue(config, config.contains("\"ping\":{\"hide\":true,\"custom\":false}"));
        // Only the bounty mode of the touch-me game draws its own ready button.
        assertFalse(config, config.contains("\"ready_btn\":{\"hide\":false,\"custom\":true}"));
        // Only the left edge of the game rect is checked, and it must be 0.
        assertTrue(answers.given.get(1), answers.given.get(1).contains("\"view_game_rect\":{\"left\":0,"));
    }
}
