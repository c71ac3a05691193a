// Stands in for the Geetest GT3 captcha SDK (com.geetest.sdk), which no registry serves: a plain stand-in
// (human-verification service); the captcha service cannot be reached, so verification fails.
package com.geetest.sdk;

/** Why a captcha failed. */
public class GT3ErrorBean {
    public String errorCode;
    public String errorDesc;

    public GT3ErrorBean(String errorCode, String errorDesc) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    @Override
    public String toString() {
        return "GT3ErrorBean{" + errorCode + ", " + errorDesc + "}";
    }
}
