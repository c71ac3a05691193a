/*
 * Checks how DeviceIdentifier chooses the id it reports. A usable ANDROID_ID from the secure
 * settings is returned unchanged. An unusable one is replaced by a 36-character id that is kept in
 * app storage and returned again after the in-memory cache is dropped.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device id the app reports (DeviceIdentifier, as NorbefenPlugin's getAndroidId asks it). */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentifierTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test reads settings and storage again; without this the first test's cached id
        // would be returned and the ANDROID_ID written below would be ignored.
        DeviceIdentifier.cachedId = null;
    }

    @Test
    public void aRealAndroidIdIsTheDeviceId() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("9774d56d682e549c", DeviceIdentifier.getDeviceId(app));
    }

    @Test
    public void aZeroAndroidIdFallsBackToTheStoredInstallationId() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0000000000000000");
        String id = DeviceIdentifier.getDeviceId(app);
        assertNotEquals("0000000000000000", id);
        assertEquals(36, id.length());
        // the same id after the process forgets it: it is kept in app storage
        DeviceIdentifier.cachedId = null;
        assertEquals(id, DeviceIdentifier.getDeviceId(app));
    }

    @Test
    public void placeholderIdsAreInvalid() {
        assertTrue(DeviceIdentifier.INSTANCE.isInvalidId(""));
        assertTrue(DeviceIdentifier.INSTANCE.isInvalidId("unknown"));
        assertTrue(DeviceIdentifier.INSTANCE.isInvalidId("null"));
        // Zeros alone do not make an id invalid: "a0b0" is accepted, while "000", made only of
        // zeros, is rejected along with the empty, "unknown" and "null" strings.
        assertTrue(DeviceIdentifier.INSTANCE.isInvalidId("000"));
        assertEquals(false, DeviceIdentifier.INSTANCE.isInvalidId("a0b0"));
    }
}
