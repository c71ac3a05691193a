package com.evmebex.android.replay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evmebex.android.replay.fragment.CouponFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.velnedor.SchemeRouter;

/** My coupons: the usable coupons' page asks the server for its type and lists what comes back. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {

    private static final String COUPONS = "/services/v1/coupon/couponquery";

    private ApiStubServer server;
    private ActivityController<MyCouponActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        UserSession.setHxUserId("42");
        UserSession.setHxUserToken("token42");
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    private CouponFragment firstPage() {
        // the coupon-list link of the me page opens the screen
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(SchemeRouter.dispatch(me, "evmebex://couponList", null));
        controller = Robolectric.buildActivity(MyCouponActivity.class, shadowOf(me).getNextStartedActivity()).setup().visible();
        OrderApiStub.await(() -> !server.requests().isEmpty());
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CouponFragment && ((CouponFragment) fragment).couponType == 1) {
                return (CouponFragment) fragment;
            }
        }
        throw new AssertionError("no page of usable coupons");
    }

    @Test
    public void theUsableCouponsAreAskedForAndListed() {
        server.answer(COUPONS, "{\"errcode\":0,\"errmsg\":\"\",\"data\":["
                + "{\"coupon_id\":3,\"coupon_name\":\"满20减5\",\"cut\":5,\"status\":1},"
                + "{\"coupon_id\":4,\"coupon_name\":\"满50减10\",\"cut\":10,\"status\":1}]}");
        CouponFragment page = firstPage();
        OrderApiStub.await(() -> page.couponAdapter.getItemCount() == 2);

        assertEquals(2, page.couponAdapter.getItemCount());
        assertEquals(View.GONE, page.emptyView.getVisibility());
        assertTrue(server.requests().get(0).body.contains("\"query_type\":1"));
    }

    @Test
    public void withNoCouponsThePageSaysSo() {
        server.answer(COUPONS, "{\"errcode\":0,\"errmsg\":\"\",\"data\":[]}");
        CouponFragment page = firstPage();
        String none = page.getString(com.evmebex.play.R.string.stringResource2233);
        OrderApiStub.await(() -> none.contentEquals(page.emptyView.getText()));

        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        assertEquals(none, page.emptyView.getText().toString());
        assertEquals(0, page.couponAdapter.getItemCount());
    }
}
