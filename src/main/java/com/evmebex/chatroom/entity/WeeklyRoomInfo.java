/*
 * Holds a room id (a long, from JSON key room_id), a title and an avatar string, parcelled as a
 * long followed by two strings. WeeklyRankUser nests it with writeParcelable and reads it back
 * through its class loader.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WeeklyRoomInfo implements Parcelable {

    /**
     * roomId is a long read with readLong, so ids beyond the int range survive the parcel.
     */
    @SerializedName("room_id")
    public long roomId;
    public String title;
    public String avatar;

    public WeeklyRoomInfo() {
    }

    /**
     * Reads the long, then title, then avatar, matching writeToParcel. Swapping title and avatar
     * on one side only would silently exchange their values, because both are strings.
     */
    public WeeklyRoomInfo(Parcel in) {
        roomId = in.readLong();
        title = in.readString();
        avatar = in.readString();
    }

    public static final Creator<WeeklyRoomInfo> CREATOR = new Creator<WeeklyRoomInfo>() {
        @Override
        public WeeklyRoomInfo createFromParcel(Parcel in) {
            return new WeeklyRoomInfo(in);
        }

        @Override
        public WeeklyRoomInfo[] newArray(int size) {
            return new WeeklyRoomInfo[size];
        }
    };

    public String getAvatar() {
        return avatar;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(roomId);
        dest.writeString(title);
        dest.writeString(avatar);
    }
}
