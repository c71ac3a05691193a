/*
 * Carries the data for a crit notice: the user, the award, the gift, the multiple and the room.
 * Gson maps the one-letter keys s, w, g, m and r onto sUserId, award, giftId, multiple and roomID,
 * while userName and giftName use their own field names as keys. All seven fields go into a Parcel
 * and come back out in one shared order.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @desc : 惊喜通知：用户送礼物，中了惊喜全服广播
 */
public class ChatRoomCritNotify implements Parcelable {
    /**
     * 暴击的用户ID
     */
    @SerializedName(value = "s")
    public String sUserId;
    /**
     * 暴击用户所得的奖励
     */
    @SerializedName(value = "w")
    public int award;
    /**
     * 暴击的礼物ID
     */
    @SerializedName(value = "g")
    public int giftId;
    /**
     * 暴击翻的倍数
     */
    @SerializedName(value = "m")
    public int multiple;
    /**
     * 暴击所在的房间ID
     */
    @SerializedName(value = "r")
    public long roomID;
    /**
     * 暴击用户名称
     */
    public String userName;
    /**
     * 礼物名称
     */
    public String giftName;

    public int getAward() {
        return award;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getMultiple() {
        return multiple;
    }

    public long getRoomID() {
        return roomID;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The user ID is kept as a string here, from the key s, while roomID, from the key r, is a
     * long.
     */
    public String getsUserId() {
        return sUserId;
    }

    public void setAward(int award) {
        this.award = award;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setsUserId(String sUserId) {
        this.sUserId = sUserId;
    }

    public ChatRoomCritNotify() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and numbers are interleaved, so the constructor must read a string, three ints,
        // a long and then two strings. A mismatch would misread every later value.
        dest.writeString(this.sUserId);
        dest.writeInt(this.award);
        dest.writeInt(this.giftId);
        dest.writeInt(this.multiple);
        dest.writeLong(this.roomID);
        dest.writeString(this.userName);
        dest.writeString(this.giftName);
    }

    public ChatRoomCritNotify(Parcel in) {
        this.sUserId = in.readString();
        this.award = in.readInt();
        this.giftId = in.readInt();
        this.multiple = in.readInt();
        this.roomID = in.readLong();
        this.userName = in.readString();
        this.giftName = in.readString();
    }

    /**
     * Android uses this to rebuild the notice from a Parcel. newArray returns an array whose slots
     * are all null.
     */
    public static final Parcelable.Creator<ChatRoomCritNotify> CREATOR = new Parcelable.Creator<ChatRoomCritNotify>() {
        @Override
        public ChatRoomCritNotify createFromParcel(Parcel source) {
            return new ChatRoomCritNotify(source);
        }

        @Override
        public ChatRoomCritNotify[] newArray(int size) {
            return new ChatRoomCritNotify[size];
        }
    };
}
