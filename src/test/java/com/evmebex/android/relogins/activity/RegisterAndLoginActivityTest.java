package com.evmebex.android.relogins.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.oss.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.gift.AppStart;
import app.velnedor.SchemeRouter;

/** Job 14: the login screen logs in by phone and SMS code against the API stand-in, stores the user and opens home. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndLoginActivityTest {

    private static final String USER = "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"first\":\"0\",\"token\":\"tk\","
            + "\"password\":\"pw\",\"access_token\":\"at\",\"userinfo\":{\"user_id\":\"1001\",\"username\":\"Ann\","
            + "\"phone\":\"13800000000\"}}}";

    private ApiStubServer server;
    private ActivityController<RegisterAndLoginActivity> controller;
    private RegisterAndLoginActivity screen;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        UserSession.setHxUserId("");
        // the app's start opens the database (login keeps the user there)
        AppStart.database();
        server.answer("/services/v2/appv2/loyouser/forgetValidateCode", "{\"errcode\":0,\"data\":{\"use_type\":\"0\"}}");
        // the sign-up link of a page opens the login screen
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(SchemeRouter.dispatch(page, "evmebex://goSignup", null));
        controller = Robolectric.buildActivity(RegisterAndLoginActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        screen = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    private String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private String lastRequestTo(String path) {
        ApiStubServer.Request found = null;
        for (ApiStubServer.Request r : server.requests()) {
            if (r.path.equals(path)) {
                found = r;
            }
        }
        return found == null ? null : (found.body.isEmpty() ? found.query : found.body);
    }

    private void typePhoneAndGetCode() {
        ((EditText) screen.findViewById(R.id.phone)).setText("13800000000");
        screen.findViewById(R.id.tv_get_verify_code).performClick();
        OrderApiStub.await(() -> lastRequestTo("/services/v2/appv2/loyouser/getBindCode") != null);
    }

    @Test
    public void aPhoneAndItsCodeLogInStoreTheUserAndOpenHome() {
        server.answer("/services/v2/appv2/loyouser/getBindCode", "{\"errcode\":0,\"data\":{}}");
        server.answer("/services/v2/appv2/loyouser/newLogin", USER);

        typePhoneAndGetCode();
        assertTrue(lastRequestTo("/services/v2/appv2/loyouser/getBindCode").contains("identity=%2B8613800000000"));
        OrderApiStub.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码已发送成功！", lastToast());

        ((EditText) screen.findViewById(R.id.verify_pwd)).setText("1234");
        ((CheckBox) screen.findViewById(R.id.agreeCheckBox)).setChecked(true);
        screen.findViewById(R.id.next).performClick();
        OrderApiStub.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Map<String, String> sent = OrderApiStub.form(lastRequestTo("/services/v2/appv2/loyouser/newLogin"));
        assertEquals("1234", sent.get("code"));
        assertEquals("+8613800000000", sent.get("phone"));
        assertEquals("1001", UserSession.getHxUserId());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPhoneWithAPasswordLogsInByPassword() {
        server.answer("/services/v2/appv2/loyouser/forgetValidateCode", "{\"errcode\":0,\"data\":{\"use_type\":\"1\"}}");
        server.answer("/services/v2/appv2/loyouser/login", USER);

        ((EditText) screen.findViewById(R.id.phone)).setText("13800000000");
        screen.findViewById(R.id.tv_switch_other_login_mode).performClick();
        ((EditText) screen.findViewById(R.id.pwd)).setText("secret1");
        ((CheckBox) screen.findViewById(R.id.agreeCheckBox)).setChecked(true);
        screen.findViewById(R.id.next).performClick();
        OrderApiStub.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        String sent = lastRequestTo("/services/v2/appv2/loyouser/login");
        assertTrue(sent.contains("identity=%2B8613800000000"));
        // the password leaves the phone encoded
        assertFalse(sent.contains("secret1"));
        assertEquals("1001", UserSession.getHxUserId());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyPhoneAShortCodeAndAWrongCodeAreRefused() {
        CheckBox agree = screen.findViewById(R.id.agreeCheckBox);
        agree.setChecked(true);
        screen.findViewById(R.id.next).performClick();
        assertEquals("请输入手机号", lastToast());

        server.answer("/services/v2/appv2/loyouser/getBindCode", "{\"errcode\":0,\"data\":{}}");
        typePhoneAndGetCode();
        // a code of three digits is not sent
        ((EditText) screen.findViewById(R.id.verify_pwd)).setText("123");
        screen.findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(lastRequestTo("/services/v2/appv2/loyouser/newLogin"));

        server.answer("/services/v2/appv2/loyouser/newLogin", "{\"errcode\":1001,\"errmsg\":\"wrong code\"}");
        ((EditText) screen.findViewById(R.id.verify_pwd)).setText("9999");
        screen.findViewById(R.id.next).performClick();
        OrderApiStub.await(() -> lastRequestTo("/services/v2/appv2/loyouser/newLogin") != null && "wrong code".equals(lastToast()));
        assertEquals("wrong code", lastToast());
        assertEquals("", UserSession.getHxUserId());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
