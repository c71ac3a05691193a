// Stands in for the Shumei anti-fraud SDK's device id (com.ishumei.smantifraud.device), which no registry
// serves: a plain stand-in; the SDK collects nothing, so it has the same id as SmAntiFraud: none.
package com.ishumei.smantifraud.device;

import android.content.Context;

import com.ishumei.smantifraud.SmAntiFraud;

/** The device id the SDK holds. */
public class DeviceIdProvider {
    public static String getDeviceId(Context context) {
        return SmAntiFraud.getDeviceId();
    }
}
