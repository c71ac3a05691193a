/*
 * Holds one recommended room taken from JSON keys room_id, title, avatar and host_avatar, and lets
 * it travel in an Android Parcel. In the parcel it is a long id followed by three strings: title,
 * avatar, hostAvatar. The Parcel constructor reads them back in that order, and CREATOR is what
 * Android calls to rebuild single instances and arrays.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomRecNormalRooms implements Parcelable {

    /**
     * Here room_id is read as a long, so the JSON value has to fit a long. ChatRoomRenewalToken
     * maps the same key to a String.
     */
    @SerializedName("room_id")
    public long roomId;
    @SerializedName("title")
    public String title;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("host_avatar")
    public String hostAvatar;//开播主播头像

    public ChatRoomRecNormalRooms() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getHostAvatar() {
        return hostAvatar;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHostAvatar(String hostAvatar) {
        this.hostAvatar = hostAvatar;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the long first, then three strings. Null strings survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.roomId);
        dest.writeString(this.title);
        dest.writeString(this.avatar);
        dest.writeString(this.hostAvatar);
    }

    public ChatRoomRecNormalRooms(Parcel in) {
        this.roomId = in.readLong();
        this.title = in.readString();
        this.avatar = in.readString();
        this.hostAvatar = in.readString();
    }

    public static final Creator<ChatRoomRecNormalRooms> CREATOR = new Creator<ChatRoomRecNormalRooms>() {
        @Override
        public ChatRoomRecNormalRooms createFromParcel(Parcel source) {
            return new ChatRoomRecNormalRooms(source);
        }

        @Override
        public ChatRoomRecNormalRooms[] newArray(int size) {
            return new ChatRoomRecNormalRooms[size];
        }
    };
}
