// Stands in for the Chinaums unified pay SDK (com.chinaums.pppay.unify), which no registry serves: a plain
// stand-in (payment); no payment app is here, so every payment answers cancelled.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Sends payments; each is answered cancelled (unpaid). */
public class UnifyPayPlugin {

    /** The result code of a payment that did not happen. */
    public static final String CODE_CANCELLED = "1000";

    private static UnifyPayPlugin instance;
    private UnifyPayListener listener;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    /** The answer comes later on the main thread, as from a payment app, its result info JSON as the app reads it. */
    public void sendPayRequest(UnifyPayRequest request) {
        final UnifyPayListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onResult(CODE_CANCELLED,
                    "{\"resultCode\":\"" + CODE_CANCELLED + "\",\"resultMsg\":\"cancelled: no payment app is installed\"}"));
        }
    }
}
