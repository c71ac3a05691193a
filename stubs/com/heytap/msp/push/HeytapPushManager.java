// Stands in for the OPPO HeyTap push SDK (com.heytap.msp.push), which no registry serves: a plain stand-in (push
// SDK); this device has no HeyTap push service, so push is not supported.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

/** The HeyTap push entry point. */
public class HeytapPushManager {

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void requestNotificationPermission() {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
    }
}
