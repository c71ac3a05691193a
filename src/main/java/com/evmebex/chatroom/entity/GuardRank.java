/*
 * Holds three strings, id, t and avatar, with getters and setters, and flattens them into an
 * Android Parcel. writeToParcel writes them in declaration order and the Parcel constructor reads
 * them back in that same order; null strings survive the round trip as null.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GuardRank implements Parcelable {

    public String id;
    public String t;
    public String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public GuardRank() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.t);
        dest.writeString(this.avatar);
    }

    /**
     * Any field added later must be read at the same position it is written, or the following
     * strings shift into the wrong fields.
     */
    public GuardRank(Parcel in) {
        this.id = in.readString();
        this.t = in.readString();
        this.avatar = in.readString();
    }

    public static final Creator<GuardRank> CREATOR = new Creator<GuardRank>() {
        @Override
        public GuardRank createFromParcel(Parcel source) {
            return new GuardRank(source);
        }

        @Override
        public GuardRank[] newArray(int size) {
            return new GuardRank[size];
        }
    };
}
