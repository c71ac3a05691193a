/*
 * Pairs a room id with a list of ChatRoom4VideoSeat entries, read by Gson from room_id and
 * seat_datas and carried in a Parcel. The list is written as a typed list and rebuilt with
 * ChatRoom4VideoSeat.CREATOR, so each seat must itself be Parcelable.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.ChatRoom4VideoSeat;

import java.util.List;

public class ChatRoom4VideoSeatBean implements Parcelable {

    @SerializedName("room_id")
    public long roomId;
    @SerializedName("seat_datas")
    public List<ChatRoom4VideoSeat> seatDatas;

    public long getRoomId() {
        return roomId;
    }

    public List<ChatRoom4VideoSeat> getSeatDatas() {
        return seatDatas;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSeatDatas(List<ChatRoom4VideoSeat> seatDatas) {
        this.seatDatas = seatDatas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.roomId);
        // A null seatDatas is written as a length of -1 and read back as null, so after
        // unparceling the list may be null rather than empty.
        dest.writeTypedList(this.seatDatas);
    }

    public ChatRoom4VideoSeatBean() {
    }

    public ChatRoom4VideoSeatBean(Parcel in) {
        this.roomId = in.readLong();
        // The list is rebuilt from the parcel data into a new list, so changes to it on the
        // receiving side do not reach the sender's object.
        this.seatDatas = in.createTypedArrayList(ChatRoom4VideoSeat.CREATOR);
    }

    public static final Parcelable.Creator<ChatRoom4VideoSeatBean> CREATOR = new Parcelable.Creator<ChatRoom4VideoSeatBean>() {
        @Override
        public ChatRoom4VideoSeatBean createFromParcel(Parcel source) {
            return new ChatRoom4VideoSeatBean(source);
        }

        @Override
        public ChatRoom4VideoSeatBean[] newArray(int size) {
            return new ChatRoom4VideoSeatBean[size];
        }
    };
}
