// Stands in for the vivo push SDK (com.vivo.push), which no registry serves: a plain stand-in (push SDK); this
// device has no vivo push service, so push is not supported.
package com.vivo.push;

import android.content.Context;

/** The vivo push entry point. */
public class PushClient {

    public static PushClient getInstance(Context context) {
        return new PushClient();
    }

    public boolean isSupport() {
        return false;
    }

    /** Push is not supported here, so it is not turned on and the listener is not called. */
    public void turnOnPush(IPushActionListener listener) {
    }

    public String getRegId() {
        return null;
    }
}
