package com.evmebex.android.relogins.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evmebex.android.main.activity.AccountSecurityActivity;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.android.relogins.activity.UpdataPassWordActivity;
import com.evmebex.oss.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.gift.AppStart;
import app.velnedor.SchemeRouter;

/** Job 15: a logged-in user binds a new phone from the account screen; the app then logs out to the login screen with the new number. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneFragmentTest {

    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        AppStart.database();
        UserSession.setHxUserId("1001");
        UserSession.setHxUserToken("tk");
    }

    @After
    public void tearDown() {
        AppStart.closeScreens();
        server.stop();
    }

    @Test
    public void aNewPhoneIsBoundAndTheUserLogsInAgain() {
        server.answer("/services/v2/appv2/loyouser/getBindCode", "{\"errcode\":0,\"data\":{}}");
        server.answer("/services/v2/appv2/profile/bindPhone", "{\"errcode\":0,\"data\":{}}");

        // the account-security link of the settings opens the account screen
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(SchemeRouter.dispatch(settings, "evmebex://accountSecurity", null));
        AccountSecurityActivity account = AppStart.open(AccountSecurityActivity.class, shadowOf(settings).getNextStartedActivity());
        account.findViewById(R.id.reset_password_layout).performClick();
        Intent opened = shadowOf(account).getNextStartedActivity();
        UpdataPassWordActivity bind = AppStart.open(UpdataPassWordActivity.class, opened);

        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900000000");
        bind.findViewById(R.id.tv_sms).performClick();
        OrderApiStub.await(() -> OrderApiStub.query(server, "/services/v2/appv2/loyouser/getBindCode") != null);
        assertEquals("+8613900000000", OrderApiStub.query(server, "/services/v2/appv2/loyouser/getBindCode").get("identity"));

        ((EditText) bind.findViewById(R.id.et_code)).setText("5678");
        bind.findViewById(R.id.tv_next).performClick();
        // the user confirms the change in the dialog
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        OrderApiStub.await(() -> shadowOf(bind).peekNextStartedActivity() != null);

        Map<String, String> sent = OrderApiStub.query(server, "/services/v2/appv2/profile/bindPhone");
        assertEquals("+8613900000000", sent.get("identity"));
        assertEquals("5678", sent.get("code"));
        assertEquals("1001", sent.get("user_id"));
        assertFalse(UserSession.isLoggedIn());
        assertEquals("13900000000", MmkvHelper.getStringOrDefault("login_phone", ""));
        assertEquals(RegisterAndLoginActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }
}
