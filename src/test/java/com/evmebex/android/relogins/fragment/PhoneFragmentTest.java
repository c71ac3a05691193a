package com.evmebex.android.relogins.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.android.relogins.activity.UpdataPassWordActivity;
import com.evmebex.oss.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.config.UserSession;
import app.cache.MmkvHelper;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.gift.AppStart;

/** Job 14: a user who forgot the password proves the phone by code on the login screen's "forgot password" page, sets a new one and is logged in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneFragmentTest {

    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        AppStart.database();
        UserSession.setHxUserId("");
    }

    @After
    public void tearDown() {
        AppStart.closeScreens();
        server.stop();
    }

    @Test
    public void aNewPasswordIsSetAfterTheCodeAndHomeOpens() {
        server.answer("/services/v2/appv2/loyouser/forgetValidateCode", "{\"errcode\":0,\"data\":{\"use_type\":\"1\"}}");
        server.answer("/services/v2/appv2/loyouser/getBindCode", "{\"errcode\":0,\"data\":{}}");
        server.answer("/services/v2/appv2/loyouser/validateCode", "{\"errcode\":0,\"data\":{}}");
        server.answer("/services/v2/appv2/loyouser/ResetPassword", "{\"errcode\":0,\"data\":{\"token\":\"tk\",\"password\":\"pw\","
                + "\"userinfo\":{\"user_id\":\"1001\",\"phone\":\"13800000000\"}}}");

        RegisterAndLoginActivity login = AppStart.open(RegisterAndLoginActivity.class, new Intent());
        login.findViewById(R.id.tv_switch_other_login_mode).performClick();
        login.findViewById(R.id.tv_forget_password).performClick();
        UpdataPassWordActivity forgot = AppStart.open(UpdataPassWordActivity.class, shadowOf(login).getNextStartedActivity());

        ((EditText) forgot.findViewById(R.id.accout_et)).setText("13800000000");
        // the number's check answers that it has a password
        PhoneFragment page = (PhoneFragment) forgot.getSupportFragmentManager().findFragmentById(R.id.fl_root_container);
        OrderApiStub.await(() -> page.mValidateResult != null);
        forgot.findViewById(R.id.tv_get_num).performClick();
        OrderApiStub.await(() -> OrderApiStub.query(server, "/services/v2/appv2/loyouser/getBindCode") != null);
        assertEquals("+8613800000000", OrderApiStub.query(server, "/services/v2/appv2/loyouser/getBindCode").get("identity"));

        ((EditText) forgot.findViewById(R.id.vifycode_et)).setText("2468");
        forgot.findViewById(R.id.next_btn).performClick();
        OrderApiStub.await(() -> forgot.findViewById(R.id.et_edit1) != null);
        assertEquals("2468", OrderApiStub.query(server, "/services/v2/appv2/loyouser/validateCode").get("code"));

        ((EditText) forgot.findViewById(R.id.et_edit1)).setText("newpass1");
        forgot.findViewById(R.id.tv_constraint_edit3_complete).performClick();
        OrderApiStub.await(() -> shadowOf(forgot).peekNextStartedActivity() != null);

        Map<String, String> reset = OrderApiStub.query(server, "/services/v2/appv2/loyouser/ResetPassword");
        assertEquals("1", reset.get("type"));
        assertNotEquals("newpass1", reset.get("password"));
        assertEquals("1001", UserSession.getHxUserId());
        assertEquals(MainActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoStoredLoginTheCountryCodeShowsChinas() {
        // the password screen of a signed-in user opens this page without a stored login code
        MmkvHelper.saveString("login_code", "");
        UpdataPassWordActivity forgot = AppStart.open(UpdataPassWordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdataPassWordActivity.class).putExtra("mFrom_where", 7));
        assertEquals("+86", ((TextView) forgot.findViewById(R.id.dt_phone)).getText().toString());
    }
}
