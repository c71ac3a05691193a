/*
 * Holds an option's int id and name, parcelled id then name. The Parcel constructor, reached
 * through CREATOR, reads them back in that order, and nothing else is stored.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A selectable option of a game (level, region).
 */
public class SelectIdBean implements Parcelable {
    public int id;
    public String name;

    public SelectIdBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptor is held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    /**
     * Reads the int before the string, mirroring writeToParcel.
     */
    public SelectIdBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<SelectIdBean> CREATOR = new Creator<SelectIdBean>() {
        @Override
        public SelectIdBean createFromParcel(Parcel source) {
            return new SelectIdBean(source);
        }

        @Override
        public SelectIdBean[] newArray(int size) {
            return new SelectIdBean[size];
        }
    };
}
