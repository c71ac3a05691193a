/*
 * Carries a PK start event: a room id and the id of the start animation (JSON key pk_a_id), added
 * to the fields inherited from ChatRoomActivityInfo. Parcelling writes the superclass part first
 * and then the two longs.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.chatroom.entity.ChatRoomActivityInfo;

/**
 * @Desc: pk start 事件
 */
public class ChatRoomPKStartBean extends ChatRoomActivityInfo implements Parcelable {

    /**
     * 房间号
     */
    @SerializedName("room_id")
    public long roomId;

    /**
     * pk开始动画ID
     */
    @SerializedName("pk_a_id")
    public long pkStartAnimId;

    public ChatRoomPKStartBean() {
    }

    public long getPkStartAnimId() {
        return pkStartAnimId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setPkStartAnimId(long pkStartAnimId) {
        this.pkStartAnimId = pkStartAnimId;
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
        // Stays ahead of the two longs because the Parcel constructor calls super(in) before
        // reading them. roomId precedes pkStartAnimId on both sides, and since both are longs, a
        // swap on one side only would exchange them without any error.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.roomId);
        dest.writeLong(this.pkStartAnimId);
    }

    public ChatRoomPKStartBean(Parcel in) {
        super(in);
        this.roomId = in.readLong();
        this.pkStartAnimId = in.readLong();
    }

    public static final Parcelable.Creator<ChatRoomPKStartBean> CREATOR = new Parcelable.Creator<ChatRoomPKStartBean>() {
        @Override
        public ChatRoomPKStartBean createFromParcel(Parcel source) {
            return new ChatRoomPKStartBean(source);
        }

        @Override
        public ChatRoomPKStartBean[] newArray(int size) {
            return new ChatRoomPKStartBean[size];
        }
    };
}
