// Stands in for the OPPO HeyTap push SDK (com.heytap.msp.push), which no registry serves: a plain stand-in (push
// SDK); this device has no HeyTap push service, so push is not supported.
package com.heytap.msp.push.callback;

/** Told the outcome of a push registration. */
public interface ICallBackResultService {
    void onRegister(int responseCode, String registerId);
}
