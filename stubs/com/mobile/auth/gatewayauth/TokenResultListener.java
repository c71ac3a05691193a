// Stands in for the Aliyun phone-number authentication SDK (com.mobile.auth.gatewayauth): a plain stand-in.
package com.mobile.auth.gatewayauth;

/** Told the JSON result of a token request. */
public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
