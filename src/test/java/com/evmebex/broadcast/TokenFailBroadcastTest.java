package com.evmebex.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.UserSession;
import app.start.StartCommand;

/**
 * After the login a token failure from a server (a chat text refused as unauthorised) signs the user out,
 * closes the screens and opens the login screen; a screen that was resumed twice and closed takes no part in it.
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

    @Test
    public void aClosedScreenThatWasResumedTwiceDoesNotAnswerATokenFailure() throws Exception {
        app.login();
        // the add-friend page goes to the background, comes back and closes
        app.top(MainActivity.class).openAddFriend();
        app.settle();
        app.steps("home back");
        app.link("evmebex://privateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        app.api.answer("/api/messages/send", 401, "{\"errcode\":401,\"errmsg\":\"token expired\"}");
        app.steps("type:et_chat=hello there tap:发送");

        assertTrue(app.await(() -> app.top() instanceof RegisterAndLoginActivity));
        app.settle();
        // the two open screens (home and the chat) answer it, each opening the login screen; the closed page does not
        assertEquals(2, AppManager.getAppManager().activityStack.stream().filter(a -> a instanceof RegisterAndLoginActivity).count());
    }
}
