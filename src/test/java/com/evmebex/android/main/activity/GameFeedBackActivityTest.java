package com.evmebex.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.evmebex.oss.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.config.UserSession;
import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/**
 * Job 32: feedback sent from the settings screen is answered with an expired token; the screen's token receiver
 * signs the user out and closes the feedback screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GameFeedBackActivityTest {

    private ApiStubServer api;
    private ActivityController<SettingActivity> settings;
    private ActivityController<GameFeedBackActivity> feedback;

    @Before
    public void setUp() throws Exception {
        AppStart.images();
        api = OrderApiStub.start();
        UserSession.setHxUserId("42");
        UserSession.setHxUserToken("token");
    }

    @After
    public void tearDown() {
        if (feedback != null) feedback.pause().stop().destroy();
        if (settings != null) settings.pause().stop().destroy();
        api.stop();
    }

    @Test
    public void anExpiredTokenSignsOutAndClosesTheScreen() {
        api.answer("/services/v2/appv2/setting/newFeedBack", "{\"errcode\":-1002,\"errmsg\":\"token expired\"}");
        settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.get().findViewById(R.id.ll_setting_feed_back).performClick();
        feedback = Robolectric.buildActivity(GameFeedBackActivity.class, shadowOf(settings.get()).getNextStartedActivity()).setup();
        GameFeedBackActivity screen = feedback.get();

        ((EditText) screen.findViewById(R.id.et_content)).setText("The room list does not refresh.");
        screen.findViewById(R.id.title_bar_right_text).performClick();
        OrderApiStub.await(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals("", UserSession.getHxUserId());
    }
}
