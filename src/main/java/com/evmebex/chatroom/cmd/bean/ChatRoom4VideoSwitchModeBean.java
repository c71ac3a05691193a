/*
 * Holds a room id, a content string and an int mode, with room_id as the only renamed JSON key,
 * and moves them between components as a Parcel in the order roomId, content, mode.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoom4VideoSwitchModeBean implements Parcelable {

    @SerializedName("room_id")
    public long roomId;
    public String content;
    /**
     * mode has no SerializedName and is read from JSON under its field name; a missing key leaves
     * it at 0.
     */
    public int mode;

    public String getContent() {
        return content;
    }

    public int getMode() {
        return mode;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMode(int mode) {
        this.mode = mode;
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
        // Each value has a different type, so the constructor must read long, string and int in
        // this order; any mismatch misaligns the rest of the stream rather than just swapping
        // values.
        dest.writeLong(this.roomId);
        dest.writeString(this.content);
        dest.writeInt(this.mode);
    }

    public ChatRoom4VideoSwitchModeBean() {
    }

    public ChatRoom4VideoSwitchModeBean(Parcel in) {
        this.roomId = in.readLong();
        this.content = in.readString();
        this.mode = in.readInt();
    }

    public static final Parcelable.Creator<ChatRoom4VideoSwitchModeBean> CREATOR = new Parcelable.Creator<ChatRoom4VideoSwitchModeBean>() {
        @Override
        public ChatRoom4VideoSwitchModeBean createFromParcel(Parcel source) {
            return new ChatRoom4VideoSwitchModeBean(source);
        }

        @Override
        public ChatRoom4VideoSwitchModeBean[] newArray(int size) {
            return new ChatRoom4VideoSwitchModeBean[size];
        }
    };
}
