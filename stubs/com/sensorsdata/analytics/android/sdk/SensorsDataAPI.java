// Stands in for the SensorsData Analytics Android SDK (com.sensorsdata.analytics.android.sdk), which no
// registry serves: a plain stand-in (analytics SDK) that lets the app's code run; it sends and records nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.deeplink.SensorsDataDeepLinkCallback;

import org.json.JSONObject;

/** The SDK's entry point: one instance, whose calls track nothing. */
public class SensorsDataAPI {

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    public static SensorsDataAPI startWithConfigOptions(Context context, SAConfigOptions configOptions) {
        return INSTANCE;
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    /** No device is tracked, so there is no anonymous id: null. */
    public String getAnonymousId() {
        return null;
    }

    public void registerSuperProperties(JSONObject superProperties) {
    }

    public void trackAppInstall(JSONObject properties) {
    }

    public void login(String loginId) {
    }

    public void logout() {
    }

    public void track(String eventName, JSONObject properties) {
    }

    /** No deep link is tracked, so the callback is never called. */
    public void setDeepLinkCallback(SensorsDataDeepLinkCallback callback) {
    }
}
