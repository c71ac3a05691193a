/*
 * Pairs an integer open_type with a nested UserInfoBean and moves both across a Parcel, writing
 * the int first and the nested object second.
 */
package com.evmebex.reactnative.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.greendao.model.UserInfoBean;

public class OpenAnimAtionBean implements Parcelable {
    public int open_type;
    public UserInfoBean userinfo;//用户信息

    public static final Creator<OpenAnimAtionBean> CREATOR = new Creator<OpenAnimAtionBean>() {
        @Override
        public OpenAnimAtionBean createFromParcel(Parcel source) {
            return new OpenAnimAtionBean(source);
        }

        @Override
        public OpenAnimAtionBean[] newArray(int size) {
            return new OpenAnimAtionBean[size];
        }
    };

    public OpenAnimAtionBean() {

    }

    public int getOpen_type() {
        return open_type;
    }

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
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
        dest.writeInt(this.open_type);
        // writeParcelable stores the nested object's class name along with its data, so a null
        // userinfo is allowed and reads back as null.
        dest.writeParcelable(this.userinfo, flags);
    }

    public OpenAnimAtionBean(Parcel in) {
        this.open_type = in.readInt();
        // The UserInfoBean class loader lets readParcelable resolve that class by name. This read
        // must come after the int to match writeToParcel.
        this.userinfo = in.readParcelable(UserInfoBean.class.getClassLoader());
    }
}
