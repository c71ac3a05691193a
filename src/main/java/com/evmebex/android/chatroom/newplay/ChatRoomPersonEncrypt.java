/*
 * Parcelable carrying a room id, an int lockStatus and a pwd string, laid out in the Parcel as a
 * long, an int and a string.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomPersonEncrypt implements Parcelable {

    public long roomID;
    public int lockStatus;
    public String pwd;

    /**
     * Reads follow the order of writeToParcel. lockStatus is kept as a raw int with no range
     * check, so any int value passes through unchanged.
     */
    public ChatRoomPersonEncrypt(Parcel in) {
        roomID = in.readLong();
        lockStatus = in.readInt();
        pwd = in.readString();
    }

    public static final Creator<ChatRoomPersonEncrypt> CREATOR = new Creator<ChatRoomPersonEncrypt>() {
        @Override
        public ChatRoomPersonEncrypt createFromParcel(Parcel in) {
            return new ChatRoomPersonEncrypt(in);
        }

        @Override
        public ChatRoomPersonEncrypt[] newArray(int size) {
            return new ChatRoomPersonEncrypt[size];
        }
    };

    public int getLockStatus() {
        return lockStatus;
    }

    public String getPwd() {
        return pwd;
    }

    public long getRoomID() {
        return roomID;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(roomID);
        parcel.writeInt(lockStatus);
        // A null pwd is written as a null string and comes back as null, so callers of getPwd must
        // allow for null.
        parcel.writeString(pwd);
    }
}
