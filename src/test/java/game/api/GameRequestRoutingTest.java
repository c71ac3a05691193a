/*
 * Sends a snapshot request through GameRequestSender, reads it back from GameApiManager's static
 * request table, and feeds a matching answer in through ListenerManager as if it came from the IM
 * layer. setUp empties the table, sets the room id to 77 and installs a stare listener that
 * records only auth failures. Every listener appends to one shared events list, and the tests
 * compare its string form. tearDown releases StareManager after each test.
 */
package game.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evmebex.android.game.stare.StareBean;
import com.evmebex.android.game.stare.StareRoom;
import com.evmebex.im.sdk.bean.IMGameMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.game.doudizhu.GameRequestSender;
import game.api.dispatch.StareManager;
import game.api.listener.StareEventListener;
import game.api.listener.StareGameListener;
import listener.ListenerManager;

/**
 * A card game's requests: each is kept under the id it was sent with, and the game server's answer
 * that arrives from the IM layer reaches the request's listener or, on an auth failure, the game.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRequestRoutingTest {
    /**
     * Records each callback in arrival order, so toString gives for example "[snap 5]".
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // The request table is static, so it is emptied first; otherwise the size check of 1 in
        // requestAndAnswer could fail on entries left by an earlier test.
        GameApiManager.requests.clear();
        GameApiManager.getInstance().setStareListener(new StareEventListener() {
            @Override
            public void onStareAction(StareBean data, boolean isSync) {
            }

            @Override
            public void onStareRoomInfo(StareRoom data) {
            }

            @Override
            public void onAuthFailed() {
                events.add("auth failed");
            }
        });
        // The sender puts this room id into the request's params as "rid", which the check below
        // looks for.
        GameRequestSender.getInstance().roomId = 77;
    }

    @After
    public void tearDown() {
        StareManager.getInstance().release();
    }

    /** Sends a snapshot request and answers it as the game server would; returns the request's id. */
    private String requestAndAnswer(long code, String msg, String data) throws Exception {
        GameRequestSender.getInstance().requestGameSnap(3, new StareGameListener() {
            @Override
            public void onStareSnap(StareBean bean) {
                events.add("snap " + bean.getgRoom().iD);
            }

            @Override
            public void onError(long errorCode, String errorMsg) {
                events.add("error " + errorCode + " " + errorMsg);
            }
        });
        // The id is read from the table instead of being made up, so the answer can only match if
        // the sender stored the request under the id it sent.
        assertEquals(1, GameApiManager.requests.size());
        String id = GameApiManager.requests.keySet().iterator().next();
        GameRequest sent = GameApiManager.requests.get(id);
        assertEquals("Game.GameSnap", sent.path);
        assertTrue(sent.params, sent.params.contains("\"rid\":77"));

        // The answer carries the request's id as its uuid, along with the same path; code and msg
        // decide which listener is told.
        IMGameMessage answer = new IMGameMessage();
        answer.uuid = id;
        answer.service = "gdygame";
        answer.path = "Game.GameSnap";
        answer.code = code;
        answer.msg = msg;
        answer.data = data;
        // Delivery may pass through the main looper, so the loop idles it, sleeping 20 ms per turn
        // for up to 3000 turns (60 s), and stops at the first event.
        ListenerManager.getInstance().notifyGameMessageReceived(answer);
        for (int i = 0; i < 3000 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return id;
    }

    @Test
    public void theAnswerReachesItsRequestAndEndsIt() throws Exception {
        // Code 0 counts as success: the data is parsed into a StareBean whose gRoom.iD of 5
        // becomes "snap 5".
        String id = requestAndAnswer(0, "", "{\"gRoom\":{\"iD\":5}}");
        assertEquals("[snap 5]", events.toString());
        assertTrue(!GameApiManager.requests.containsKey(id));
    }

    @Test
    public void aRefusedRequestTellsItsListenerAndAnAuthFailureTellsTheGame() throws Exception {
        // A non-zero code other than the auth one goes to the request's onError with its message,
        // and the request is still removed.
        requestAndAnswer(50001, "busy", null);
        assertEquals("[error 50001 busy]", events.toString());
        assertTrue(GameApiManager.requests.isEmpty());

        // The wait loop in requestAndAnswer stops as soon as events is non-empty, so without this
        // clear it would return before the second answer is handled.
        events.clear();
        // Code 40101 is expected to reach the stare listener's onAuthFailed instead of the
        // request's onError.
        requestAndAnswer(40101, "token", null);
        assertEquals("[auth failed]", events.toString());
    }
}
