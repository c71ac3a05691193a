package com.evmebex.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.UserSession;
import app.start.StartCommand;

/**
 * After the login a token failure from a server (a chat text refused as unauthorised) signs the user out,
 * closes the screens and opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenFailBroadcastTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aTokenFailureSignsOutAndOpensTheLogin() throws Exception {
        app.login();
        app.link("evmebex://privateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        app.api.answer("/api/messages/send", 401, "{\"errcode\":401,\"errmsg\":\"token expired\"}");
        app.steps("type:et_chat=hello there tap:发送");

        assertTrue(app.await(() -> app.top() instanceof RegisterAndLoginActivity));
        assertEquals("", UserSession.getHxUserId());
    }
}
