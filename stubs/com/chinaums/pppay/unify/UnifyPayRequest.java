// Stands in for the Chinaums unified pay SDK (com.chinaums.pppay.unify), which no registry serves: a plain
// stand-in (payment); no payment app is here, so every payment answers cancelled.
package com.chinaums.pppay.unify;

/** A payment: its channel and the order data. */
public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
