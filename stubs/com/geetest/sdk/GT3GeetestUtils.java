// Stands in for the Geetest GT3 captcha SDK (com.geetest.sdk), which no registry serves: a plain stand-in
// (human-verification service); the captcha service cannot be reached, so verification fails.
package com.geetest.sdk;

import android.content.Context;

/** Runs a captcha: the custom flow starts with the button click, and the captcha itself fails. */
public class GT3GeetestUtils {

    private GT3ConfigBean configBean;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean configBean) {
        this.configBean = configBean;
    }

    public void startCustomFlow() {
        if (configBean != null && configBean.getListener() != null) {
            configBean.getListener().onButtonClick();
        }
    }

    /** The captcha service cannot be reached: the listener is told it failed. */
    public void getGeetest() {
        if (configBean != null && configBean.getListener() != null) {
            configBean.getListener().onFailed(new GT3ErrorBean("-1", "captcha service unavailable"));
        }
    }

    public void showSuccessDialog() {
    }

    public void showFailedDialog() {
    }

    public void destory() {
        configBean = null;
    }
}
