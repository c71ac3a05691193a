/*
 * Signals a move between rooms that comes from outside the room view. It holds the room left (JSON
 * key old), the room to join (current) and that room's template number. It is a flat Parcelable
 * with the layout long, long, int, read back in the same order.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @Desc: 房间外平台通知加入房间
 */
public class ChatRoomOtherPlatformJoinIn implements Parcelable {
    @SerializedName("old")
    public long oldRoomID;
    @SerializedName("current")
    public long currentRoomID;
    @SerializedName("template")
    public int currentRoomTemplate;

    public ChatRoomOtherPlatformJoinIn() {
    }

    public long getCurrentRoomID() {
        return currentRoomID;
    }

    public int getCurrentRoomTemplate() {
        return currentRoomTemplate;
    }

    public long getOldRoomID() {
        return oldRoomID;
    }

    public void setCurrentRoomID(long currentRoomID) {
        this.currentRoomID = currentRoomID;
    }

    public void setCurrentRoomTemplate(int currentRoomTemplate) {
        this.currentRoomTemplate = currentRoomTemplate;
    }

    public void setOldRoomID(long oldRoomID) {
        this.oldRoomID = oldRoomID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // oldRoomID is written before currentRoomID. Both are longs, so swapping only one side
        // raises no error and silently exchanges the ids: an old id of 10 and a current id of 20
        // would arrive as old 20 and current 10.
        dest.writeLong(this.oldRoomID);
        dest.writeLong(this.currentRoomID);
        dest.writeInt(this.currentRoomTemplate);
    }

    public ChatRoomOtherPlatformJoinIn(Parcel in) {
        this.oldRoomID = in.readLong();
        this.currentRoomID = in.readLong();
        this.currentRoomTemplate = in.readInt();
    }

    public static final Parcelable.Creator<ChatRoomOtherPlatformJoinIn> CREATOR = new Parcelable.Creator<ChatRoomOtherPlatformJoinIn>() {
        @Override
        public ChatRoomOtherPlatformJoinIn createFromParcel(Parcel source) {
            return new ChatRoomOtherPlatformJoinIn(source);
        }

        @Override
        public ChatRoomOtherPlatformJoinIn[] newArray(int size) {
            return new ChatRoomOtherPlatformJoinIn[size];
        }
    };
}
