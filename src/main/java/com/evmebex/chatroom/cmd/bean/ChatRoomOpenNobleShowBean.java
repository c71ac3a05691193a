/*
 * Carries the details shown after a nobility is opened in a room: room id and room name, position,
 * type, user id and name, a VIP level, and a nested UserInfoBean. Gson maps every field from its
 * annotated key except userinfo. It extends ChatRoomCMDBannerBase, so its Parcel form is the
 * superclass part followed by this class's eight fields. writeToParcel and the Parcel constructor
 * walk those fields in the same order, and any change must be made to both together.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.greendao.model.UserInfoBean;

/**
 * @Desc: 房间内开通贵族后的订阅
 */
public class ChatRoomOpenNobleShowBean extends ChatRoomCMDBannerBase implements Parcelable {
    @SerializedName("room_id")
    public long roomID;
    @SerializedName("open_room_name")
    public String openRoomName;
    @SerializedName("open_position")
    public int openPosition;
    @SerializedName("open_type")
    public int openType;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("username")
    public String userName;
    @SerializedName("vip_level")
    public int vipLevel;
    /**
     * Not annotated, so Gson's default naming maps it from the key userinfo.
     */
    public UserInfoBean userinfo;

    public ChatRoomOpenNobleShowBean() {
    }

    public int getOpenPosition() {
        return openPosition;
    }

    public String getOpenRoomName() {
        return openRoomName;
    }

    public int getOpenType() {
        return openType;
    }

    public long getRoomID() {
        return roomID;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setOpenPosition(int openPosition) {
        this.openPosition = openPosition;
    }

    public void setOpenRoomName(String openRoomName) {
        this.openRoomName = openRoomName;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first because the constructor below calls super(in) before reading
        // any field of this class; both sides must keep this ordering.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.roomID);
        dest.writeString(this.openRoomName);
        dest.writeInt(this.openPosition);
        dest.writeInt(this.openType);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeInt(this.vipLevel);
        // Layout after the superclass part is long, string, int, int, string, string, int, then
        // the nested Parcelable. The user id is a string here, unlike the long user id in
        // ChatRoomOrderChanged.
        dest.writeParcelable(this.userinfo, flags);
    }

    public ChatRoomOpenNobleShowBean(Parcel in) {
        super(in);
        this.roomID = in.readLong();
        this.openRoomName = in.readString();
        this.openPosition = in.readInt();
        this.openType = in.readInt();
        this.userId = in.readString();
        this.userName = in.readString();
        this.vipLevel = in.readInt();
        // Reads the nested bean with UserInfoBean's class loader so that the class name stored by
        // writeParcelable resolves; a null written earlier comes back as null.
        this.userinfo = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChatRoomOpenNobleShowBean> CREATOR = new Parcelable.Creator<ChatRoomOpenNobleShowBean>() {
        @Override
        public ChatRoomOpenNobleShowBean createFromParcel(Parcel source) {
            return new ChatRoomOpenNobleShowBean(source);
        }

        @Override
        public ChatRoomOpenNobleShowBean[] newArray(int size) {
            return new ChatRoomOpenNobleShowBean[size];
        }
    };
}
