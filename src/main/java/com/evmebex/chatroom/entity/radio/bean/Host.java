/*
 * Holds a fans-team host's name, avatar and live flag as a Parcelable; the Parcel constructor and
 * writeToParcel keep the same order, username, avatar, living, and CREATOR rebuilds instances from
 * a Parcel.
 */
package com.evmebex.chatroom.entity.radio.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The host (owner) of a radio room's fans team.
 */
public class Host implements Parcelable {

    public String username;
    public String avatar;
    public boolean living;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isLiving() {
        return living;
    }

    public Host() {
    }

    public Host(Parcel in) {
        username = in.readString();
        avatar = in.readString();
        // The living flag travels as one byte: 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        living = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(avatar);
        dest.writeByte((byte) (living ? 1 : 0));
    }

    public static final Creator<Host> CREATOR = new Creator<Host>() {
        @Override
        public Host createFromParcel(Parcel in) {
            return new Host(in);
        }

        @Override
        public Host[] newArray(int size) {
            return new Host[size];
        }
    };
}
