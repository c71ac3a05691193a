/*
 * Logs in through the StartCommand rule and finds the first recorded request to the newLogin path.
 * It parses that request's form body and decodes the fields a2 and a3 with DESUtils, then compares
 * them with what PhoneInfo reads from the same context.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.evmebex.android.lib.utils.DESUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.device.id.PhoneInfo;
import app.order.OrderApiStub;
import app.start.StartCommand;

/** The login tells the server which device logs in: the phone's ids, as the app reads them, each DES-encoded. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void theLoginCarriesTheDevicesIds() throws Exception {
        app.login();
        // findFirst().get() throws if no login request reached that path, so the test fails here
        // rather than on a null map.
        Map<String, String> login = OrderApiStub.form(app.api.requests().stream()
                .filter(r -> r.path.equals("/services/v2/appv2/loyouser/newLogin")).findFirst().get().body);
        Context context = RuntimeEnvironment.getApplication();
        // Without this check, the a3 comparison would pass if both sides were empty.
        assertFalse(PhoneInfo.getImeiOrDefault(context).isEmpty());
        assertEquals(PhoneInfo.getImeiOrDefault(context), DESUtils.decode("YOUR_DES_KEY", login.get("a3")));
        assertEquals(PhoneInfo.getDeviceIdFromContext(context), DESUtils.decode("YOUR_DES_KEY", login.get("a2")));
    }
}
