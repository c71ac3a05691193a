/*
 * Checks the coupon screen end to end through the StartCommand rule: login, then the coupons link,
 * the listed coupons and the query sent, then one tap back to MainActivity. The steps run in
 * order, each on the screen the previous step left on top.
 */
package com.evmebex.android.replay.activity;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.start.StartCommand;

/** From the start: the coupons link lists the server's coupons, and a coupon's use button goes back to the play home. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void theCouponsLinkListsTheUsableCouponsAndOneIsUsed() throws Exception {
        app.login().link("evmebex://couponList");
        app.top(MyCouponActivity.class);
        RecyclerView list = (RecyclerView) app.find("@id/recyclerView");
        // A positive height and at least two children show that the rows were laid out, not only
        // that the adapter was filled.
        assertTrue(list.getHeight() > 0 && list.getChildCount() >= 2);
        assertTrue(app.texts().containsAll(Arrays.asList("Over 20", "Any game", "Over 50", "Singing only")));
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v1/coupon/couponquery") && r.body.contains("\"query_type\":1")));

        app.tap(app.top().getString(com.evmebex.play.R.string.a_2140));
        app.top(MainActivity.class);
    }
}
