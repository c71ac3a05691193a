/*
 * A Parcelable command with the round's outcome, the target room id and the server's message;
 * writeToParcel and the Parcel constructor handle these fields in the same order: room_id,
 * success, message.
 */
package com.valrodex.android.game.cards.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Command that a card game's confirm round in a room has ended.
 */
public class ChatRoomFMGameConfirmEndBean implements Parcelable {

    /** The game room the players move to when the round succeeded. */
    public long room_id;
    public boolean success;
    /** The server's word when the round did not succeed. */
    public String message;

    public ChatRoomFMGameConfirmEndBean() {
    }

    /**
     * Field order must match writeToParcel: a long, then a byte, then a string.
     */
    public ChatRoomFMGameConfirmEndBean(Parcel in) {
        room_id = in.readLong();
        // The boolean travels through the parcel as a byte; writeToParcel writes 1 or 0, and any
        // nonzero byte reads back as true.
        success = in.readByte() != 0;
        message = in.readString();
    }

    public long getRoom_id() {
        return room_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(room_id);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(message);
    }

    /**
     * Android finds this static field by name when it rebuilds the bean from a parcel.
     */
    public static final Creator<ChatRoomFMGameConfirmEndBean> CREATOR = new Creator<ChatRoomFMGameConfirmEndBean>() {
        @Override
        public ChatRoomFMGameConfirmEndBean createFromParcel(Parcel in) {
            return new ChatRoomFMGameConfirmEndBean(in);
        }

        @Override
        public ChatRoomFMGameConfirmEndBean[] newArray(int size) {
            return new ChatRoomFMGameConfirmEndBean[size];
        }
    };
}
