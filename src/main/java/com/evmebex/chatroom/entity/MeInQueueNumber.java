/*
 * Holds a queue position reply with seat type, position number and count, mapped by Gson from the
 * keys seat_type, no and count. The three ints are parceled in declaration order and read back in
 * the same order by the Parcel constructor.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MeInQueueNumber implements Parcelable {

    @SerializedName(value = "seat_type")
    public int seatType;
    /**
     * The JSON key no maps to number; renaming the field keeps the mapping since Gson reads the
     * annotation.
     */
    @SerializedName(value = "no")
    public int number;
    public int count;

    public int getSeatType() {
        return seatType;
    }

    public void setSeatType(int seatType) {
        this.seatType = seatType;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public MeInQueueNumber() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.seatType);
        dest.writeInt(this.number);
        dest.writeInt(this.count);
    }

    /**
     * Reads seatType, number, count in the order writeToParcel wrote them.
     */
    public MeInQueueNumber(Parcel in) {
        this.seatType = in.readInt();
        this.number = in.readInt();
        this.count = in.readInt();
    }

    public static final Creator<MeInQueueNumber> CREATOR = new Creator<MeInQueueNumber>() {
        @Override
        public MeInQueueNumber createFromParcel(Parcel source) {
            return new MeInQueueNumber(source);
        }

        @Override
        public MeInQueueNumber[] newArray(int size) {
            return new MeInQueueNumber[size];
        }
    };
}
