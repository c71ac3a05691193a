/*
 * Holds a room id, an int mute value and a content string from JSON and passes them as a
 * Parcelable. No field carries a key annotation, so Gson matches the Java names directly, and
 * room_id must keep its snake_case name to match its key.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomBannedAndOutBean implements Parcelable{

    public long room_id;
    public int mute;
    public String content;

    public ChatRoomBannedAndOutBean() {
    }

    public String getContent() {
        return content;
    }

    public int getMute() {
        return mute;
    }

    public long getRoom_id() {
        return room_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is room_id, mute, content, and the Parcel constructor reads in the same
        // order.
        dest.writeLong(this.room_id);
        dest.writeInt(this.mute);
        dest.writeString(this.content);
    }

    public ChatRoomBannedAndOutBean(Parcel in) {
        this.room_id = in.readLong();
        this.mute = in.readInt();
        this.content = in.readString();
    }

    public static final Creator<ChatRoomBannedAndOutBean> CREATOR = new Creator<ChatRoomBannedAndOutBean>() {
        @Override
        public ChatRoomBannedAndOutBean createFromParcel(Parcel source) {
            return new ChatRoomBannedAndOutBean(source);
        }

        @Override
        public ChatRoomBannedAndOutBean[] newArray(int size) {
            return new ChatRoomBannedAndOutBean[size];
        }
    };
}
