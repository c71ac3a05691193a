package com.evmebex.android.relogins.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.evmebex.android.R;
import com.evmebex.android.main.activity.AccountSecurityActivity;
import com.evmebex.android.relogins.activity.UpdataPassWordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.order.OrderApiStub;
import app.start.StartCommand;

/**
 * A user with a password (the server's user settings say so) changes it from the account screen; two different
 * new passwords are refused, and without the old one the button takes no tap.
 */
@RunWith(RobolectricTestRunner.class)
public class RePassWordFragmentTest {
    private static final String RESET = "/services/v2/appv2/loyouser/ResetPassword";

    @Rule
    public final StartCommand app = new StartCommand();

    /** Logs in as a user with a password, opens the account screen's password row and types the old and the new password. */
    private void changePassword(String old, String repeated) throws Exception {
        app.start();
        app.api.answer("/services/v2/appv2/apiList/userSysConfig", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"isGuide\":0,"
                + "\"userinfo\":{\"user_id\":\"10001\",\"username\":\"Ada\",\"unique_phone\":\"13800000000\",\"hasPwd\":1}}}");
        app.steps(StartCommand.LOGIN).link("evmebex://accountSecurity").tap("@id/password_layout")
                .steps("type:et_edit1=" + old + " type:et_edit2=newpass1 type:et_edit3=" + repeated + " tap:@id/tv_constraint_edit3_complete");
    }

    private boolean toasted(String text) {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> text.equals(((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString()));
    }

    @Test
    public void theOldAndNewPasswordsAreSentAndTheScreenCloses() throws Exception {
        changePassword("oldpass1", "newpass1");

        app.top(AccountSecurityActivity.class);
        assertTrue(toasted("修改密码成功"));
        Map<String, String> sent = OrderApiStub.form(app.api.requests().stream().filter(r -> r.path.equals(RESET)).findFirst().get().query);
        assertEquals("3", sent.get("type"));
        // both passwords leave the phone encoded, and differently
        assertFalse(sent.get("password").isEmpty());
        assertNotEquals("newpass1", sent.get("password"));
        assertNotEquals("oldpass1", sent.get("old_password"));
        assertNotEquals(sent.get("password"), sent.get("old_password"));
    }

    @Test
    public void twoDifferentNewPasswordsAreRefused() throws Exception {
        changePassword("oldpass1", "newpass2");

        app.top(UpdataPassWordActivity.class);
        assertTrue(toasted("2次密码输入不一致"));
        assertTrue(app.api.requests().stream().noneMatch(r -> r.path.equals(RESET)));
    }

    @Test
    public void withoutTheOldPasswordTheButtonTakesNoTap() throws Exception {
        changePassword("", "newpass1");

        app.top(UpdataPassWordActivity.class);
        assertTrue(app.api.requests().stream().noneMatch(r -> r.path.equals(RESET)));
    }
}
