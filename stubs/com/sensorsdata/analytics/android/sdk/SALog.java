// Stands in for the SensorsData Analytics Android SDK (com.sensorsdata.analytics.android.sdk), which no
// registry serves: a plain stand-in (analytics SDK) that lets the app's code run; it sends and records nothing.
package com.sensorsdata.analytics.android.sdk;

/** The SDK's log. */
public class SALog {

    public static void printStackTrace(Exception e) {
        e.printStackTrace();
    }
}
