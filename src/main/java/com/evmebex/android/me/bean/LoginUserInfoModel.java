package com.evmebex.android.me.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pairs a user id with a user-info string and makes the pair parcelable.
 */
public class LoginUserInfoModel implements Parcelable {
    public String userInfo;//用户info
    public String userid;
    public String getUserInfo() {
        return userInfo;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserInfo(String UserInfo) {
        this.userInfo = UserInfo;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userid);
        dest.writeString(this.userInfo);
    }

    public LoginUserInfoModel() {
    }

    /**
     * Takes the id first and the info second, the reverse of the field declaration order, so
     * callers must pass arguments in that order.
     */
    public LoginUserInfoModel(String userid, String userinfo){

        this.userInfo = userinfo;
        this.userid = userid;
    }

    public LoginUserInfoModel(Parcel in) {
        this.userid = in.readString();
        this.userInfo = in.readString();
    }

    public static final Parcelable.Creator<LoginUserInfoModel> CREATOR = new Parcelable.Creator<LoginUserInfoModel>() {
        @Override
        public LoginUserInfoModel createFromParcel(Parcel source) {
            return new LoginUserInfoModel(source);
        }

        @Override
        public LoginUserInfoModel[] newArray(int size) {
            return new LoginUserInfoModel[size];
        }
    };
}
