/*
 * Holds user, room and seat fields plus a url, decoded from JSON by Gson and handed between
 * Android components as a Parcel. writeToParcel and the Parcel constructor, reached through
 * CREATOR, share one field order, so they must be edited together.
 */
package com.evmebex.android.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserMatchEntity implements Parcelable {

    /**
     * The five SerializedName fields map snake_case JSON keys such as user_id onto camelCase
     * fields; the other fields match keys equal to their own names.
     */
    @SerializedName("user_id")
    public long   userId;
    @SerializedName("user_name")
    public String userName;
    public int    gender;
    public String avatar;
    public String match;
    @SerializedName("room_id")
    public long   roomId;
    @SerializedName("room_type")
    public int    roomType;
    @SerializedName("seat_id")
    public String seatId;
    public String url;

    public UserMatchEntity() {

    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getMatch() {
        return match;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public String getSeatId() {
        return seatId;
    }

    public String getUrl() {
        return url;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only primitives and strings are written, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is long, string, int, string, string, long, int, string, string; the Parcel
        // constructor reads exactly this sequence.
        dest.writeLong(userId);
        dest.writeString(userName);
        dest.writeInt(gender);
        dest.writeString(avatar);
        dest.writeString(match);
        dest.writeLong(roomId);
        dest.writeInt(roomType);
        dest.writeString(seatId);
        dest.writeString(url);
    }

    /**
     * Any field added to writeToParcel must be read here at the same position, or every value
     * after it is read from the wrong offset.
     */
    public UserMatchEntity(Parcel in) {
        userId = in.readLong();
        userName = in.readString();
        gender = in.readInt();
        avatar = in.readString();
        match = in.readString();
        roomId = in.readLong();
        roomType = in.readInt();
        seatId = in.readString();
        url = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of the given
     * size with every slot null.
     */
    public static final Creator<UserMatchEntity> CREATOR = new Creator<UserMatchEntity>() {
        @Override
        public UserMatchEntity createFromParcel(Parcel in) {
            return new UserMatchEntity(in);
        }

        @Override
        public UserMatchEntity[] newArray(int size) {
            return new UserMatchEntity[size];
        }
    };
}
