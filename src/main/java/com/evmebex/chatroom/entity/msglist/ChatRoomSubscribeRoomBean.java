/*
 * Identifies a chat room subscription by room id and an integer type, and moves it between Android
 * components as a Parcelable.
 */
package com.evmebex.chatroom.entity.msglist;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.vip.VipBean;

public class ChatRoomSubscribeRoomBean extends VipBean implements Parcelable {
    public long roomId;
    public int type;

    public ChatRoomSubscribeRoomBean() {
    }

    public long getRoomId() {
        return roomId;
    }

    public int getType() {
        return type;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only roomId and then type are written, with nothing from VipBean. The Parcel constructor
        // reads them back in this order without calling super(in), so both sides must change
        // together.
        dest.writeLong(this.roomId);
        dest.writeInt(this.type);
    }

    public ChatRoomSubscribeRoomBean(Parcel in) {
        this.roomId = in.readLong();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild instances from a parcel and to allocate typed arrays.
     */
    public static final Creator<ChatRoomSubscribeRoomBean> CREATOR = new Creator<ChatRoomSubscribeRoomBean>() {
        @Override
        public ChatRoomSubscribeRoomBean createFromParcel(Parcel source) {
            return new ChatRoomSubscribeRoomBean(source);
        }

        @Override
        public ChatRoomSubscribeRoomBean[] newArray(int size) {
            return new ChatRoomSubscribeRoomBean[size];
        }
    };
}
