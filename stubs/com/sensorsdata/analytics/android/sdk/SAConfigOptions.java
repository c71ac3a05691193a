// Stands in for the SensorsData Analytics Android SDK (com.sensorsdata.analytics.android.sdk), which no
// registry serves: a plain stand-in (analytics SDK) that lets the app's code run; it sends and records nothing.
package com.sensorsdata.analytics.android.sdk;

/** The SDK's start settings: read by nothing, since nothing is sent. */
public class SAConfigOptions {

    public SAConfigOptions(String serverUrl) {
    }

    public SAConfigOptions setAutoTrackEventType(int autoTrackEventType) {
        return this;
    }

    public SAConfigOptions enableVisualizedAutoTrack(boolean enable) {
        return this;
    }

    public SAConfigOptions enableJavaScriptBridge(boolean enable) {
        return this;
    }

    public SAConfigOptions enableAutoAddChannelCallbackEvent(boolean enable) {
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        return this;
    }
}
