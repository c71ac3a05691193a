/*
 * Every field is private with only a getter, so nothing in this class sets them; they must be
 * filled from outside, for example by reflective JSON mapping on these exact names.
 */
package com.evmebex.android.wxapi.bean;

/** A WeChat user's profile (sex 1: male, 2: female), or an error code. */
public class OAuthUserInfoBean {
    private int errcode;
    private String openid;
    private String nickname;
    private String headimgurl;
    private int sex;
    private String province;
    private String city;

    public int getErrcode() {
        return errcode;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
