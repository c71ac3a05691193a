/*
 * Bundles a red packet push: the room, gift, sender and receive time around a nested
 * RedPacketInfoBean, extending VipBean and implementing Parcelable itself. writeToParcel flattens
 * the fields declared in this class in a fixed order, and the Parcel constructor reads them back
 * in that same order. The nested bean is handled by its own parcel code, and CREATOR ties writing
 * and reading together for the platform.
 */
package com.evmebex.android.redpacket;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.vip.VipBean;

public class RedPacketPushBean extends VipBean implements Parcelable{
    public String redPacketType;
    public int fromWhere;
    /** 房间id */
    public long room_id;
    /** 礼物id */
    public int gift_id;
    /** 用户id*/
    public String user_id;
    public String desc;
    /** 用户名*/
    public String user_name;
    /** 红包信息*/
    public RedPacketInfoBean red_package;
    /** 红包领取时间*/
    public long receiver_time;
    /** 类型*/
    public int type;

    public String getDesc() {
        return desc;
    }

    public int getFromWhere() {
        return fromWhere;
    }

    public int getGift_id() {
        return gift_id;
    }

    public long getReceiver_time() {
        return receiver_time;
    }

    public String getRedPacketType() {
        return redPacketType;
    }

    public RedPacketInfoBean getRed_package() {
        return red_package;
    }

    public long getRoom_id() {
        return room_id;
    }

    public int getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFromWhere(int fromWhere) {
        this.fromWhere = fromWhere;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public void setReceiver_time(long receiver_time) {
        this.receiver_time = receiver_time;
    }

    public void setRedPacketType(String redPacketType) {
        this.redPacketType = redPacketType;
    }

    public void setRed_package(RedPacketInfoBean red_package) {
        this.red_package = red_package;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor: String, int, long, int, three Strings,
        // the nested bean, long, int; any mismatch shifts every read after it.
        dest.writeString(this.redPacketType);
        dest.writeInt(this.fromWhere);
        dest.writeLong(this.room_id);
        dest.writeInt(this.gift_id);
        dest.writeString(this.user_id);
        dest.writeString(this.desc);
        dest.writeString(this.user_name);
        // A null red_package is written as a null marker and read back as null.
        dest.writeParcelable(this.red_package, flags);
        dest.writeLong(this.receiver_time);
        dest.writeInt(this.type);
    }

    /**
     * Fields start at null or 0 until set.
     */
    public RedPacketPushBean() {
    }

    public RedPacketPushBean(Parcel in) {
        this.redPacketType = in.readString();
        this.fromWhere = in.readInt();
        this.room_id = in.readLong();
        this.gift_id = in.readInt();
        this.user_id = in.readString();
        this.desc = in.readString();
        this.user_name = in.readString();
        // RedPacketInfoBean's loader lets readParcelable find its CREATOR; the nested bytes are
        // consumed before receiver_time is read.
        this.red_package = in.readParcelable(RedPacketInfoBean.class.getClassLoader());
        this.receiver_time = in.readLong();
        this.type = in.readInt();
    }

    /**
     * Looked up by this name when the platform unparcels this type.
     */
    public static final Parcelable.Creator<RedPacketPushBean> CREATOR = new Parcelable.Creator<RedPacketPushBean>() {
        @Override
        public RedPacketPushBean createFromParcel(Parcel source) {
            return new RedPacketPushBean(source);
        }

        @Override
        public RedPacketPushBean[] newArray(int size) {
            return new RedPacketPushBean[size];
        }
    };
}
