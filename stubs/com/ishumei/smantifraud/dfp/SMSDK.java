// Stands in for the Shumei anti-fraud SDK's request codec (com.ishumei.smantifraud.dfp), which no registry
// serves: a plain stand-in; nothing is encrypted, the request goes out as given.
package com.ishumei.smantifraud.dfp;

/** Wraps a device request for the fingerprint server. */
public class SMSDK {
    public static String u1(String request, String publicKey, String organization, String appId) {
        return request;
    }
}
