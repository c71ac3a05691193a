package app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.im.ImSdkHelper;
import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.im.sdk.util.IMConfigToolkit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.gift.AppStart;
import app.im.stub.ImStubServer;
import app.push.PushServiceClient;
import im.connect.ConnectionManager;
import listener.ListenerManager;
import state.IMState;

/**
 * Job 26: the app binds the IM service, which connects to the IM server and signs in with the stored IM
 * credentials.
 */
@RunWith(RobolectricTestRunner.class)
public class ImConnectionTest {

    private ImStubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.im();
    }

    @After
    public void tearDown() {
        ConnectionManager.getInstance().disconnect();
        server.stop();
    }

    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void bindingTheServiceConnectsAndSignsIn() throws Exception {
        server.setToken("1001", "im-token");
        IMConfigToolkit.putUserId("1001");
        IMConfigToolkit.putCookie("im-token");

        PushServiceClient.getInstance().bind();
        await(() -> IMState.isLoggedIn());

        assertTrue(server.isSignedIn("1001"));
        assertTrue(IMState.isLoggedIn());
        assertEquals(1, server.logins.size());
    }

    /** Home's IM start (MainActivity.initImPush) signs in with the stored token; the app's IM helper hears it. */
    @Test
    public void homesImStartSignsInAndTheAppsHelperHearsIt() throws Exception {
        UserSession.setHxUserId("1001");
        MmkvHelper.saveString("access_token1001", "im-token");
        server.setToken("1001", "im-token");
        IMConfigToolkit.putUserId("1001");
        ImSdkHelper helper = MyApplication.getInstance().getOrCreateImSdkHelper();
        try {
            assertTrue(MainActivity.initImPush());
            await(() -> IMState.isLoggedIn() && MmkvHelper.getIntOrDefault("im_connect_state", 0) == 2);

            assertTrue(server.isSignedIn("1001"));
            assertEquals(2, MmkvHelper.getIntOrDefault("im_connect_state", 0));
        } finally {
            // the helper is the application's, and this test's application goes
            ListenerManager.getInstance().removeListener(helper);
            // the client stays bound to this test's IM service
            PushServiceClient.instance = null;
        }
    }
}
