/*
 * Drives the quick-order entry through the GodOrderManager singleton. The entry shows once home
 * data with a quick entry is loaded and its state is on. It hides when the manager is given an
 * order with time left, and it comes back when the manager stops the order. The manager's timer
 * and instance outlive a test, so tearDown cancels the timer and nulls the instance after
 * destroying the activity.
 */
package com.evmebex.android.quick.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evmebex.android.common.entity.HomePageEntity;
import com.evmebex.android.common.entity.QuickEntryEntity;
import com.evmebex.android.quick.bean.CmdHasGodOrderBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import app.gift.AppStart;
import app.order.godorder.GodOrderManager;

/** The quick-order entry on the home page, following the grab-order state. */
@RunWith(RobolectricTestRunner.class)
public class QuickFloatViewTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own set-up
     * host activity.
     */
    private final ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();

    @After
    public void tearDown() {
        host.destroy();
        if (GodOrderManager.getInstance().countDownTimer != null) {
            GodOrderManager.getInstance().countDownTimer.cancel();
        }
        GodOrderManager.instance = null;
    }

    @Test
    public void theEntryHidesWhileAnOrderCountsDownAndComesBackWhenItStops() {
        AppStart.images();
        AppCompatActivity activity = host.get();
        QuickFloatView entry = new QuickFloatView(activity);
        activity.setContentView(new FrameLayout(activity));
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(entry);
        HomePageEntity home = new HomePageEntity();
        home.setQuickEntry(new QuickEntryEntity());
        entry.initData(home);
        entry.changeState(true);
        assertEquals(View.VISIBLE, entry.getVisibility());

        CmdHasGodOrderBean order = new CmdHasGodOrderBean();
        order.setSurplus(125);
        order.setGrab_gods_count(3);
        GodOrderManager.getInstance().handleHasGodOrder(order);
        assertEquals(View.GONE, entry.getVisibility());
        // 1.5 seconds of main-looper time takes the 125-second surplus (02:05) down to about 123.5
        // seconds. That shows as 02:03, and the pattern accepts 02:03 to 02:05 to allow for tick
        // timing.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(GodOrderManager.getInstance().countdownText, GodOrderManager.getInstance().countdownText.matches("02:0[345]s"));
        assertEquals(3, GodOrderManager.getInstance().grabGodsCount);

        GodOrderManager.getInstance().handleStopOrder(null);
        assertEquals(View.VISIBLE, entry.getVisibility());

        // A home page without a quick entry hides the entry again, even though changeState(true)
        // was called earlier.
        entry.initData(new HomePageEntity());
        assertEquals(View.GONE, entry.getVisibility());
    }
}
