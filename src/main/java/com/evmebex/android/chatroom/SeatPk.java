/*
 * Holds a seat's ranking, a numeric value and a preformatted value string. Seat carries it under
 * the "npk" key and parcels it as a nested object.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

public class SeatPk implements Parcelable {
    /**
     * Reads rank, then value, then valueFormat, the same order writeToParcel uses. It is the only
     * constructor, so code in this document builds instances only from a Parcel.
     */
    public SeatPk(Parcel in) {
        rank = in.readInt();
        value = in.readLong();
        valueFormat = in.readString();
    }

    public static final Creator<SeatPk> CREATOR = new Creator<SeatPk>() {
        @Override
        public SeatPk createFromParcel(Parcel in) {
            return new SeatPk(in);
        }

        @Override
        public SeatPk[] newArray(int size) {
            return new SeatPk[size];
        }
    };

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public String getValueFormat() {
        return valueFormat;
    }

    public void setValueFormat(String valueFormat) {
        this.valueFormat = valueFormat;
    }

    public int rank;
    public long value;
    public String valueFormat;

    /**
     * Writes an int, a long and a string in that order; any change here needs the matching change
     * in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rank);
        dest.writeLong(this.value);
        dest.writeString(this.valueFormat);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
