/*
 * Declares a contract to start a push client, keep, read or clear its registration id, and report
 * availability.
 */
package com.evmebex.im.sdk.thirdpush;

import android.content.Context;

public interface VivoPushBridge {
    public void setRegId(String regId);
    public void clearVivoRegId();
    public void startVivoPush(Context context);
    public String getVivoRegId();
    public boolean isVivoPushEnabled(Context context);
}
