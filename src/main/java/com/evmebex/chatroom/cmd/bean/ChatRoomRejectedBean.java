/*
 * Holds a room id and a description for a rejected-room event; Gson deserializes it, and it is
 * passed through a Parcel as a long followed by a String.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomRejectedBean implements Parcelable {
    /**
     * Gson fills roomId from either the id key or the room_id key, so both JSON shapes land in the
     * same field.
     */
    @SerializedName(value="id",alternate = "room_id")
    public long roomId;
    public String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public ChatRoomRejectedBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and widths must match the Parcel constructor below, which reads a long and
        // then a String.
        dest.writeLong(this.roomId);
        dest.writeString(this.desc);
    }

    public ChatRoomRejectedBean(Parcel in) {
        this.roomId = in.readLong();
        this.desc = in.readString();
    }

    public static final Creator<ChatRoomRejectedBean> CREATOR = new Creator<ChatRoomRejectedBean>() {
        @Override
        public ChatRoomRejectedBean createFromParcel(Parcel source) {
            return new ChatRoomRejectedBean(source);
        }

        @Override
        public ChatRoomRejectedBean[] newArray(int size) {
            return new ChatRoomRejectedBean[size];
        }
    };
}
