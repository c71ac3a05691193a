package com.evmebex.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleBarWhiteTest {
    private Activity activity;
    private TitleBarWhite titleBar;
    private int clicks;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        titleBar = new TitleBarWhite(activity);
    }

    @Test
    public void backImageFinishesTheScreenUnlessTheListenerTakesIt() {
        titleBar.setTitleBarWithLeftImage("title", () -> {
            clicks++;
            return true;
        });
        assertEquals(View.VISIBLE, titleBar.mLeftImage.getVisibility());
        assertEquals(View.GONE, titleBar.mRightText.getVisibility());
        titleBar.mLeftImage.performClick();
        assertEquals(1, clicks);
        assertFalse(activity.isFinishing());

        titleBar.setTitleBarWithLeftImage("title", (TitleBarWhite.TitleBarListener) () -> false);
        titleBar.mLeftImage.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leftImageListenerAloneDecidesWhatBackDoes() {
        // callers of setUpLeftImage go back themselves (e.g. through an unsaved-changes prompt)
        titleBar.setUpLeftImage(() -> {
            clicks++;
            return false;
        });
        titleBar.mLeftImage.performClick();
        assertEquals(1, clicks);
        assertFalse(activity.isFinishing());
    }
}
