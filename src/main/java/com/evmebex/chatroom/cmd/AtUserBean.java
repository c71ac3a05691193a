/*
 * Reduces a mentioned user to a name and parcels it as that one string; the public Parcel
 * constructor reads it back and CREATOR calls that constructor.
 */
package com.evmebex.chatroom.cmd;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user mentioned (@) in a room message; the renderer colours the mention of each by name.
 */
public class AtUserBean implements Parcelable {

    /**
     * May be null; writeString and readString carry null through a parcel unchanged.
     */
    public String name;

    public String getName() {
        return name;
    }

    public AtUserBean() {
    }

    public AtUserBean(Parcel in) {
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public static final Creator<AtUserBean> CREATOR = new Creator<AtUserBean>() {
        @Override
        public AtUserBean createFromParcel(Parcel in) {
            return new AtUserBean(in);
        }

        @Override
        public AtUserBean[] newArray(int size) {
            return new AtUserBean[size];
        }
    };
}
