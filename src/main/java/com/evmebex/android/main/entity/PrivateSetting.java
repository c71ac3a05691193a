/*
 * Wraps one privacy flag read from the JSON key current and lets it travel in a Parcel as a single
 * byte.
 */
package com.evmebex.android.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PrivateSetting implements Parcelable {

    public PrivateSetting() {

    }

    @SerializedName("current")

    public boolean current;

    /**
     * Returns the current flag unchanged; there is no separate field behind this name.
     */
    public boolean isCurrentInVisable() {
        return this.current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public static final Creator<PrivateSetting> CREATOR = new Creator<PrivateSetting>() {

        @Override
        public PrivateSetting createFromParcel(Parcel source) {
            return new PrivateSetting(source);
        }

        @Override
        public PrivateSetting[] newArray(int size) {
            return new PrivateSetting[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes 1 for true and 0 for false; the Parcel constructor reads any nonzero byte back as
        // true.
        parcel.writeByte((byte) (this.current ? 1 : 0));
    }

    public PrivateSetting(Parcel parcel) {
        this.current = parcel.readByte() != 0;

    }


}
