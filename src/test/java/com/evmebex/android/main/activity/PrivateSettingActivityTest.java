package com.evmebex.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.evmebex.android.R;
import com.evmebex.widgets.CommonSwitchLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.velnedor.SchemeRouter;

/** The privacy settings screen against the API stand-in: it shows the stored switches and sends a flip. */
@RunWith(RobolectricTestRunner.class)
public class PrivateSettingActivityTest {
    private static final String GET = "/services/v1/user/GetPrivacyCfg";
    private static final String SET = "/services/v1/user/PrivacyCfg";

    private ApiStubServer server;
    private ActivityController<PrivateSettingActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        UserSession.setHxUserId("7");
    }

    @After
    public void tearDown() {
        // its token-failure receiver stays registered until the screen is destroyed
        controller.destroy();
        server.stop();
    }

    @Test
    public void theStoredSwitchesShowAndAFlipIsSentWithTheOthersUnchanged() {
        server.answer(GET, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"is_show_chatroom\":1,\"is_show_distance\":1,"
                + "\"is_show_near\":2,\"is_show_shb\":1,\"is_show_personal_rec_user\":1}}");
        server.answer(SET, "{\"errcode\":0,\"errmsg\":\"\",\"data\":null}");
        // the privacy-settings link of a page opens the screen
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(SchemeRouter.dispatch(page, "evmebex://privacySettings", null));
        controller = Robolectric.buildActivity(PrivateSettingActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        PrivateSettingActivity screen = controller.get();
        CommonSwitchLayout distance = screen.findViewById(R.id.distance_private);
        // the switches show from the start: wait for the stored settings to arrive
        OrderApiStub.await(() -> screen.getSetting() != null && distance.getVisibility() == View.VISIBLE);
        assertTrue(server.requests().get(0).body, server.requests().get(0).body.contains("user_id=7"));

        distance.mShowSwitch.performClick();
        OrderApiStub.await(() -> server.requests().size() == 2);

        String sent = server.requests().get(1).body;
        assertEquals(SET, server.requests().get(1).path);
        assertTrue(sent, sent.contains("is_show_distance=2") && sent.contains("is_show_chatroom=1")
                && sent.contains("is_show_near=2"));
    }
}
