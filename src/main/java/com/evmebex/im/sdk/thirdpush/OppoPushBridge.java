/*
 * Declares a contract to start a push client, store, read or clear its registration id, and check
 * availability.
 */
package com.evmebex.im.sdk.thirdpush;

import android.content.Context;

public interface OppoPushBridge {
    public void setRegId(String regId);
    public void clearOppoRegId();
    public void startOppoPush(Context context);
    public String getOppoRegId();
    public boolean isOppoPushEnabled(Context context);
}
