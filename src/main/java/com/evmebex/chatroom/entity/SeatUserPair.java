/*
 * Links a seat, given by its string id and its number, to a user id, using the Gson keys s_id,
 * s_num and u_id. It parcels the three values in the order seatId, seatNum, userId, which the
 * Parcel constructor reads back.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SeatUserPair implements Parcelable {
    @SerializedName("s_id")
    public String seatId;
    @SerializedName("s_num")
    public int seatNum;
    /**
     * Unlike SeatUser, only the key u_id is accepted here. A record that uses user_id leaves
     * userId at 0.
     */
    @SerializedName("u_id")
    public long userId;

    public String getSeatId() {
        return seatId;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public long getUserId() {
        return userId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public SeatUserPair() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.seatId);
        dest.writeInt(this.seatNum);
        dest.writeLong(this.userId);
    }

    public SeatUserPair(Parcel in) {
        this.seatId = in.readString();
        this.seatNum = in.readInt();
        this.userId = in.readLong();
    }

    public static final Creator<SeatUserPair> CREATOR = new Creator<SeatUserPair>() {
        @Override
        public SeatUserPair createFromParcel(Parcel source) {
            return new SeatUserPair(source);
        }

        @Override
        public SeatUserPair[] newArray(int size) {
            return new SeatUserPair[size];
        }
    };
}
