/*
 * Holds a room id with two string values, rd and rank. Gson fills roomId from the JSON key
 * room_id, and the object is parcelled as one long followed by two strings.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomHeatBean implements Parcelable {
    /**
     * Parcelled with writeLong and readLong, so changing its type means updating both calls.
     */
    @SerializedName("room_id")
    public long roomId;
    public String rd;
    public String rank;

    public String getRank() {
        return rank;
    }

    public String getRd() {
        return rd;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRd(String rd) {
        this.rd = rd;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.roomId);
        dest.writeString(this.rd);
        dest.writeString(this.rank);
    }

    public ChatRoomHeatBean() {
    }

    public ChatRoomHeatBean(Parcel in) {
        this.roomId = in.readLong();
        this.rd = in.readString();
        this.rank = in.readString();
    }

    public static final Creator<ChatRoomHeatBean> CREATOR = new Creator<ChatRoomHeatBean>() {
        @Override
        public ChatRoomHeatBean createFromParcel(Parcel source) {
            return new ChatRoomHeatBean(source);
        }

        @Override
        public ChatRoomHeatBean[] newArray(int size) {
            return new ChatRoomHeatBean[size];
        }
    };
}
