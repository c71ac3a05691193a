package app.order.presenter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.R;
import com.evmebex.android.chatroom.FirstrechargeBean;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.pay.bean.RcListBean;
import com.evmebex.pay.bean.PayOrderInfo;
import com.evmebex.pay.activity.NewPayActivity;
import com.evmebex.pay.bean.PayOrderInfoBean;
import com.evmebex.pay.fragment.NewPayFragment.PlatformAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;

import app.config.UserSession;
import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.order.TestView;
import app.order.contract.PayOrderStateView;
import app.order.contract.RechargeView;
import app.velnedor.SchemeRouter;
import pay.channel.PayCallback;
import pay.channel.UnifyPayManager;

/** Recharging as the recharge and pay pages do it, from the wallet's link, against the API stand-in and the pay stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RechargePresenterTest {

    private ApiStubServer server;

    static class RechargePage extends TestView implements RechargeView {
        ArrayList<RcListBean> options;
        FirstrechargeBean firstRecharge;
        BalanceEntity balance;

        @Override
        public void showRcList(ArrayList<RcListBean> list) {
            options = list;
        }

        @Override
        public void showFirstRecharge(FirstrechargeBean firstRecharge) {
            this.firstRecharge = firstRecharge;
        }

        @Override
        public void updateBalance(BalanceEntity balance) {
            this.balance = balance;
        }
    }

    static class PayPage extends PayOrderPresenterTest.Page implements PayOrderStateView {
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

    private RechargePresenter recharge(RechargePage page) {
        RechargePresenter presenter = new RechargePresenter();
        presenter.attachView(page);
        return presenter;
    }

    @Test
    public void aRechargeIsOrderedAndThePayAppLeavesItUnpaid() {
        server.answer("/services/v1/purse/rclist", "{\"errcode\":0,\"errmsg\":\"\",\"data\":["
                + "{\"r_id\":3,\"cash\":\"6\",\"gou_liang\":\"60\",\"pt_id\":\"p3\"}]}");
        server.answer("/services/v1/purse/recharge", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"order_id\":\"r1\","
                + "\"payment_trans_no\":\"t7\",\"pay_params\":\"{\\\"reco_type\\\":\\\"6\\\",\\\"yinlian_info\\\":\\\"{}\\\"}\"}}");
        RechargePage page = new RechargePage();
        recharge(page).subscribeRcList();
        OrderApiStub.await(() -> page.options != null || page.error != null);
        assertEquals("60", page.options.get(0).gou_liang);
        assertTrue(server.requests().get(0).query.contains("pf=2"));

        // the chosen option goes to the pay page, which orders the recharge (type 64)
        PayPage pay = new PayPage();
        PayOrderPresenter payPresenter = new PayOrderPresenter();
        payPresenter.attachView(pay);
        HashMap<String, Object> params = new HashMap<>();
        params.put("recharge_id", page.options.get(0).r_id);
        params.put("payment_type", 1001);
        payPresenter.requestOrder(false, 1001, 64, params);
        OrderApiStub.await(() -> pay.created);
        PayOrderInfoBean bean = pay.payParams;
        assertEquals("6", bean.reco_type);
        assertTrue(server.requests().get(1).body, ("&" + server.requests().get(1).body + "&").contains("&recharge_id=3&"));

        // reco_type 6 is paid through the unified pay app, which is not here: the payment stays unpaid
        boolean[] outcome = new boolean[2];
        UnifyPayManager.getInstance().setCallback(new PayCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(String resultInfo) {
                outcome[0] = true;
            }

            @Override
            public void onSuccess() {
                outcome[1] = true;
            }
        });
        UnifyPayManager.getInstance().payAlipay(RuntimeEnvironment.getApplication(), bean.yinlian_info);
        OrderApiStub.await(() -> outcome[0] || outcome[1]);
        assertTrue(outcome[0]);
        assertFalse(outcome[1]);
    }

    @Test
    public void theFirstRechargeOfferAndTheBalanceAreShown() {
        server.answer("/services/v2/chatroom/v1/firstrecharge/index", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{"
                + "\"button_type\":1,\"v2\":{\"schema\":\"evmebex://gift/first\"}}}");
        server.answer("/services/v1/purse/balance", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"gou_liang_num\":120}}");
        RechargePage page = new RechargePage();
        RechargePresenter presenter = recharge(page);
        presenter.requestFirstRecharge();
        presenter.unsubscribeBalance();
        OrderApiStub.await(() -> page.firstRecharge != null && page.balance != null);

        assertNotNull(page.firstRecharge.getV2());
        assertEquals("evmebex://gift/first", page.firstRecharge.getV2().getSchema());
        assertEquals(120, page.balance.getGou_liang_num());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/balance") && r.query.contains("42")));
    }

    /** Job 63: the wallet's recharge link opens the pay screen's recharge page, which lists the plans and orders the chosen one. */
    @Test
    public void theRechargeLinkListsThePlansAndOrdersTheChosenOne() {
        server.answer("/services/v1/purse/rclist", "{\"errcode\":0,\"errmsg\":\"\",\"data\":["
                + "{\"r_id\":3,\"cash\":\"6\",\"gou_liang\":\"60\",\"pt_id\":\"p3\"}]}");
        server.answer("/services/v1/purse/balance", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"gou_liang_num\":120}}");
        server.answer("/services/v1/purse/recharge", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"order_id\":\"r1\","
                + "\"payment_trans_no\":\"t7\",\"pay_params\":\"{\\\"reco_type\\\":\\\"6\\\",\\\"yinlian_info\\\":\\\"{}\\\"}\"}}");
        AppStart.images();
        UserSession.setHxUserToken("tok");
        Activity wallet = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(SchemeRouter.dispatch(wallet, "evmebex://toCharge?result={\"from\":\"wallet\"}", null));
        ActivityController<NewPayActivity> controller = Robolectric.buildActivity(NewPayActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup();
        NewPayActivity pay = controller.get();

        RecyclerView plans = pay.findViewById(R.id.recyclerview);
        OrderApiStub.await(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() > 0);
        plans.measure(0, 0);
        plans.layout(0, 0, 1000, 1000);
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        // the user picks Alipay among the pay methods (the last choice is kept between payments)
        RecyclerView methods = pay.findViewById(R.id.platform_recycler);
        PlatformAdapter platforms = (PlatformAdapter) methods.getAdapter();
        int alipay = 0;
        while (platforms.getData().get(alipay).getPlatform() != 1001) {
            alipay++;
        }
        methods.measure(0, 0);
        methods.layout(0, 0, 1000, 1000);
        methods.findViewHolderForAdapterPosition(alipay).itemView.performClick();
        pay.findViewById(R.id.submit).performClick();

        OrderApiStub.await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/purse/recharge")));
        ApiStubServer.Request order = server.requests().stream().filter(r -> r.path.endsWith("/purse/recharge")).findFirst().get();
        assertEquals("3", OrderApiStub.form(order.body).get("recharge_id"));
        controller.pause().stop().destroy();
    }
}
