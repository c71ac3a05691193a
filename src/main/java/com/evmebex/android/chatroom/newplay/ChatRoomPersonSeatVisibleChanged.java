/*
 * Parcelable record of a user's int roomVisible value in a room, together with the user's username
 * and avatar strings. The Parcel constructor and writeToParcel share the order roomID, userID,
 * roomVisible, username, avatar.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomPersonSeatVisibleChanged implements Parcelable {

    public long roomID;
    public long userID;
    public int roomVisible;
    public String username;
    public String avatar;

    /**
     * Reads two longs, an int and then two strings. username is read before avatar, so swapped
     * writes would put each string in the other field without any error.
     */
    public ChatRoomPersonSeatVisibleChanged(Parcel in) {
        roomID = in.readLong();
        userID = in.readLong();
        roomVisible = in.readInt();
        username = in.readString();
        avatar = in.readString();
    }

    public static final Creator<ChatRoomPersonSeatVisibleChanged> CREATOR = new Creator<ChatRoomPersonSeatVisibleChanged>() {
        @Override
        public ChatRoomPersonSeatVisibleChanged createFromParcel(Parcel in) {
            return new ChatRoomPersonSeatVisibleChanged(in);
        }

        @Override
        public ChatRoomPersonSeatVisibleChanged[] newArray(int size) {
            return new ChatRoomPersonSeatVisibleChanged[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public long getRoomID() {
        return roomID;
    }

    public int getRoomVisible() {
        return roomVisible;
    }

    public long getUserID() {
        return userID;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    public void setRoomVisible(int roomVisible) {
        this.roomVisible = roomVisible;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ChatRoomPersonSeatVisibleChanged() {
    }

    /**
     * Either string may be null; writeString records the null and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(roomID);
        dest.writeLong(userID);
        dest.writeInt(roomVisible);
        dest.writeString(username);
        dest.writeString(avatar);
    }
}
