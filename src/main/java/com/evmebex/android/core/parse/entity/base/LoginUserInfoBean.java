/*
 * Plain holder of a third-party login's profile, with public fields plus a getter and setter for
 * each. Nothing here checks a value.
 */
package com.evmebex.android.core.parse.entity.base;

/**
 * 第三方登录（微信、QQ、微博）取得的用户资料
 */
public class LoginUserInfoBean {

    /**第三方账号 openid*/
    public String openid;
    /**昵称*/
    public String nickname;
    /**头像地址*/
    public String headimgurl;
    /**性别：1 男，2 女，3 未知*/
    public int sex;
    /**城市*/
    public String city;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getSex() {
        return sex;
    }

    /**
     * No range check: any int, not only 1, 2 or 3, is stored as given.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
