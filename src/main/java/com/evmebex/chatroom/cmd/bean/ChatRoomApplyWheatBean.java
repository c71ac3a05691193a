/*
 * Holds a user id, a room id and a seat id read from a JSON command and passes them as a
 * Parcelable. userId and seatId are strings while roomId is a long. The parcel order is userId,
 * roomId, seatId.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomApplyWheatBean implements Parcelable{
    @SerializedName("user_id")
    public String userId;
    @SerializedName("room_id")
    public long roomId;


    public ChatRoomApplyWheatBean() {
    }

    public long getRoomId() {
        return roomId;
    }

    public String getSeatId() {
        return seatId;
    }

    public String getUserId() {
        return userId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * This field is declared after the accessors, but Gson still fills it from seat_id, and it is
     * the last value written to the parcel.
     */
    @SerializedName("seat_id")
    public String seatId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeLong(this.roomId);
        dest.writeString(this.seatId);
    }

    /**
     * Reads in write order. Reading roomId as an int, or moving seatId earlier, would misalign
     * every later value.
     */
    public ChatRoomApplyWheatBean(Parcel in) {
        this.userId = in.readString();
        this.roomId = in.readLong();
        this.seatId = in.readString();
    }

    public static final Creator<ChatRoomApplyWheatBean> CREATOR = new Creator<ChatRoomApplyWheatBean>() {
        @Override
        public ChatRoomApplyWheatBean createFromParcel(Parcel source) {
            return new ChatRoomApplyWheatBean(source);
        }

        @Override
        public ChatRoomApplyWheatBean[] newArray(int size) {
            return new ChatRoomApplyWheatBean[size];
        }
    };
}
