package com.evmebex.push.component;

import com.evmebex.im.sdk.thirdpush.OppoPushBridge;
import com.heytap.msp.push.callback.ICallBackResultService;

import app.im.IMManager;

/**
 * Told the outcome of the OPPO push registration: a successful one (code 0) hands the
 * registration id to the OPPO bridge.
 */
public class OppoMessageCallback implements ICallBackResultService {

    @Override
    public void onRegister(int responseCode, String registerId) {
        OppoPushBridge bridge = IMManager.getInstance().getOppoBridge();
        if (responseCode == 0 && bridge != null) {
            bridge.setRegId(registerId);
        }
    }
}
