package com.evmebex.android.relogins.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evmebex.android.main.activity.AccountSecurityActivity;
import com.evmebex.android.relogins.activity.UpdataPassWordActivity;
import com.evmebex.oss.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.gift.AppStart;
import app.velnedor.SchemeRouter;

/** Job 16: a user with a password changes it from the account screen; two different new passwords are refused. */
@RunWith(RobolectricTestRunner.class)
public class RePassWordFragmentTest {

    private ApiStubServer server;
    private UpdataPassWordActivity screen;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        UserSession.setHxUserId("1001");
        UserSession.setHxUserToken("tk");
        UserSession.setHasPwd(1);
        // the account-security link of the settings opens the account screen
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(SchemeRouter.dispatch(settings, "evmebex://accountSecurity", null));
        AccountSecurityActivity account = AppStart.open(AccountSecurityActivity.class, shadowOf(settings).getNextStartedActivity());
        account.findViewById(R.id.password_layout).performClick();
        screen = AppStart.open(UpdataPassWordActivity.class, shadowOf(account).getNextStartedActivity());
        ((EditText) screen.findViewById(R.id.et_edit1)).setText("oldpass1");
        ((EditText) screen.findViewById(R.id.et_edit2)).setText("newpass1");
    }

    @After
    public void tearDown() {
        AppStart.closeScreens();
        server.stop();
    }

    private String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void theOldAndNewPasswordsAreSentAndTheScreenCloses() {
        server.answer("/services/v2/appv2/loyouser/ResetPassword", "{\"errcode\":0,\"data\":{}}");
        ((EditText) screen.findViewById(R.id.et_edit3)).setText("newpass1");
        screen.findViewById(R.id.tv_constraint_edit3_complete).performClick();
        OrderApiStub.await(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals("修改密码成功", lastToast());
        Map<String, String> sent = OrderApiStub.form(server.requests().get(server.requests().size() - 1).query);
        assertEquals("3", sent.get("type"));
        // both passwords leave the phone encoded, and differently
        assertFalse(sent.get("password").isEmpty());
        assertNotEquals("newpass1", sent.get("password"));
        assertNotEquals("oldpass1", sent.get("old_password"));
        assertNotEquals(sent.get("password"), sent.get("old_password"));
    }

    @Test
    public void twoDifferentNewPasswordsAreRefused() {
        ((EditText) screen.findViewById(R.id.et_edit3)).setText("newpass2");
        screen.findViewById(R.id.tv_constraint_edit3_complete).performClick();

        assertEquals("2次密码输入不一致", lastToast());
        assertTrue(server.requests().isEmpty());
        assertFalse(screen.isFinishing());
    }
}
