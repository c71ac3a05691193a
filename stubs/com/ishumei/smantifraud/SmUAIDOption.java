// Stands in for the Shumei anti-fraud SDK (com.ishumei.smantifraud), which no registry serves: a plain stand-in
// (device fingerprint service); it collects and sends nothing, so no device id is issued.
package com.ishumei.smantifraud;

/** Settings of the carrier-id (UAID) lookup. */
public class SmUAIDOption {
    private String appId;

    public String getAppId() {
        return appId;
    }
}
