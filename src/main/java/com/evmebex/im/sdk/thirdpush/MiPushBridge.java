/*
 * Declares a contract to register and start a push client, read or clear its registration id, set
 * or clear its notification type, and check availability.
 */
package com.evmebex.im.sdk.thirdpush;

import android.content.Context;

public interface MiPushBridge {
    public void setMiNotificationType(Context context);
    public void clearMiNotificationType(Context context);
    public void clearMiRegId();
    public boolean registerMiPush(Context context);
    public void startMiPush(Context context);
    public String getMiRegId();
    public boolean isMIUIPushEnabled(Context context);
}
