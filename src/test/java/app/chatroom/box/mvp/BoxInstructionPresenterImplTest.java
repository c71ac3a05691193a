/*
 * Checks that BoxInstructionPresenterImpl reads the treasure box explanation with a GET and passes
 * the parsed rules, prize list and miracle list to its view, or reports a failure. Each test
 * starts a fresh server with OrderApiStub.start and registers a canned answer for PATH. request()
 * then builds a presenter, attaches the shared Sheet and waits until the sheet holds either info
 * or the failure flag.
 */
package app.chatroom.box.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evmebex.chatroom.bbox.entity.ChatRoomBoxInstructionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.order.TestView;

/** The treasure box's rules and prizes, as its instruction sheet asks for them, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BoxInstructionPresenterImplTest {

    private static final String PATH = "/services/v2/activity/api/treasureBox/explain";
    private ApiStubServer server;
    private final Sheet sheet = new Sheet();

    /**
     * Keeps only what the tests check: the info handed over and whether onRequestFailed ran;
     * showEmpty stays blank because neither answer here is empty.
     */
    static class Sheet extends TestView implements BoxInstructionView {
        ChatRoomBoxInstructionInfo info;
        boolean failed;

        @Override
        public void showInstruction(ChatRoomBoxInstructionInfo info) {
            this.info = info;
        }

        @Override
        public void showEmpty() {
        }

        @Override
        public void onRequestFailed() {
            failed = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void request() {
        BoxInstructionPresenterImpl presenter = new BoxInstructionPresenterImpl();
        presenter.attachView(sheet);
        presenter.requestInstruction();
        // Waiting on either outcome lets one helper serve both the success test and the failure
        // test.
        OrderApiStub.await(() -> sheet.info != null || sheet.failed);
    }

    @Test
    public void theRulesAndBothPrizeListsReachTheSheet() {
        server.answer(PATH, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{"
                + "\"rule_list\":[{\"key\":\"Keys\",\"value\":\"One key opens one box\"}],"
                + "\"prize_list\":[{\"gift_name\":\"Rose\",\"gift_price\":\"10\"}],"
                + "\"mircale_list\":[{\"gift_name\":\"Castle\",\"gift_price\":\"5200\"}]}}");
        request();

        assertEquals("One key opens one box", sheet.info.getRule_list().get(0).getValue());
        assertEquals("Rose", sheet.info.getPrize_list().get(0).getGift_name());
        // the server spells the miracle prizes "mircale_list"
        assertEquals("Castle", sheet.info.getMiracle_list().get(0).getGift_name());
        // The explanation is read with GET, as the first recorded request shows.
        assertEquals("GET", server.requests().get(0).method);
    }

    @Test
    public void aFailedRequestIsShownAndTheSheetLearnsItFailed() {
        // HTTP 503 with an empty JSON body: the test expects onRequestFailed, an error on the
        // inherited TestView field, and no info.
        server.answer(PATH, 503, "{}");
        request();

        assertTrue(sheet.failed);
        assertNotNull(sheet.error);
        assertNull(sheet.info);
    }
}
