package com.evmebex.android.friends.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A friend came online (IM command 9209): who, the line shown, and the link the dialog's button
 * opens.
 */
public class OnLineBean implements Parcelable {
    public String avatar;
    public String name;
    public String text;
    public String jump_url;

    public OnLineBean() {
    }

    public OnLineBean(Parcel in) {
        avatar = in.readString();
        name = in.readString();
        text = in.readString();
        jump_url = in.readString();
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getJump_url() {
        return jump_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(name);
        dest.writeString(text);
        dest.writeString(jump_url);
    }

    public static final Creator<OnLineBean> CREATOR = new Creator<OnLineBean>() {
        @Override
        public OnLineBean createFromParcel(Parcel in) {
            return new OnLineBean(in);
        }

        @Override
        public OnLineBean[] newArray(int size) {
            return new OnLineBean[size];
        }
    };
}
