/*
 * Checks that the Robolectric application is MyApplication and that AppMaster exposes its context,
 * gateway address and version. It also checks that onAccountChanged replaces the gateway address.
 * A second test saves a login through the long positional saveLoginInfo call, reads it back
 * through UserSession and AppMaster, and then verifies that logout clears it.
 */
package com.evmebex.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.TagUtils;

import app.cache.MmkvHelper;
import app.config.UserSession;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsFromTheManifestAndAnswersThroughAppMaster() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        assertSame(app, AppMaster.getInstance().getAppContext());
        // This address and the version below come from the app's configuration, before any account
        // change.
        assertEquals("http://127.0.0.1:8080", AppMaster.getInstance().getServiceAddr());
        assertEquals("1.0.0", AppMaster.getInstance().getVersionName());
        // the environment screen hands a new gateway to the running app
        app.onAccountChanged("http://127.0.0.1:9000/");
        assertEquals("http://127.0.0.1:9000/", AppMaster.getInstance().getServiceAddr());
    }

    @Test
    public void loginInfoMakesTheSessionAndLogoutEndsIt() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The argument order matters: "1001" becomes the user id, "access-token" the access token,
        // and "2" the sex read back as the integer 2.
        app.saveLoginInfo("1001", "name", "chat-token", "access-token", new ArrayList<>(), "77", "0",
                "13800000000", "u-1", "", "", "2", "{\"id\":3,\"expired_at\":4102444800}", "", "");
        assertTrue(UserSession.isLoggedIn());
        assertEquals("1001", AppMaster.getInstance().getUserId_2());
        assertEquals("access-token", UserSession.getAccessToken());
        assertEquals(2, UserSession.getUserSex());

        // The logout is tagged "user_logout" through TagUtils before it is passed in.
        app.logout(TagUtils.logoutTag("user_logout"));
        assertFalse(UserSession.isLoggedIn());
        // The user id reads back as an empty string, not null, once the session ends.
        assertEquals("", AppMaster.getInstance().getUserId_2());
        // the access token, kept under the user's id, goes with the session
        assertEquals("", MmkvHelper.getStringOrDefault("access_token1001", ""));
    }
}
