/*
 * Carries a room kick-out notice made of a room id and a text. Gson fills it, taking the id from
 * the key room_id, and it travels between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, the long first and then the
 * string, or every later value shifts on read.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @Desc: 房间踢出
 */
public class ChatRoomKickOutBean implements Parcelable {
    @SerializedName("room_id")
    public long roomId;
    public String content;
    public ChatRoomKickOutBean() {
    }

    public String getContent() {
        return content;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null content is written with a null marker by writeString, and the constructor gets it
        // back as null.
        dest.writeLong(this.roomId);
        dest.writeString(this.content);
    }

    public ChatRoomKickOutBean(Parcel in) {
        // Reads the long and then the string, mirroring writeToParcel; the CREATOR below builds
        // instances only through this constructor.
        this.roomId = in.readLong();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<ChatRoomKickOutBean> CREATOR = new Parcelable.Creator<ChatRoomKickOutBean>() {
        @Override
        public ChatRoomKickOutBean createFromParcel(Parcel source) {
            return new ChatRoomKickOutBean(source);
        }

        @Override
        public ChatRoomKickOutBean[] newArray(int size) {
            return new ChatRoomKickOutBean[size];
        }
    };
}
