/*
 * Checks that the proxy plugin answers a "getProxyInfo" call from the JVM's http.proxyHost and
 * http.proxyPort properties, and that it sends the proxy to an event sink when a PROXY_CHANGE
 * broadcast arrives. A recording Result keeps each method answer in call order so the assertions
 * can index them. The properties are cleared after each test so no proxy leaks into later tests.
 */
package flutter.packages.native_proxy_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

@RunWith(RobolectricTestRunner.class)
public class NativeProxyInfoPluginTest {

    /**
     * Answers in call order: index 0 is the first onMethodCall, index 1 the second, and so on.
     */
    private final List<Object> answers = new ArrayList<>();

    /**
     * Turns each of the three outcomes into one list entry; an error keeps only its code, so it
     * can be compared as a plain string.
     */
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

    /**
     * System properties are shared by the whole JVM, so clearing them keeps a proxy set here out
     * of tests that run later in the same process.
     */
    @After
    public void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void dartGetsTheSystemProxyOnAskingAndAgainOnEachProxyChange() {
        NativeProxyInfoPlugin plugin = new NativeProxyInfoPlugin();
        // Only the application context is real here; the other two binding arguments are null.
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), null, null));

        // No property is set yet, so the first answer is expected to be null rather than a map.
        plugin.onMethodCall(new MethodCall("getProxyInfo", null), result);
        System.setProperty("http.proxyHost", "proxy.example");
        System.setProperty("http.proxyPort", "8080");
        // The port is set as the string "8080", and the answer is expected to hold it as the
        // integer 8080.
        plugin.onMethodCall(new MethodCall("getProxyInfo", null), result);
        // An unknown method name is expected to reach notImplemented, which becomes the third
        // answer.
        plugin.onMethodCall(new MethodCall("getBattery", null), result);
        assertNull(answers.get(0));
        assertEquals("proxy.example", ((Map<?, ?>) answers.get(1)).get("host"));
        assertEquals(8080, ((Map<?, ?>) answers.get(1)).get("port"));
        assertEquals("notImplemented", answers.get(2));

        List<Object> events = new ArrayList<>();
        plugin.onListen(null, new EventChannel.EventSink() {
            @Override
            public void success(Object event) {
                events.add(event);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
            }

            @Override
            public void endOfStream() {
            }
        });
        // "none" does not parse as a port, and the test expects the next event for this change to
        // be null.
        System.setProperty("http.proxyPort", "none");
        // setPackage limits the broadcast to the app's own package.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.action.PROXY_CHANGE")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // Robolectric delivers the broadcast on the main looper, so events stays empty until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly two events are expected: one with the host set earlier, then null once the port
        // no longer parses.
        assertEquals(2, events.size());
        assertEquals("proxy.example", ((Map<?, ?>) events.get(0)).get("host"));
        assertNull(events.get(1));
    }
}
