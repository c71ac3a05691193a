/*
 * Wraps a single UserInfoBean so it can travel through a Parcel as part of a larger object. The
 * nested value is written with writeParcelable and read back with the UserInfoBean class loader,
 * so UserInfoBean must itself implement Parcelable.
 */
package com.evmebex.android.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.greendao.model.UserInfoBean;

public class UserItemsBean implements Parcelable {
    public UserInfoBean userinfo;

    public UserItemsBean() {
    }

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the concrete class along with its contents, and a null userinfo
        // is written as null.
        dest.writeParcelable(this.userinfo, flags);
    }

    public UserItemsBean(Parcel in) {
        // The class loader is needed to resolve UserInfoBean's CREATOR when the nested object is
        // read back; a null written earlier comes back as null.
        this.userinfo = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserItemsBean> CREATOR = new Parcelable.Creator<UserItemsBean>() {
        @Override
        public UserItemsBean createFromParcel(Parcel source) {
            return new UserItemsBean(source);
        }

        @Override
        public UserItemsBean[] newArray(int size) {
            return new UserItemsBean[size];
        }
    };
}
