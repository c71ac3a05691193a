// Stands in for the Aliyun phone-number authentication SDK (com.mobile.auth.gatewayauth), which no registry
// serves: a plain stand-in (operator one-key login); there is no operator gateway here, so the environment
// check fails, no token is issued and the auth page never opens.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.model.TokenRet;

/** The SDK's entry point: one-key login is unavailable on this device. */
public class PhoneNumberAuthHelper {

    /** The SDK's code for "the environment does not support one-key login". */
    public static final String CODE_ERROR_ENV_CHECK_FAIL = "600024";

    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    /** No operator gateway: the environment is reported unavailable. */
    public boolean checkEnvAvailable() {
        return false;
    }

    /** No token can be issued: the listener is told the environment check failed. */
    public void getLoginToken(Context context, int timeoutMillis) {
        if (listener != null) {
            TokenRet ret = new TokenRet();
            ret.setCode(CODE_ERROR_ENV_CHECK_FAIL);
            ret.setMsg("one-key login unavailable");
            listener.onTokenFailed(JSON.toJSONString(ret));
        }
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
