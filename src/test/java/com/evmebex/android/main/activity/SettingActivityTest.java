package com.evmebex.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.oss.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.velnedor.SchemeRouter;

/** The settings screen: its rows open the settings, about, security, message-prompt and feedback screens; its switches are kept per user. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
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

    @Test
    public void theRowsOpenTheirScreensAndASwitchIsKeptForTheUser() {
        // the settings link of the me page opens the screen
        android.app.Activity me = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        assertTrue(SchemeRouter.dispatch(me, "evmebex://mySetting", null));
        controller = Robolectric.buildActivity(SettingActivity.class, shadowOf(me).getNextStartedActivity()).setup();
        SettingActivity screen = controller.get();

        int[] rows = {R.id.ll_about, R.id.ll_account_security, R.id.ll_msg_prompt, R.id.ll_private_setting,
                R.id.ll_setting_feed_back};
        Class<?>[] opened = {AboutActivity.class, AccountSecurityActivity.class, MsgPromptActivity.class,
                PrivateSettingActivity.class, GameFeedBackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            screen.findViewById(rows[i]).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(opened[i].getName(), next.getComponent().getClassName());
            if (i < 3) {
                // the about, account-security and message-prompt screens open
                ActivityController<?> shown = Robolectric.buildActivity((Class<? extends android.app.Activity>) opened[i], next).setup();
                assertFalse(opened[i].getName(), shown.get().isFinishing());
                shown.destroy();
            }
        }

        // a switch is kept per user: the next opening shows it as left
        assertTrue(MmkvHelper.getBooleanOrDefault("set_chatroom_big_gift_show_sp7", true));
        screen.findViewById(R.id.ll_chatroom_big_gift_show).performClick();
        assertFalse(MmkvHelper.getBooleanOrDefault("set_chatroom_big_gift_show_sp7", true));
        controller.destroy();
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals(R.drawable.switch_off, shadowOf(controller.get().bigGiftSwitch.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loggingOutReachesTheLoginScreenAndForgetsTheUser() {
        server.answer("/services/v2/appv2/profile/logout", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity screen = controller.get();

        screen.findViewById(R.id.ll_login_out).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        OrderApiStub.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        boolean asked = false;
        for (ApiStubServer.Request request : server.requests()) {
            asked |= request.path.equals("/services/v2/appv2/profile/logout");
        }
        assertTrue(asked);
        assertEquals(RegisterAndLoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", UserSession.getHxUserId());
        assertEquals("", UserSession.getHxUserToken());
    }
}
