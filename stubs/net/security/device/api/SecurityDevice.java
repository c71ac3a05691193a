/*
 * Stand-in for the Aliyun device risk SDK (net.security.device.api, vendor-distributed, not served),
 * called by com.evmebex.android.lib.utils.AliDeviceCheck. There is no risk service here: init reports
 * that the service is unavailable and getSession returns no session, so no device token is made.
 */
package net.security.device.api;

import android.content.Context;

public class SecurityDevice {

    /** The code init reports: the service can't be reached (10000 would be success). */
    public static final int CODE_UNAVAILABLE = 10008;

    public static final SecurityDevice instance = new SecurityDevice();

    public static SecurityDevice getInstance() {
        return instance;
    }

    public void init(Context context, String appKey, SecurityInitListener listener) {
        if (listener != null) listener.onInitFinish(CODE_UNAVAILABLE);
    }

    public SecuritySession getSession() {
        return null;
    }
}
