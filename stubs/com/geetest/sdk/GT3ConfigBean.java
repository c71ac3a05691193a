// Stands in for the Geetest GT3 captcha SDK (com.geetest.sdk), which no registry serves: a plain stand-in
// (human-verification service); the captcha service cannot be reached, so verification fails.
package com.geetest.sdk;

import org.json.JSONObject;

/** A captcha's settings and the server's first answer (API1). */
public class GT3ConfigBean {
    private GT3Listener listener;

    public void setPattern(int pattern) {
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
    }

    public void setLang(String lang) {
    }

    public void setTimeout(int timeout) {
    }

    public void setWebviewTimeout(int webviewTimeout) {
    }

    public void setListener(GT3Listener listener) {
        this.listener = listener;
    }

    public GT3Listener getListener() {
        return listener;
    }

    public void setApi1Json(JSONObject api1Json) {
    }
}
