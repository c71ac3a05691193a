/*
 * Holds a room token reply with the JSON keys room_id, room_name, room_token and user_id, all kept
 * as strings, and round-trips them through an Android Parcel. writeToParcel and the Parcel
 * constructor both follow the order roomId, roomName, roomToken, userId.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomRenewalToken implements Parcelable {

    /**
     * room_id is a String here, so any JSON value for it is kept as text rather than parsed as a
     * number.
     */
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("room_name")
    public String roomName;
    @SerializedName("room_token")
    public String roomToken;
    @SerializedName("user_id")
    public String userId;

    public ChatRoomRenewalToken() {
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomToken(String roomToken) {
        this.roomToken = roomToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four strings with no tags between them. Reordering the writes without reordering the
     * reads in ChatRoomRenewalToken(Parcel) would put the token into another field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomId);
        dest.writeString(this.roomName);
        dest.writeString(this.roomToken);
        dest.writeString(this.userId);
    }

    public ChatRoomRenewalToken(Parcel in) {
        this.roomId = in.readString();
        this.roomName = in.readString();
        this.roomToken = in.readString();
        this.userId = in.readString();
    }

    public static final Creator<ChatRoomRenewalToken> CREATOR = new Creator<ChatRoomRenewalToken>() {
        @Override
        public ChatRoomRenewalToken createFromParcel(Parcel source) {
            return new ChatRoomRenewalToken(source);
        }

        @Override
        public ChatRoomRenewalToken[] newArray(int size) {
            return new ChatRoomRenewalToken[size];
        }
    };
}
