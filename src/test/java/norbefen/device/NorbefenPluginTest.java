/*
 * Calls NorbefenPlugin's onMethodCall directly with a Result that records each answer in order.
 * The test checks the platform string, a non-empty device id that is the same on both calls, the
 * wake lock through a release-first, acquire-twice, release-once sequence, and the fallback for an
 * unknown method.
 */
package norbefen.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** The "norbefen" device plugin, called as the Dart side calls it: the platform, the device id and the screen's wake lock. */
@RunWith(RobolectricTestRunner.class)
public class NorbefenPluginTest {

    /**
     * Answers in call order, so answers.get(1) and get(2) are the two device id calls.
     */
    private final List<Object> answers = new ArrayList<>();

    private final MethodChannel.Result result = new MethodChannel.Result() {
        @Override
        public void success(Object value) {
            answers.add(value);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answers.add("error " + errorCode);
        }

        @Override
        public void notImplemented() {
            answers.add("notImplemented");
        }
    };

    @Test
    public void dartGetsThePlatformAndDeviceAndHoldsTheScreenOnOnce() {
        NorbefenPlugin plugin = new NorbefenPlugin();
        // Only the application context is real; the other two binding arguments are null.
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), null, null));

        plugin.onMethodCall(new MethodCall("getPlatformVersion", null), result);
        plugin.onMethodCall(new MethodCall("getAndroidId", null), result);
        plugin.onMethodCall(new MethodCall("getAndroidId", null), result);
        // Expects the word "Android" followed by a space and the release string from
        // Build.VERSION.
        assertEquals("Android " + Build.VERSION.RELEASE, answers.get(0));
        // The message argument shows the actual answer if the check fails.
        assertTrue(String.valueOf(answers.get(1)), answers.get(1) instanceof String && !((String) answers.get(1)).isEmpty());
        // the device keeps its id
        assertEquals(answers.get(1), answers.get(2));

        // release before any acquire, then two acquires: one hold, ended by one release
        plugin.onMethodCall(new MethodCall("wakeLockRelease", null), result);
        plugin.onMethodCall(new MethodCall("wakeLockAcquire", null), result);
        plugin.onMethodCall(new MethodCall("wakeLockAcquire", null), result);
        // The lock the shadow saw created most recently is taken to be the plugin's.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // One release is expected to end the hold, so the second acquire must not leave a second
        // count on this lock.
        plugin.onMethodCall(new MethodCall("wakeLockRelease", null), result);
        assertFalse(lock.isHeld());

        // An unknown method is expected to reach notImplemented, so the last answer is that
        // string.
        plugin.onMethodCall(new MethodCall("getBattery", null), result);
        assertEquals("notImplemented", answers.get(answers.size() - 1));
    }
}
