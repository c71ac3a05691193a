/*
 * Parcelable holding three long values for a room: count, roomID and frameID. The Parcel layout is
 * those three longs in that order, and the constructor reads them back in the same order.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomPersonApplyList implements Parcelable {
    public long count;
    public long roomID;
    public long frameID;

    /**
     * This is the only constructor and it takes a Parcel, so instances come from CREATOR or from
     * code that already holds a Parcel.
     */
    public ChatRoomPersonApplyList(Parcel in) {
        count = in.readLong();
        roomID = in.readLong();
        frameID = in.readLong();
    }

    public static final Creator<ChatRoomPersonApplyList> CREATOR = new Creator<ChatRoomPersonApplyList>() {
        @Override
        public ChatRoomPersonApplyList createFromParcel(Parcel in) {
            return new ChatRoomPersonApplyList(in);
        }

        @Override
        public ChatRoomPersonApplyList[] newArray(int size) {
            return new ChatRoomPersonApplyList[size];
        }
    };

    public long getCount() {
        return count;
    }

    public long getFrameID() {
        return frameID;
    }

    public long getRoomID() {
        return roomID;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setFrameID(long frameID) {
        this.frameID = frameID;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three writeLong calls produce 24 bytes of payload. Any new field must be appended here
     * and in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(count);
        parcel.writeLong(roomID);
        parcel.writeLong(frameID);
    }
}
