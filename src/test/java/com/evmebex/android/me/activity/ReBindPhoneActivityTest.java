package com.evmebex.android.me.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.oss.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.gift.AppStart;

/** Job 16: a user without a phone, sent here by home (form 3), binds one by code and goes back home. */
@RunWith(RobolectricTestRunner.class)
public class ReBindPhoneActivityTest {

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
    public void aPhoneIsBoundByCodeAndHomeOpens() {
        server.answer("/services/v2/appv2/loyouser/getBindCode", "{\"errcode\":0,\"data\":{}}");
        server.answer("/services/v2/appv2/profile/bindPhone", "{\"errcode\":0,\"data\":{}}");
        ReBindPhoneActivity screen = AppStart.open(ReBindPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReBindPhoneActivity.class).putExtra("form", 3));

        ((EditText) screen.findViewById(R.id.phoneInput)).setText("13900000000");
        screen.findViewById(R.id.sendCodeButton).performClick();
        OrderApiStub.await(() -> OrderApiStub.query(server, "/services/v2/appv2/loyouser/getBindCode") != null);
        assertEquals("+8613900000000", OrderApiStub.query(server, "/services/v2/appv2/loyouser/getBindCode").get("identity"));

        ((EditText) screen.findViewById(R.id.codeInput)).setText("5678");
        screen.findViewById(R.id.submitButton).performClick();
        OrderApiStub.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Map<String, String> sent = OrderApiStub.query(server, "/services/v2/appv2/profile/bindPhone");
        assertEquals("+8613900000000", sent.get("identity"));
        assertEquals("5678", sent.get("code"));
        assertEquals("1001", sent.get("user_id"));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
