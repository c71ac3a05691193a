/*
 * Runs the app from its start through the StartCommand rule, using step strings such as tap:label
 * and type:id=value, and records requests on a stub API. Each test taps through the agreement and
 * types a phone and a code or password. It then reads what reached the stub, the stored user id
 * and which activity is on top. toasted scans every toast shown so far for one whose toast_text
 * label matches.
 */
package com.evmebex.android.relogins.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.evmebex.android.R;
import com.evmebex.android.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.config.UserSession;
import app.order.OrderApiStub;
import app.start.StartCommand;

/** From the start: the login screen logs in by phone and SMS code or by password, stores the user and opens home. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndLoginActivityTest {
    private static final String LOGIN = "/services/v2/appv2/loyouser/newLogin";
    /**
     * A login answer for user 10001, the id the password test expects to find stored afterwards.
     */
    private static final String USER = "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"first\":\"0\",\"token\":\"im-token-10001\","
            + "\"password\":\"pw\",\"access_token\":\"access-10001\",\"userinfo\":{\"user_id\":\"10001\",\"username\":\"Ada\"}}}";

    @Rule
    public final StartCommand app = new StartCommand();

    /**
     * Every toast is expected to carry a view with a toast_text TextView. A toast without one
     * makes the lookup throw instead of returning false.
     */
    private boolean toasted(String text) {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> text.equals(((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString()));
    }

    @Test
    public void aPhoneAndItsCodeLogInStoreTheUserAndOpenHome() throws Exception {
        app.start().steps("tap:Agree type:phone=13800000000 tap:@id/agreeCheckBox tap:Get code");
        // The selected country code +86 is prefixed to the typed number in the identity sent to
        // getBindCode.
        assertEquals("+8613800000000", OrderApiStub.query(app.api, "/services/v2/appv2/loyouser/getBindCode").get("identity"));
        assertTrue(toasted("验证码已发送成功！"));

        app.steps("type:verify_pwd=1234 tap:Log in");
        // Takes the first request to the login path and decodes its form body, where the code and
        // phone travel as fields.
        Map<String, String> sent = OrderApiStub.form(app.api.requests().stream().filter(r -> r.path.equals(LOGIN)).findFirst().get().body);
        assertEquals("1234", sent.get("code"));
        assertEquals("+8613800000000", sent.get("phone"));
        assertEquals("10001", UserSession.getHxUserId());
        app.top(MainActivity.class);
    }

    @Test
    public void aPhoneWithAPasswordLogsInByPassword() throws Exception {
        app.start();
        app.api.answer("/services/v2/appv2/loyouser/forgetValidateCode", "{\"errcode\":0,\"data\":{\"use_type\":\"1\"}}");
        app.api.answer("/services/v2/appv2/loyouser/login", USER);
        app.steps("tap:Agree type:phone=13800000000 tap:@id/tv_switch_other_login_mode type:pwd=secret1 tap:@id/agreeCheckBox tap:Log in");

        Map<String, String> sent = OrderApiStub.query(app.api, "/services/v2/appv2/loyouser/login");
        assertEquals("+8613800000000", sent.get("identity"));
        // the password leaves the phone encoded
        assertFalse(sent.containsValue("secret1"));
        assertEquals("10001", UserSession.getHxUserId());
        app.top(MainActivity.class);
    }

    @Test
    public void anEmptyPhoneAShortCodeAndAWrongCodeAreRefused() throws Exception {
        app.start().steps("tap:Agree tap:@id/agreeCheckBox tap:Log in");
        assertTrue(toasted("请输入手机号"));

        // a code of three digits is not sent
        app.steps("type:phone=13800000000 tap:Get code type:verify_pwd=123 tap:Log in");
        // The check runs over every request so far, so no login call may have gone out at all.
        assertTrue(app.api.requests().stream().noneMatch(r -> r.path.equals(LOGIN)));

        app.api.answer(LOGIN, "{\"errcode\":1001,\"errmsg\":\"wrong code\"}");
        app.steps("type:verify_pwd=9999 tap:Log in");
        assertTrue(toasted("wrong code"));
        // An answer with error code 1001 leaves no user stored (an empty id), and the login screen
        // stays on top.
        assertEquals("", UserSession.getHxUserId());
        app.top(RegisterAndLoginActivity.class);
    }
}
