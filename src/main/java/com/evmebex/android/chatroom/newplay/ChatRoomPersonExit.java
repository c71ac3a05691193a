/*
 * Parcelable for a room that carries an id, a text and an int status, written to the Parcel as a
 * long, a string and an int.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomPersonExit implements Parcelable {
    public long roomId;
    public String text;
    public int status;

    /**
     * Must read roomId, text and status in that order, as writeToParcel writes them. Reading
     * status before text would take the string's bytes as the int.
     */
    public ChatRoomPersonExit(Parcel in) {
        roomId = in.readLong();
        text = in.readString();
        status = in.readInt();
    }

    public static final Creator<ChatRoomPersonExit> CREATOR = new Creator<ChatRoomPersonExit>() {
        @Override
        public ChatRoomPersonExit createFromParcel(Parcel in) {
            return new ChatRoomPersonExit(in);
        }

        @Override
        public ChatRoomPersonExit[] newArray(int size) {
            return new ChatRoomPersonExit[size];
        }
    };

    public long getRoomId() {
        return roomId;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The int parameter carries Parcelable flags and is not consulted. None of these fields depend
     * on it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(roomId);
        parcel.writeString(text);
        parcel.writeInt(status);
    }
}
