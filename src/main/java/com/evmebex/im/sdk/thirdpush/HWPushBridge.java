/*
 * Declares a contract to register, start and query a push client and to read, store or clear its
 * token.
 */
package com.evmebex.im.sdk.thirdpush;

import android.content.Context;

public interface HWPushBridge {
    public void registerHWPush(Context context);

    public void delToken();

    public void getState();

    public void startHWPush(Context context);

    public String getToken();

    public void setToken(String token);
}
