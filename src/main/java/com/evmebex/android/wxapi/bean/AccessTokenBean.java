package com.evmebex.android.wxapi.bean;

/** WeChat's answer to an OAuth code: the access token and the user's openid, or an error code. */
public class AccessTokenBean {
    private int errcode;
    private String access_token;
    private String openid;

    public int getErrcode() {
        return errcode;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
