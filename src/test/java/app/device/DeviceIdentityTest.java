package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device.id.DeviceId;
import app.order.OrderApiStub;
import app.start.StartCommand;

/** Job 21: logged in, the app registers this device for messages under the device id it builds from the phone's ids. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void theDeviceIsRegisteredUnderItsId() throws Exception {
        app.login();
        // signed in to the IM, the app registers the device
        assertTrue(app.await(() -> app.im.isSignedIn(app.data.getJSONObject("user").getString("user_id"))));
        String path = "/services/v2/appv2/imApi/deviceRegister";
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals(path))));
        String registered = OrderApiStub.form(app.api.requests().stream().filter(r -> r.path.equals(path)).findFirst().get().body).get("device_token");
        assertFalse(registered.isEmpty());
        assertEquals(DeviceId.getDeviceId(), registered);
    }
}
