/*
 * Groups what a chat room dialog shows about one user: room id, user id, seat object, subscribed
 * value, the isEight and isBoss flags, the text to display, and isFrom. Callers fill it through
 * setters. writeToParcel and the Parcel constructor move it between components using one shared
 * field order.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.chatroom.Seat;

public class ChatRoomDialogMsg implements Parcelable {


    /**
     * 房间ID
     */
    public long roomId;
    /**
     * 用户id
     */
    public String userId;
    /**
     * 麦序对象
     */
    public Seat seat;
    /**
     * 是否关注了
     */
    public int subscribed;

    /**
     * 是否是八位
     */
    public boolean isEight;


    /**
     * 显示的文本
     */
    public String showStr;

    public int isFrom;
    /**
     * 是否 超级管理员
     */
    public boolean isBoss;

    public ChatRoomDialogMsg() {
    }

    public int getIsFrom() {
        return isFrom;
    }

    public long getRoomId() {
        return roomId;
    }

    public Seat getSeat() {
        return seat;
    }

    public String getShowStr() {
        return showStr;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isBoss() {
        return isBoss;
    }

    public boolean isEight() {
        return isEight;
    }

    public void setBoss(boolean boss) {
        isBoss = boss;
    }

    public void setEight(boolean eight) {
        isEight = eight;
    }

    public void setIsFrom(int from) {
        isFrom = from;
    }

    /**
     * The parameter is named content, but it is stored as the room id.
     */
    public void setRoomId(long content) {
        this.roomId = content;
    }

    public void setSeat(Seat seat) {
        this.seat = seat;
    }

    public void setShowStr(String showStr) {
        this.showStr = showStr;
    }

    public void setSubscribed(int isSubscribed) {
        this.subscribed = isSubscribed;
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
        // Fields are written as roomId, userId, seat, subscribed, isEight, and the Parcel
        // constructor reads them back in that order; any field added to the parcel must be added
        // to both at the same position.
        dest.writeLong(this.roomId);
        dest.writeString(this.userId);
        dest.writeParcelable(this.seat, flags);
        dest.writeInt(this.subscribed);
        // The boolean goes over as a single byte, 1 or 0; the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.isEight ? (byte) 1 : (byte) 0);
    }

    public ChatRoomDialogMsg(Parcel in) {
        this.roomId = in.readLong();
        this.userId = in.readString();
        // Seat is read with its own class loader so its CREATOR can be found; a null seat written
        // by writeParcelable comes back as null.
        this.seat = in.readParcelable(Seat.class.getClassLoader());
        this.subscribed = in.readInt();
        this.isEight = in.readByte() != 0;
    }

    public static final Creator<ChatRoomDialogMsg> CREATOR = new Creator<ChatRoomDialogMsg>() {
        @Override
        public ChatRoomDialogMsg createFromParcel(Parcel source) {
            return new ChatRoomDialogMsg(source);
        }

        @Override
        public ChatRoomDialogMsg[] newArray(int size) {
            return new ChatRoomDialogMsg[size];
        }
    };
}
