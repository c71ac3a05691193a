/*
 * Holds one level option as an int id and a name, parcelled id then name. The Parcel constructor
 * that CREATOR calls reads them back in that order, and the public fields have no getters.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A highest level a master can state for a game.
 */
public class HighestLevels implements Parcelable {
    public int id;
    public String name;

    public HighestLevels() {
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
     * Reads the int and then the string, matching writeToParcel.
     */
    public HighestLevels(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<HighestLevels> CREATOR = new Creator<HighestLevels>() {
        @Override
        public HighestLevels createFromParcel(Parcel source) {
            return new HighestLevels(source);
        }

        @Override
        public HighestLevels[] newArray(int size) {
            return new HighestLevels[size];
        }
    };
}
