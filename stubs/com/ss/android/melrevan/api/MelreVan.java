// Stands in for the entry of the Douyin pay SDK (MelreVan), which no registry serves: a plain
// stand-in (payment). No Douyin app is here, so the SDK is never usable and a payment answers
// resultCode "1" (not paid).
package com.ss.android.melrevan.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** Pays an order of the given parameters through the Douyin app. */
public class MelreVan {

    /** Gets the SDK's answer: resultCode, errorMsg and extraParams. */
    public interface PayResultCallback {
        void onResult(Map<String, String> result);
    }

    public final Activity activity;

    public MelreVan(Activity activity) {
        this.activity = activity;
    }

    public static boolean isMelrevanAppUsable(Context context) {
        return false;
    }

    /** The answer comes later on the main thread, as from the Douyin app. */
    public void pay(Map<String, String> params, PayResultCallback callback, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultCode", "1");
        result.put("errorMsg", "no Douyin app is installed");
        result.put("extraParams", "");
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
