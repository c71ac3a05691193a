package app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.MmkvHelper;
import app.push.PushServiceClient;
import app.start.StartCommand;

/**
 * The login's IM start connects to the IM server and signs in with the user's token, and the app's IM
 * helper hears it; when the connection drops the app connects and signs in again.
 */
@RunWith(RobolectricTestRunner.class)
public class ImConnectionTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void theLoginSignsInToTheImAndADroppedConnectionSignsInAgain() throws Exception {
        app.login();
        assertTrue(app.await(() -> app.im.isSignedIn("10001") && MmkvHelper.getIntOrDefault("im_connect_state", 0) == 2));
        assertEquals(1, app.im.logins.size());

        app.im.drop("10001");
        assertTrue(app.await(() -> app.im.isSignedIn("10001")));
        assertEquals(2, app.im.logins.size());
    }

    @Test
    public void aPingLeavesTheConnectionSignedIn() throws Exception {
        app.login();
        assertTrue(app.await(() -> app.im.isSignedIn("10001")));
        PushServiceClient.getInstance().getRemoteService().ping();
        app.settle();
        assertTrue(app.im.isSignedIn("10001"));
        assertEquals(1, app.im.logins.size());
    }
}
