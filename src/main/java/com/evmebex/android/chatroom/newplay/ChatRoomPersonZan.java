/*
 * Parcelable pair of a room ID and a long like value, written and read as two longs in the order
 * roomId, then like.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomPersonZan implements Parcelable {

    public long roomId;
    public long like;

    /**
     * roomId is read first. Since both fields are longs, reading them the other way round would
     * swap them with no error.
     */
    public ChatRoomPersonZan(Parcel in) {
        roomId = in.readLong();
        like = in.readLong();
    }

    public static final Creator<ChatRoomPersonZan> CREATOR = new Creator<ChatRoomPersonZan>() {
        @Override
        public ChatRoomPersonZan createFromParcel(Parcel in) {
            return new ChatRoomPersonZan(in);
        }

        @Override
        public ChatRoomPersonZan[] newArray(int size) {
            return new ChatRoomPersonZan[size];
        }
    };

    public long getLike() {
        return like;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setLike(long like) {
        this.like = like;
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
        dest.writeLong(roomId);
        dest.writeLong(like);
    }
}
