/*
 * Drives PayOrderPresenter.requestOrder against the stub server, with a Page view that records
 * what onOrderCreated gives it and ignores its other callbacks. setUp starts the server and sets
 * the user id 42, which ends up in the MMKV key the presenter stores the order id under. The two
 * tests differ in their arguments and in the path and body format the server receives: a form body
 * to the create path, and a JSON body to the pay path.
 */
package app.order.presenter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.pay.bean.PayOrderInfo;
import com.evmebex.pay.bean.PayOrderInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.order.TestView;
import app.order.contract.PayOrderStateView;

/** Placing and paying an order as the pay page asks for it, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderPresenterTest {

    private ApiStubServer server;
    /**
     * JUnit makes a new test instance for each test method, so each test starts with a fresh Page.
     */
    private final Page page = new Page();

    /** What the pay page is told. */
    static class Page extends TestView implements PayOrderStateView {
        PayOrderInfo order;
        PayOrderInfoBean payParams;
        String orderId;
        String tradeNo;
        /**
         * Set last, after every other field, because it is the flag the tests wait on.
         */
        boolean created;

        @Override
        public void onOrderCreated(PayOrderInfo payOrderInfo, PayOrderInfoBean orderInfoBean, String orderId, String paymentTransNo) {
            this.order = payOrderInfo;
            this.payParams = orderInfoBean;
            this.orderId = orderId;
            this.tradeNo = paymentTransNo;
            created = true;
        }

        @Override
        public void updateBalance(BalanceEntity balance) {
        }

        @Override
        public void ensureOrderInfo() {
        }

        @Override
        public void onPaySuccess() {
        }

        @Override
        public void onPayError() {
        }

        @Override
        public void onDispatchError() {
        }

        @Override
        public void closeActivity() {
        }

        @Override
        public void sendMasterChatMessage(int userId, String userName) {
        }
    }

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        UserSession.setHxUserId("42");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The view is attached before requestOrder is called so that results reach the page.
     */
    private PayOrderPresenter presenter() {
        PayOrderPresenter presenter = new PayOrderPresenter();
        presenter.attachView(page);
        return presenter;
    }

    @Test
    public void anHourlyOrderIsPlacedAndItsPayParametersReachThePage() {
        // pay_params is a JSON string nested inside the data object, hence the double escaping;
        // the presenter parses it into PayOrderInfoBean, giving reco_type "8" and yinlian_info
        // "u1".
        server.answer("/services/v1/plorder/create", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"order_id\":\"o1\","
                + "\"payment_trans_no\":\"t1\",\"price\":\"20\",\"pay_params\":\"{\\\"reco_type\\\":\\\"8\\\",\\\"yinlian_info\\\":\\\"u1\\\"}\"}}");
        HashMap<String, Object> params = new HashMap<>();
        // as the order page fills the pay page's extras for a master's game
        params.put("god_id", 1001L);
        params.put("game_id", 7);
        params.put("region_id", 3);
        params.put("hours", 2L);
        params.put("payment_type", 1004);
        params.put("orderpage", "master");
        presenter().requestOrder(true, 3, 4, params);
        OrderApiStub.await(() -> page.created);

        assertEquals("o1", page.orderId);
        assertEquals("t1", page.tradeNo);
        assertEquals("20", page.order.getPrice());
        assertEquals("8", page.payParams.reco_type);
        assertEquals("u1", page.payParams.yinlian_info);
        // The order id is saved under "orderid_key" plus the user id set in setUp.
        assertEquals("o1", MmkvHelper.getStringOrDefault("orderid_key42", ""));
        // Wrapping the body in "&" lets each contains match a whole field, so "&hours=2&" would
        // not match hours=20; class=1 is not among the params, so the presenter adds it.
        String sent = "&" + server.requests().get(0).body + "&";
        assertTrue(sent, sent.contains("&god_id=1001&") && sent.contains("&class=1&") && sent.contains("&hours=2&")
                && sent.contains("&payment_type=1004&") && sent.contains("&region_id=3&"));
        // no room was given, so no room is sent
        assertFalse(sent, sent.contains("room_id"));
    }

    @Test
    public void theExtrasOfThePageStayOutOfWhatIsSent() {
        // This answer has no pay_params, so the page's payParams stays null.
        server.answer("/play/order/peilian/pay", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"order_id\":\"o9\"}}");
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", "o9");
        params.put("ext_reason", "late");
        params.put("ext_money", "3");
        presenter().requestOrder(false, 0, 2, params);
        OrderApiStub.await(() -> page.created);

        assertEquals("o9", page.orderId);
        // an order without pay parameters reaches the page without them
        assertNull(page.payParams);
        // This request's body is JSON, not form-encoded as in the first test.
        JSONObject sent = JSON.parseObject(server.requests().get(0).body);
        assertEquals("o9", sent.getString("order_id"));
        // The key set is the failure message, so a failure shows which ext_ field leaked into the
        // request.
        assertTrue(sent.keySet().toString(), sent.keySet().stream().noneMatch(k -> k.startsWith("ext_")));
    }
}
