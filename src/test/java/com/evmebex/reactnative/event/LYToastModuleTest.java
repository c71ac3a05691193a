package com.evmebex.reactnative.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.evmebex.android.R;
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
        LYToastModule module = new LYToastModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        assertEquals("LYToastAndroid", module.getName());

        module.show("Saved", (Integer) module.getConstants().get("LONG"));
        shadowOf(Looper.getMainLooper()).idle();

        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        assertEquals("Saved", ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString());
    }
}
