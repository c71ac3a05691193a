/*
 * Tests GodMeetingPresenter against a local API server, with a recording view attached before each
 * test. Each test sets the server's answer for one path, calls the presenter, waits until the view
 * records a result or an error, then checks the view and the request the server received.
 * reloadPlayMasterInfo fetches the waiting order, and loadPlayMasterInfo with an order id posts a
 * cancel.
 */
package app.play.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.replay.entity.PlayMasterInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.config.UserSession;
import app.homepage.godfall.contract.PlayMasterInfoView;
import app.net.stub.ApiStubServer;
import app.net.retrofit.PlayRetrofit;
import app.order.OrderApiStub;
import app.order.TestView;

/** The order center's waiting page: the order waiting for a master, and cancelling it. */
@RunWith(RobolectricTestRunner.class)
public class GodMeetingPresenterTest {

    /**
     * Started in setUp and stopped in tearDown, so each test sees only its own answers and
     * requests.
     */
    private ApiStubServer server;
    private final WaitPage page = new WaitPage();
    private final GodMeetingPresenter presenter = new GodMeetingPresenter();

    /**
     * Keeps what the last callback delivered; the error text comes from TestView, and errorCode
     * only from this override.
     */
    static class WaitPage extends TestView implements PlayMasterInfoView {
        PlayMasterInfoEntity order;
        boolean emptied;
        int errorCode;

        @Override
        public void showPlayMasterInfoDetail(PlayMasterInfoEntity entity) {
            order = entity;
        }

        @Override
        public void onPlayMasterInfoEmpty() {
            emptied = true;
        }

        @Override
        public void showPlayMasterInfoError(int code, String message) {
            errorCode = code;
        }
    }

    @Before
    public void setUp() throws Exception {
        // The shared client is cleared, so requests in this test do not go through one left by an
        // earlier test.
        PlayRetrofit.retrofit = null;
        server = OrderApiStub.start();
        // The session's user id is sent as userId in the query, as the first test asserts.
        UserSession.setHxUserId("42");
        UserSession.setHxUserToken("token42");
        presenter.attachView(page);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theWaitingOrderOfTheUserIsShown() {
        server.answer("/services/v1/plorder/meeting", "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "{\"order_id\":\"o9\",\"order_name\":\"王者荣耀 2小时\",\"push_number\":\"12\"}}");
        presenter.reloadPlayMasterInfo();
        // Waiting on either outcome lets a failure end the wait too; the asserts then tell which
        // one came.
        OrderApiStub.await(() -> page.order != null || page.error != null);

        assertNull(page.error);
        assertEquals("o9", page.order.getOrder_id());
        assertEquals("12", page.order.getPush_number());
        assertTrue(server.requests().get(0).query.contains("userId=42"));
    }

    @Test
    public void aCancelledOrderEmptiesThePageAndARefusalIsShownWithItsCode() {
        server.answer("/services/v2/order/plorder/cancel", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        // A success answer to the cancel makes the presenter call onPlayMasterInfoEmpty.
        presenter.loadPlayMasterInfo("o9", "");
        OrderApiStub.await(() -> page.emptied || page.error != null);

        assertTrue(page.emptied);
        // The cancel is sent form-encoded; form splits the body into its fields.
        Map<String, String> sent = OrderApiStub.form(server.requests().get(0).body);
        assertEquals("o9", sent.get("order_id"));

        // Same path, new answer: a refusal with errcode 4003 must reach the view with both its
        // message and its code.
        server.answer("/services/v2/order/plorder/cancel", "{\"errcode\":4003,\"errmsg\":\"订单已被接单\",\"data\":null}");
        presenter.loadPlayMasterInfo("o9", "");
        // Waits on the error alone, since emptied is already true from the first call.
        OrderApiStub.await(() -> page.error != null);

        assertEquals("订单已被接单", page.error);
        assertEquals(4003, page.errorCode);
    }
}
