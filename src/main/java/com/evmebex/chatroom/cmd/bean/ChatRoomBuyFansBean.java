/*
 * Extends VipBean and adds room, host, level, image and user fields filled by Gson from JSON. The
 * parcel methods here write and read only the six fields declared in this class, in the order
 * roomId, compereId, compereName, level, apng, user. The nested UserInfoBean travels as its own
 * Parcelable.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.vip.VipBean;
import com.evmebex.greendao.model.UserInfoBean;

public class ChatRoomBuyFansBean extends VipBean implements Parcelable{
    @SerializedName("room_id")
    public long roomId;
    /**
     * The keys host_id and host_name fill compereId and compereName, and img fills apng.
     */
    @SerializedName("host_id")
    public String compereId;
    @SerializedName("host_name")
    public String compereName;
    public int level;
    @SerializedName("img")
    public String apng;

    /**
     * user has no annotation, so Gson matches the key user and builds a UserInfoBean from the
     * nested JSON object.
     */
    public UserInfoBean user;

    public String getApng() {
        return apng;
    }

    public String getCompereId() {
        return compereId;
    }

    public String getCompereName() {
        return compereName;
    }

    public int getLevel() {
        return level;
    }

    public long getRoomId() {
        return roomId;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setApng(String apng) {
        this.apng = apng;
    }

    public void setCompereId(String compereId) {
        this.compereId = compereId;
    }

    public void setCompereName(String compereName) {
        this.compereName = compereName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public ChatRoomBuyFansBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.roomId);
        dest.writeString(this.compereId);
        dest.writeString(this.compereName);
        dest.writeInt(this.level);
        dest.writeString(this.apng);
        // writeParcelable records the concrete class name before the object's data and writes a
        // null marker if user is null.
        dest.writeParcelable(this.user, flags);
    }

    public ChatRoomBuyFansBean(Parcel in) {
        this.roomId = in.readLong();
        this.compereId = in.readString();
        this.compereName = in.readString();
        this.level = in.readInt();
        this.apng = in.readString();
        // readParcelable uses UserInfoBean's class loader to find the recorded class and its
        // CREATOR, and returns null when null was written.
        this.user = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    public static final Creator<ChatRoomBuyFansBean> CREATOR = new Creator<ChatRoomBuyFansBean>() {
        @Override
        public ChatRoomBuyFansBean createFromParcel(Parcel source) {
            return new ChatRoomBuyFansBean(source);
        }

        @Override
        public ChatRoomBuyFansBean[] newArray(int size) {
            return new ChatRoomBuyFansBean[size];
        }
    };
}
