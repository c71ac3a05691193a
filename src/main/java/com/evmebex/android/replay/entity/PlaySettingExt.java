/*
 * Holds an int id and a name, parcelled as the int and then the string. CREATOR rebuilds the
 * object through the Parcel constructor in that order, and the public fields have no accessors.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An extra setting of a master's game.
 */
public class PlaySettingExt implements Parcelable {
    public int id;
    public String name;

    public PlaySettingExt() {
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
     * The read order must match writeToParcel: the int first, then the string.
     */
    public PlaySettingExt(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<PlaySettingExt> CREATOR = new Creator<PlaySettingExt>() {
        @Override
        public PlaySettingExt createFromParcel(Parcel source) {
            return new PlaySettingExt(source);
        }

        @Override
        public PlaySettingExt[] newArray(int size) {
            return new PlaySettingExt[size];
        }
    };
}
