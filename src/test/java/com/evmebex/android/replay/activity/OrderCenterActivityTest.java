package com.evmebex.android.replay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.replay.entity.OrderCenterEntity;
import com.evmebex.play.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.cache2.OrderCenterDao;
import app.config.UserSession;
import app.replay.ui.OrderCenterAdapter;
import app.gift.AppStart;
import app.velnedor.SchemeRouter;

/** The order center lists the stored order notices of the signed-in user, newest first. */
@RunWith(RobolectricTestRunner.class)
public class OrderCenterActivityTest {

    private ActivityController<OrderCenterActivity> controller;

    @Before
    public void freshDatabase() {
        AppStart.database();
        UserSession.setHxUserId("42");
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private static void store(String userId, String orderId, long time, String title) {
        OrderCenterEntity order = new OrderCenterEntity();
        order.setUser_id(userId);
        order.setOrder_id(orderId);
        order.setTime(time);
        order.setTitle(title);
        order.setContent("content of " + orderId);
        OrderCenterDao.getInstance().insert(order);
    }

    @Test
    public void theUsersOrdersShowNewestFirst() {
        store("42", "a", 1_700_000_000_000L, "接单成功");
        store("42", "b", 1_700_000_900_000L, "订单完成");
        store("7", "c", 1_700_001_000_000L, "someone else's");

        // the order-details link of a page opens the screen
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(SchemeRouter.dispatch(page, "evmebex://orderdetails", null));
        controller = Robolectric.buildActivity(OrderCenterActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        RecyclerView list = controller.get().findViewById(R.id.list_orders);
        OrderCenterAdapter adapter = (OrderCenterAdapter) list.getAdapter();

        assertEquals(2, adapter.getItemCount());
        assertEquals("b", adapter.getItem(0).getOrder_id());
        assertEquals("a", adapter.getItem(1).getOrder_id());
    }
}
