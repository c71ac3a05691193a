package com.evmebex.android.relogins.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.order.OrderApiStub;
import app.start.StartCommand;

/** A logged-in user binds a new phone from the account screen; the app then logs out to the login screen with the new number. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneFragmentTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aNewPhoneIsBoundAndTheUserLogsInAgain() throws Exception {
        app.login().link("evmebex://accountSecurity").tap("@id/reset_password_layout")
                .steps("type:et_phone=13900000000 tap:@id/tv_sms");
        assertEquals("+8613900000000", OrderApiStub.query(app.api, "/services/v2/appv2/loyouser/getBindCode").get("identity"));

        // the user confirms the change in the dialog
        app.steps("type:et_code=5678 tap:@id/tv_next tap:继续绑定");
        Map<String, String> sent = OrderApiStub.query(app.api, "/services/v2/appv2/profile/bindPhone");
        assertEquals("+8613900000000", sent.get("identity"));
        assertEquals("5678", sent.get("code"));
        assertEquals("10001", sent.get("user_id"));
        app.top(RegisterAndLoginActivity.class);
        assertFalse(UserSession.isLoggedIn());
        assertEquals("13900000000", MmkvHelper.getStringOrDefault("login_phone", ""));
    }
}
