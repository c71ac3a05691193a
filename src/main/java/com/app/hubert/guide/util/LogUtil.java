// Stands in for NewbieGuide's LogUtil (com.app.hubert.guide.util, not served): its log utility, here with the one
// method its lifecycle fragments call.
package com.app.hubert.guide.util;

import android.util.Log;

/**
 * Debug log of the guide's lifecycle fragments.
 */
public class LogUtil {
    private static final String TAG = "NewbieGuide";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
