/*
 * Holds an icon and a title for one privilege entry, and sends both strings through an Android
 * Parcel. FansInfoBean uses this CREATOR to rebuild its privileges list.
 */
package com.evmebex.chatroom.entity.radio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivilegeBean implements Parcelable {

    public String icon;
    public String title;

    public PrivilegeBean() {
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Icon is written first, then title. Swapping one side would silently exchange the two
        // values on read.
        dest.writeString(this.icon);
        dest.writeString(this.title);
    }

    /**
     * Reads in the same order as writeToParcel. Null strings come back as null.
     */
    public PrivilegeBean(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
    }

    public static final Creator<PrivilegeBean> CREATOR = new Creator<PrivilegeBean>() {
        @Override
        public PrivilegeBean createFromParcel(Parcel source) {
            return new PrivilegeBean(source);
        }

        @Override
        public PrivilegeBean[] newArray(int size) {
            return new PrivilegeBean[size];
        }
    };
}
