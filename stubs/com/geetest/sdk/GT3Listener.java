// Stands in for the Geetest GT3 captcha SDK (com.geetest.sdk), which no registry serves: a plain stand-in
// (human-verification service); the captcha service cannot be reached, so verification fails.
package com.geetest.sdk;

/** Told of a captcha's steps; each does nothing unless overridden. */
public abstract class GT3Listener {

    public void onButtonClick() {
    }

    public void onSuccess(String result) {
    }

    public void onFailed(GT3ErrorBean errorBean) {
    }

    public void onDialogResult(String result) {
    }

    public void onClosed(int type) {
    }

    public void onDialogReady(String duration) {
    }

    public void onReceiveCaptchaCode(int code) {
    }

    public void onStatistics(String result) {
    }
}
