package com.evmebex.greendao.model;

/**
 * 用户资料缓存表: the user and game info of userId, stored as the JSON the server sent.
 */
public class UserInfoModel {

    public String userId;
    public String userInfo;

    public UserInfoModel(String userId, String userInfo) {
        this.userId = userId;
        this.userInfo = userInfo;
    }

    public UserInfoModel() {
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserInfo() {
        return this.userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
