// Stands in for the SensorsData Analytics Android SDK (com.sensorsdata.analytics.android.sdk), which no
// registry serves: a plain stand-in (analytics SDK) that lets the app's code run; it sends and records nothing.
package com.sensorsdata.analytics.android.sdk.deeplink;

/** Told of a deep link that opened the app. */
public interface SensorsDataDeepLinkCallback {
    void onReceive(String params, boolean success, long appAwakePassedTime);
}
