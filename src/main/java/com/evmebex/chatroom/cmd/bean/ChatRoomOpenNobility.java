/*
 * Describes a nobility opening in a room. Gson reads the room id, position, type and user name
 * from their JSON keys, and a nested UserInfoBean rides along. In the Parcel form the primitives
 * and the name are written first and the nested bean last, and the Parcel constructor reads them
 * back in that same order.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.greendao.model.UserInfoBean;

/**
 * @Desc: 开贵族
 */
public class ChatRoomOpenNobility implements Parcelable {
    /**
     * 房间ID
     */
    @SerializedName("room_id")
    public long roomID;

    /**
     * 位置
     */
    @SerializedName("open_position")
    public int openPosition;

    /**
     * 贵族类型
     */
    @SerializedName("open_type")
    public int openType;

    /**
     * 用户姓名
     */
    @SerializedName("username")
    public String userName;

    /**
     * Not annotated, so under Gson's default naming it maps from the key userinfo; it stays null
     * when that key is absent.
     */
    public UserInfoBean userinfo;

    public ChatRoomOpenNobility() {
    }

    public int getOpenPosition() {
        return openPosition;
    }

    public int getOpenType() {
        return openType;
    }

    public long getRoomID() {
        return roomID;
    }

    public String getUserName() {
        return userName;
    }

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public void setOpenPosition(int openPosition) {
        this.openPosition = openPosition;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixed part of the layout is long, int, int, string; the constructor reads these four
        // before turning to the nested bean.
        dest.writeLong(this.roomID);
        dest.writeInt(this.openPosition);
        dest.writeInt(this.openType);
        dest.writeString(this.userName);
        // writeParcelable stores the concrete class name ahead of the bean's own data, and writes
        // a null marker when userinfo is null, so a missing user survives the round trip as null.
        dest.writeParcelable(this.userinfo, flags);
    }

    public ChatRoomOpenNobility(Parcel in) {
        this.roomID = in.readLong();
        this.openPosition = in.readInt();
        this.openType = in.readInt();
        this.userName = in.readString();
        // Passing UserInfoBean's class loader lets the class name stored by writeParcelable be
        // resolved when the parcel is read in another component; this read must stay last to match
        // the write order.
        this.userinfo = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChatRoomOpenNobility> CREATOR = new Parcelable.Creator<ChatRoomOpenNobility>() {
        @Override
        public ChatRoomOpenNobility createFromParcel(Parcel source) {
            return new ChatRoomOpenNobility(source);
        }

        @Override
        public ChatRoomOpenNobility[] newArray(int size) {
            return new ChatRoomOpenNobility[size];
        }
    };
}
