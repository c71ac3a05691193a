// Stands in for the Xiaomi MiPush SDK (com.xiaomi.mipush.sdk), which no registry serves: a plain stand-in (push
// SDK); this is no MIUI device, so MiPush is not used and no message arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

/** The MiPush entry point. */
public class MiPushClient {

    public static boolean shouldUseMIUIPush(Context context) {
        return false;
    }

    public static void setLocalNotificationType(Context context, int notifyType) {
    }

    public static void clearLocalNotificationType(Context context) {
    }
}
