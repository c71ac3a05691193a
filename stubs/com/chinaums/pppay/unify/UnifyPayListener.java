// Stands in for the Chinaums unified pay SDK (com.chinaums.pppay.unify), which no registry serves: a plain
// stand-in (payment); no payment app is here, so every payment answers cancelled.
package com.chinaums.pppay.unify;

/** Told how a payment ended: "0000" is paid. */
public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
