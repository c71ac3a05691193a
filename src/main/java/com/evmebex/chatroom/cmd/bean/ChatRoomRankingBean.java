/*
 * Pairs a room id with a display text; Gson maps room_id onto roomId, and the object is copied
 * through a Parcel as a long followed by a String.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomRankingBean implements Parcelable {

    @SerializedName("room_id")
    public long roomId;
    public String text;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Gson can use this constructor, which leaves roomId at 0 and text null when their keys are
     * missing.
     */
    public ChatRoomRankingBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The long must be written first because the Parcel constructor calls readLong before
        // readString; swapping either side corrupts both values.
        dest.writeLong(this.roomId);
        dest.writeString(this.text);
    }

    public ChatRoomRankingBean(Parcel in) {
        this.roomId = in.readLong();
        this.text = in.readString();
    }

    public static final Creator<ChatRoomRankingBean> CREATOR = new Creator<ChatRoomRankingBean>() {
        @Override
        public ChatRoomRankingBean createFromParcel(Parcel source) {
            return new ChatRoomRankingBean(source);
        }

        @Override
        public ChatRoomRankingBean[] newArray(int size) {
            return new ChatRoomRankingBean[size];
        }
    };
}
