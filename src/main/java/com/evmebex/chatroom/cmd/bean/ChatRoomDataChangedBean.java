/*
 * Carries a chat room data update: a user ID as a string, the room ID, the caz value, five lists
 * of GuardRank entries, and the room heat text, percentage and level. Gson maps user_id, room_id,
 * caz, top and the room_hot keys explicitly, and maps the lists shyb, shzb, shrb and fsb by their
 * field names. writeToParcel and the Parcel constructor handle all eleven fields in one matching
 * order.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.chatroom.entity.GuardRank;

import java.util.List;

public class ChatRoomDataChangedBean implements Parcelable {
    //用户ID
    @SerializedName(value = "user_id")
    public String userId;
    //聊天室ID
    @SerializedName(value = "room_id")
    public long roomId;
    //聊天室魅力值
    @SerializedName(value = "caz")
    public String congAiZhi;
    /**
     * These four lists have no SerializedName, so each JSON key is the field name itself. Renaming
     * a field silently stops Gson from filling it.
     */
    public List<GuardRank> shyb;
    public List<GuardRank> shzb;
    public List<GuardRank> shrb;
    public List<GuardRank> fsb;
    //排行榜top3
    @SerializedName(value = "top")
    public List<GuardRank> top3;
    //房间热度
    @SerializedName(value = "room_hot")
    public String roomHot4Marry;
    //房间热度百分比
    @SerializedName(value = "room_hot_percent")
    public float roomHot4Percent4Marry;
    //房间热度等级
    @SerializedName(value = "room_hot_level")
    public int roomHotLevel;

    /**
     * Gson and callers use this empty constructor. Every list starts null and every number starts
     * at zero until it is filled.
     */
    public ChatRoomDataChangedBean() {
    }

    public String getCongAiZhi() {
        return congAiZhi;
    }

    public List<GuardRank> getFsb() {
        return fsb;
    }

    public String getRoomHot4Marry() {
        return roomHot4Marry;
    }

    public float getRoomHot4Percent4Marry() {
        return roomHot4Percent4Marry;
    }

    public int getRoomHotLevel() {
        return roomHotLevel;
    }

    public long getRoomId() {
        return roomId;
    }

    public List<GuardRank> getShrb() {
        return shrb;
    }

    public List<GuardRank> getShyb() {
        return shyb;
    }

    public List<GuardRank> getShzb() {
        return shzb;
    }

    public List<GuardRank> getTop3() {
        return top3;
    }

    public String getUserId() {
        return userId;
    }

    public void setCongAiZhi(String congAiZhi) {
        this.congAiZhi = congAiZhi;
    }

    public void setFsb(List<GuardRank> fsb) {
        this.fsb = fsb;
    }

    public void setRoomHot4Marry(String roomHot4Marry) {
        this.roomHot4Marry = roomHot4Marry;
    }

    public void setRoomHot4Percent4Marry(float roomHot4Percent4Marry) {
        this.roomHot4Percent4Marry = roomHot4Percent4Marry;
    }

    public void setRoomHotLevel(int roomHotLevel) {
        this.roomHotLevel = roomHotLevel;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setShrb(List<GuardRank> shrb) {
        this.shrb = shrb;
    }

    public void setShyb(List<GuardRank> shyb) {
        this.shyb = shyb;
    }

    public void setShzb(List<GuardRank> shzb) {
        this.shzb = shzb;
    }

    public void setTop3(List<GuardRank> top3) {
        this.top3 = top3;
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
        dest.writeString(this.userId);
        dest.writeLong(this.roomId);
        dest.writeString(this.congAiZhi);
        // The five GuardRank lists are written back to back with the same element type. Swapping
        // two writes, or two reads in the constructor, would not fail but would put each ranking
        // into the wrong field.
        dest.writeTypedList(this.shyb);
        dest.writeTypedList(this.shzb);
        dest.writeTypedList(this.shrb);
        dest.writeTypedList(this.fsb);
        dest.writeTypedList(this.top3);
        dest.writeString(this.roomHot4Marry);
        // The heat percentage is a float and the level is an int, and the constructor reads them
        // with readFloat and then readInt at the matching positions.
        dest.writeFloat(this.roomHot4Percent4Marry);
        dest.writeInt(this.roomHotLevel);
    }

    public ChatRoomDataChangedBean(Parcel in) {
        this.userId = in.readString();
        this.roomId = in.readLong();
        this.congAiZhi = in.readString();
        // Each list is rebuilt with GuardRank.CREATOR to match writeTypedList, which stores no
        // element class names. A list written as null comes back as null.
        this.shyb = in.createTypedArrayList(GuardRank.CREATOR);
        this.shzb = in.createTypedArrayList(GuardRank.CREATOR);
        this.shrb = in.createTypedArrayList(GuardRank.CREATOR);
        this.fsb = in.createTypedArrayList(GuardRank.CREATOR);
        this.top3 = in.createTypedArrayList(GuardRank.CREATOR);
        this.roomHot4Marry = in.readString();
        this.roomHot4Percent4Marry = in.readFloat();
        this.roomHotLevel = in.readInt();
    }

    /**
     * Creator resolves to Parcelable.Creator because the class implements Parcelable, so this is
     * the same kind of factory as in the other beans. Android finds it by the field name CREATOR.
     */
    public static final Creator<ChatRoomDataChangedBean> CREATOR = new Creator<ChatRoomDataChangedBean>() {
        @Override
        public ChatRoomDataChangedBean createFromParcel(Parcel source) {
            return new ChatRoomDataChangedBean(source);
        }

        @Override
        public ChatRoomDataChangedBean[] newArray(int size) {
            return new ChatRoomDataChangedBean[size];
        }
    };
}
