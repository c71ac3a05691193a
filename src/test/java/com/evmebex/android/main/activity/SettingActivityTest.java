package com.evmebex.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evmebex.oss.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** The settings screen: its rows open the settings screens, and logging out asks the server and ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private static final String LOGOUT = "/services/v2/appv2/profile/logout";

    private ApiStubServer server;
    private ActivityController<SettingActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        UserSession.setHxUserId("7");
        UserSession.setHxUserToken("tok");
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    private static boolean asked(ApiStubServer server, String path) {
        List<ApiStubServer.Request> requests = server.requests();
        return requests.stream().anyMatch(r -> r.path.equals(path));
    }

    @Test
    public void theRowsOpenTheirScreensAndLoggingOutEndsTheSession() {
        server.answer(LOGOUT, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity screen = controller.get();

        int[] rows = {R.id.ll_about, R.id.ll_account_security, R.id.ll_msg_prompt, R.id.ll_private_setting,
                R.id.ll_setting_feed_back};
        Class<?>[] opened = {AboutActivity.class, AccountSecurityActivity.class, MsgPromptActivity.class,
                PrivateSettingActivity.class, GameFeedBackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            screen.findViewById(rows[i]).performClick();
            assertEquals(opened[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }

        screen.findViewById(R.id.ll_login_out).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        OrderApiStub.await(() -> asked(server, LOGOUT) && !UserSession.isLoggedIn());

        ApiStubServer.Request sent = server.requests().stream().filter(r -> r.path.equals(LOGOUT)).findFirst().get();
        assertTrue(sent.query, sent.query.contains("user_id=7"));
        assertFalse(UserSession.isLoggedIn());
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.evmebex.android.relogins.activity.RegisterAndLoginActivity", login.getComponent().getClassName());
    }
}
