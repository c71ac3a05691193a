/*
 * Walks the forgot-password flow through three stubbed requests: getBindCode sends a code,
 * validateCode checks it, and ResetPassword sends the new password with type 1. Each test
 * registers its answers before the steps that trigger them. The first test ends logged in on home.
 * The second gets an empty token and stays on the page with no user stored. The last test empties
 * the stored login code after logging in and checks that the page's country code falls back to
 * +86.
 */
package com.evmebex.android.relogins.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.android.relogins.activity.UpdataPassWordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.order.OrderApiStub;
import app.start.StartCommand;

/** From the start: a user who forgot the password proves the phone by code on the login screen's "forgot password" page, sets a new one and is logged in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneFragmentTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aNewPasswordIsSetAfterTheCodeAndHomeOpens() throws Exception {
        app.start();
        // the number's check answers that it has a password
        app.api.answer("/services/v2/appv2/loyouser/forgetValidateCode", "{\"errcode\":0,\"data\":{\"use_type\":\"1\"}}");
        app.api.answer("/services/v2/appv2/loyouser/validateCode", "{\"errcode\":0,\"data\":{}}");
        // The reset answer carries a token and user 10001, which the test later expects as the
        // stored user id.
        app.api.answer("/services/v2/appv2/loyouser/ResetPassword", "{\"errcode\":0,\"data\":{\"token\":\"im-token-10001\","
                + "\"password\":\"pw\",\"userinfo\":{\"user_id\":\"10001\",\"phone\":\"13800000000\"}}}");
        // The forgot-password link sits on the password login mode, so the test switches mode
        // first.
        app.steps("tap:Agree tap:@id/tv_switch_other_login_mode tap:@id/tv_forget_password");
        app.top(UpdataPassWordActivity.class);

        app.steps("type:accout_et=13800000000 tap:@id/tv_get_num");
        assertEquals("+8613800000000", OrderApiStub.query(app.api, "/services/v2/appv2/loyouser/getBindCode").get("identity"));
        app.steps("type:vifycode_et=2468 tap:@id/next_btn");
        assertEquals("2468", OrderApiStub.query(app.api, "/services/v2/appv2/loyouser/validateCode").get("code"));

        app.steps("type:et_edit1=newpass1 tap:@id/tv_constraint_edit3_complete");
        Map<String, String> reset = OrderApiStub.query(app.api, "/services/v2/appv2/loyouser/ResetPassword");
        // This flow sends type 1, whereas the account screen's password change in
        // RePassWordFragmentTest sends 3.
        assertEquals("1", reset.get("type"));
        // This only checks that the typed text was not sent as is; no particular encoding is
        // checked.
        assertNotEquals("newpass1", reset.get("password"));
        assertEquals("10001", UserSession.getHxUserId());
        app.top(MainActivity.class);
    }

    /** An answer to the new password whose token is empty logs no one in: the page stays. */
    @Test
    public void anAnswerWithAnEmptyTokenLogsNoOneIn() throws Exception {
        app.start();
        app.api.answer("/services/v2/appv2/loyouser/forgetValidateCode", "{\"errcode\":0,\"data\":{\"use_type\":\"1\"}}");
        app.api.answer("/services/v2/appv2/loyouser/validateCode", "{\"errcode\":0,\"data\":{}}");
        // Same answer as the first test except that the token is empty.
        app.api.answer("/services/v2/appv2/loyouser/ResetPassword", "{\"errcode\":0,\"data\":{\"token\":\"\","
                + "\"password\":\"pw\",\"userinfo\":{\"user_id\":\"10001\",\"phone\":\"13800000000\"}}}");
        app.steps("tap:Agree tap:@id/tv_switch_other_login_mode tap:@id/tv_forget_password");
        app.steps("type:accout_et=13800000000 tap:@id/tv_get_num type:vifycode_et=2468 tap:@id/next_btn");
        app.steps("type:et_edit1=newpass1 tap:@id/tv_constraint_edit3_complete");

        // The reset request still goes out; only the login after it does not happen.
        assertEquals("1", OrderApiStub.query(app.api, "/services/v2/appv2/loyouser/ResetPassword").get("type"));
        assertEquals("", UserSession.getHxUserId());
        app.top(UpdataPassWordActivity.class);
    }

    @Test
    public void withNoStoredLoginTheCountryCodeShowsChinas() throws Exception {
        app.start();
        // The settings answer with hasPwd 1 is registered before the login so that it is the one
        // the app receives.
        app.api.answer("/services/v2/appv2/apiList/userSysConfig", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"isGuide\":0,"
                + "\"userinfo\":{\"user_id\":\"10001\",\"username\":\"Ada\",\"unique_phone\":\"13800000000\",\"hasPwd\":1}}}");
        app.steps(StartCommand.LOGIN);
        // a user signed in another way (WeChat) has no stored login code; the password screen's "forgot password" opens the page
        MmkvHelper.saveString("login_code", "");
        app.link("evmebex://accountSecurity").tap("@id/password_layout").tap("忘记密码");
        app.top(UpdataPassWordActivity.class);
        // With login_code emptied, the page shows +86 instead of an empty code.
        assertEquals("+86", ((TextView) app.find("@id/dt_phone")).getText().toString());
    }
}
