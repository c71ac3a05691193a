/*
 * Walks a login whose user-settings answer has an empty unique_phone, which ends on
 * ReBindPhoneActivity, then requests a code and submits it, checking each request's query fields
 * and expecting home to open.
 */
package com.evmebex.android.me.activity;

import static org.junit.Assert.assertEquals;

import com.evmebex.android.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.order.OrderApiStub;
import app.start.StartCommand;

/** A user without a phone (the server's user settings give none) is sent from home to bind one, binds it by code and goes back home. */
@RunWith(RobolectricTestRunner.class)
public class ReBindPhoneActivityTest {
    /**
     * The user-settings path, answered twice with a different phone.
     */
    private static final String CONFIG = "/services/v2/appv2/apiList/userSysConfig";

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aPhoneIsBoundByCodeAndHomeOpens() throws Exception {
        // The app is started first, then the answer is set before the login steps, so the login's
        // settings fetch already sees an empty phone.
        app.start();
        app.api.answer(CONFIG, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"isGuide\":0,"
                + "\"userinfo\":{\"user_id\":\"10001\",\"username\":\"Ada\",\"unique_phone\":\"\"}}}");
        app.steps(StartCommand.LOGIN);
        app.await(() -> app.top() instanceof ReBindPhoneActivity);

        app.steps("type:phoneInput=13900000000 tap:@id/sendCodeButton");
        // The phone typed as 13900000000 goes out with the prefix +86, as +8613900000000.
        assertEquals("+8613900000000", OrderApiStub.query(app.api, "/services/v2/appv2/loyouser/getBindCode").get("identity"));
        // bound, the server's user settings give the phone
        app.api.answer(CONFIG, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"isGuide\":0,"
                + "\"userinfo\":{\"user_id\":\"10001\",\"username\":\"Ada\",\"unique_phone\":\"13900000000\"}}}");
        // The code 5678 is sent along with the bound phone and the user id.
        app.steps("type:codeInput=5678 tap:@id/submitButton");
        Map<String, String> sent = OrderApiStub.query(app.api, "/services/v2/appv2/profile/bindPhone");
        assertEquals("+8613900000000", sent.get("identity"));
        assertEquals("5678", sent.get("code"));
        assertEquals("10001", sent.get("user_id"));
        // With the phone now bound, the flow ends on home.
        app.top(MainActivity.class);
    }
}
