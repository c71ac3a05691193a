/*
 * Holds four string fields for a user entry and moves them through a Parcel in the order avatar,
 * user_name, desc, user_id. Null strings survive the round trip as null.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AboutUserEntity implements Parcelable {
    public String avatar;
    public String user_name;
    public String desc;
    public String user_id;

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here has to match the reads in the Parcel constructor; swapping two
        // writes would quietly swap those fields' values when the object is rebuilt.
        dest.writeString(this.avatar);
        dest.writeString(this.user_name);
        dest.writeString(this.desc);
        dest.writeString(this.user_id);
    }

    public AboutUserEntity() {
    }

    /**
     * Mirrors writeToParcel exactly; all four fields are strings, so a mismatch here does not fail
     * but gives wrong values.
     */
    public AboutUserEntity(Parcel in) {
        this.avatar = in.readString();
        this.user_name = in.readString();
        this.desc = in.readString();
        this.user_id = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the object, including
     * as an element of a typed list.
     */
    public static final Parcelable.Creator<AboutUserEntity> CREATOR = new Parcelable.Creator<AboutUserEntity>() {
        @Override
        public AboutUserEntity createFromParcel(Parcel source) {
            return new AboutUserEntity(source);
        }

        @Override
        public AboutUserEntity[] newArray(int size) {
            return new AboutUserEntity[size];
        }
    };
}
