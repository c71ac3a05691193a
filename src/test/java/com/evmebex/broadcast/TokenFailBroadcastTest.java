package com.evmebex.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.UserSession;

/** Job 32: a token failure, broadcast as the network layer does it, signs the user out and closes the screen in front. */
@RunWith(RobolectricTestRunner.class)
public class TokenFailBroadcastTest {

    @Test
    public void aTokenFailureSignsOutAndClosesTheScreen() {
        UserSession.setHxUserId("42");
        UserSession.setHxUserToken("token");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AppManager.getAppManager().addActivity(screen);
        BroadcastCenter.getInstance().registerReceiver(new TokenFailBroadcast(), "ACTION_TOKEN_FAIL");

        BroadcastCenter.getInstance().action("ACTION_TOKEN_FAIL").broadcast();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", UserSession.getHxUserId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withNoScreenTheSessionStays() {
        UserSession.setHxUserId("42");
        AppManager.getAppManager().finishAllActivity();

        new TokenFailBroadcast().onReceive(Robolectric.buildActivity(Activity.class).get(), null);

        assertEquals("42", UserSession.getHxUserId());
    }
}
