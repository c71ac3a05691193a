package app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.evmebex.im.sdk.bean.IMServer;
import com.evmebex.im.sdk.bean.SocketHost;
import com.evmebex.im.sdk.service.IMPushService;
import com.evmebex.im.sdk.util.IMConfigToolkit;
import com.evmebex.im.sdk.util.IMServerUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import app.im.stub.ImStubServer;
import app.push.PushServiceClient;
import im.connect.ConnectionManager;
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
        server = new ImStubServer().start(0);
        IMServerUtils.currentServer = new IMServer();
        IMServerUtils.socketHost = new SocketHost("127.0.0.1", server.getPort());
        Application app = RuntimeEnvironment.getApplication();
        IMPushService service = Robolectric.buildService(IMPushService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, IMPushService.class), service.onBind(new Intent()));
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
}
