/*
 * Holds a room id, a seat id and seat type, an event code, rtmp, room name, room token and user
 * id. Gson maps the three annotated fields from snake_case JSON keys and, under its default
 * naming, the rest from keys equal to the field names. writeToParcel and the Parcel constructor
 * walk the same eight fields in the same order, and that order is what ties a written Parcel to
 * its reader.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomHoldOnWheatBean implements Parcelable {
    @SerializedName("room_id")
    public long roomId;
    @SerializedName("seat_id")
    public String seatId;
    @SerializedName("seat_type")
    public int seatType;
    /**
     * Not annotated, so under Gson's default naming it is read from the key event; the same holds
     * for the four snake_case strings below.
     */
    public int event;
    public String rtmp;
    public String room_name;
    public String room_token;
    public String user_id;

    public int getEvent() {
        return event;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getRoom_token() {
        return room_token;
    }

    public String getRtmp() {
        return rtmp;
    }

    public String getSeatId() {
        return seatId;
    }

    public int getSeatType() {
        return seatType;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setRoom_token(String room_token) {
        this.room_token = room_token;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public void setSeatType(int seatType) {
        this.seatType = seatType;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.roomId);
        dest.writeString(this.seatId);
        dest.writeInt(this.seatType);
        dest.writeInt(this.event);
        dest.writeString(this.rtmp);
        dest.writeString(this.room_name);
        dest.writeString(this.room_token);
        dest.writeString(this.user_id);
    }

    public ChatRoomHoldOnWheatBean() {
    }

    /**
     * Mirrors writeToParcel step for step; a mismatch in count or type shifts every later read.
     */
    public ChatRoomHoldOnWheatBean(Parcel in) {
        this.roomId = in.readLong();
        this.seatId = in.readString();
        this.seatType = in.readInt();
        this.event = in.readInt();
        this.rtmp = in.readString();
        this.room_name = in.readString();
        this.room_token = in.readString();
        this.user_id = in.readString();
    }

    public static final Parcelable.Creator<ChatRoomHoldOnWheatBean> CREATOR = new Parcelable.Creator<ChatRoomHoldOnWheatBean>() {
        @Override
        public ChatRoomHoldOnWheatBean createFromParcel(Parcel source) {
            return new ChatRoomHoldOnWheatBean(source);
        }

        @Override
        public ChatRoomHoldOnWheatBean[] newArray(int size) {
            return new ChatRoomHoldOnWheatBean[size];
        }
    };
}
