/*
 * Carries a pushed order's game as an int id and a name. They are parcelled id first and then
 * name, and CREATOR rebuilds the object through the Parcel constructor in the same order.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The game of a pushed order, by id and name.
 */
public class EasyGameBean implements Parcelable {
    public int id;
    public String name;

    public String getName() {
        return name;
    }

    public EasyGameBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    /**
     * Reads the int before the string, matching writeToParcel; reading them in the other order
     * would misread both values.
     */
    public EasyGameBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<EasyGameBean> CREATOR = new Creator<EasyGameBean>() {
        @Override
        public EasyGameBean createFromParcel(Parcel source) {
            return new EasyGameBean(source);
        }

        @Override
        public EasyGameBean[] newArray(int size) {
            return new EasyGameBean[size];
        }
    };
}
