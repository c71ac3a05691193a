// Stands in for the Shumei anti-fraud SDK's unicom client (com.ishumei.smantifraud.uaid), which no registry
// serves: a plain stand-in holding the request fields.
package com.ishumei.smantifraud.uaid;

final class UnicomUaidClient {

    /** The unicom address request. */
    static final class SignRequest {
        String version;
        String msgId;
        String timestamp;
        String appId;
        String businessType;
        String requestType;
        String sign;
    }
}
