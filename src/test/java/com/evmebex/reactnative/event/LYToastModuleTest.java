/*
 * Checks that the toast module from the app's React package shows a JS message in the app's own
 * toast layout. The module is picked from the package by its JS name and called with its own LONG
 * constant, and the main looper is idled before the latest toast is read.
 */
package com.evmebex.reactnative.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.evmebex.android.R;
import com.evmebex.reactnative.RNApplication;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LYToastModuleTest {

    @Test
    public void jsShowsItsMessageInTheAppToastForTheGivenDuration() {
        // the module as the app's package (the one MyApplication's ReactNativeHost lists) hands it to JS
        LYToastModule module = null;
        for (NativeModule each : RNApplication.getRnInstance().getmComReactPackage()
                .createNativeModules(new ReactApplicationContext(RuntimeEnvironment.getApplication()))) {
            // The last module with this name wins; if none has it, module stays null and the call
            // below throws.
            if ("LYToastAndroid".equals(each.getName())) {
                module = (LYToastModule) each;
            }
        }

        module.show("Saved", (Integer) module.getConstants().get("LONG"));
        // Idling runs whatever the call posted to the main looper, so the toast exists before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        assertEquals("Saved", ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString());
    }
}
