/*
 * Holds a room id, a user id and an integer role. Gson reads them from the JSON keys room_id,
 * user_id and role, and they are parcelled as long, string, int in that order.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomIdentityChangeBean implements Parcelable {
    @SerializedName("room_id")
    public long roomId;
    @SerializedName("user_id")
    public String userId;
    /**
     * A plain int with no range checked here. Any value is kept and parcelled as is, including 0
     * when the key is absent from the JSON.
     */
    public int role;

    public int getRole() {
        return role;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.roomId);
        dest.writeString(this.userId);
        dest.writeInt(this.role);
    }

    public ChatRoomIdentityChangeBean() {
    }

    public ChatRoomIdentityChangeBean(Parcel in) {
        this.roomId = in.readLong();
        this.userId = in.readString();
        this.role = in.readInt();
    }

    public static final Creator<ChatRoomIdentityChangeBean> CREATOR = new Creator<ChatRoomIdentityChangeBean>() {
        @Override
        public ChatRoomIdentityChangeBean createFromParcel(Parcel source) {
            return new ChatRoomIdentityChangeBean(source);
        }

        @Override
        public ChatRoomIdentityChangeBean[] newArray(int size) {
            return new ChatRoomIdentityChangeBean[size];
        }
    };
}
