/*
 * Holds a chat room ID and a timestamp, which Gson fills from JSON under the keys room_id and
 * timestamp, and carries both across an Android Parcel as two longs. The subclasses in these files
 * call writeToParcel and the Parcel constructor before handling their own fields, so these two
 * values lead each of their parcels.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomCMDBean implements Parcelable {

    //聊天室ID
    @SerializedName(value = "room_id")
    public long roomId;

    //时间戳
    public long timestamp;

    public long getRoomId() {
        return roomId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "ChatRoomCMDBean{" +
                "roomId=" + roomId +
                ", timestamp=" + timestamp +
                '}';
    }

    public ChatRoomCMDBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.roomId);
        dest.writeLong(this.timestamp);
    }

    public ChatRoomCMDBean(Parcel in) {
        this.roomId = in.readLong();
        this.timestamp = in.readLong();
    }

    public static final Parcelable.Creator<ChatRoomCMDBean> CREATOR = new Parcelable.Creator<ChatRoomCMDBean>() {
        @Override
        public ChatRoomCMDBean createFromParcel(Parcel source) {
            return new ChatRoomCMDBean(source);
        }

        @Override
        public ChatRoomCMDBean[] newArray(int size) {
            return new ChatRoomCMDBean[size];
        }
    };
}
