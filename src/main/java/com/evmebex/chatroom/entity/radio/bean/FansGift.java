/*
 * Holds a fans-team gift's icon and name as a Parcelable; the Parcel constructor reads the icon,
 * then the name, in the order writeToParcel writes them, and CREATOR rebuilds instances from a
 * Parcel.
 */
package com.evmebex.chatroom.entity.radio.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The free gift of a radio room's fans team.
 */
public class FansGift implements Parcelable {

    public String icon;
    public String name;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public FansGift() {
    }

    /**
     * A field written as null reads back as null.
     */
    public FansGift(Parcel in) {
        icon = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(name);
    }

    public static final Creator<FansGift> CREATOR = new Creator<FansGift>() {
        @Override
        public FansGift createFromParcel(Parcel in) {
            return new FansGift(in);
        }

        @Override
        public FansGift[] newArray(int size) {
            return new FansGift[size];
        }
    };
}
