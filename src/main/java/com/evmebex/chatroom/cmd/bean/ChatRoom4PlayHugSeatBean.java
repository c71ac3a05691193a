/*
 * Holds the room id, user id, avatar, nickname and gender for one entry, filled by Gson from
 * room_id, user_id and keys matching the field names, and passed between components as a Parcel.
 * Unlike the match beans it does not extend ChatRoomCMDBean, so its parcel holds only these five
 * values.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoom4PlayHugSeatBean implements Parcelable {

    @SerializedName("room_id")
    public long roomId;
    @SerializedName("user_id")
    public long userId;
    /**
     * avatar, nickname and gender have no SerializedName and take their JSON keys from the field
     * names under Gson's default naming.
     */
    public String avatar;
    public String nickname;
    public int gender;

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two longs lead the stream, then the two strings, then gender; the constructor reads
        // roomId before userId, and since both are longs, reversing only one side would silently
        // swap the ids.
        dest.writeLong(this.roomId);
        dest.writeLong(this.userId);
        dest.writeString(this.avatar);
        dest.writeString(this.nickname);
        dest.writeInt(this.gender);
    }

    public ChatRoom4PlayHugSeatBean() {
    }

    public ChatRoom4PlayHugSeatBean(Parcel in) {
        this.roomId = in.readLong();
        this.userId = in.readLong();
        this.avatar = in.readString();
        this.nickname = in.readString();
        this.gender = in.readInt();
    }

    public static final Parcelable.Creator<ChatRoom4PlayHugSeatBean> CREATOR = new Parcelable.Creator<ChatRoom4PlayHugSeatBean>() {
        @Override
        public ChatRoom4PlayHugSeatBean createFromParcel(Parcel source) {
            return new ChatRoom4PlayHugSeatBean(source);
        }

        @Override
        public ChatRoom4PlayHugSeatBean[] newArray(int size) {
            return new ChatRoom4PlayHugSeatBean[size];
        }
    };
}
