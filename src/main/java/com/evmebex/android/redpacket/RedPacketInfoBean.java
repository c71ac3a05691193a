/*
 * Carries one red packet's details as plain public fields with getters and setters, and flattens
 * them into an Android Parcel so the bean can travel in an Intent or inside another Parcelable
 * such as RedPacketPushBean. writeToParcel and the Parcel constructor walk the fields in one fixed
 * order, and CREATOR is how the platform rebuilds an instance from that stream, so the three must
 * change together. The nested user_info is parceled through its own Parcelable code.
 * RedPacketDetailsActivity reads these fields through the getters to fill its header.
 */
package com.evmebex.android.redpacket;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.greendao.model.UserInfoBean;

public class RedPacketInfoBean implements Parcelable{
    public static final int moldChatRoom=1;
    public static final int moldShortVideo=2;
    public static final int moldShortVideoLive=3;

    /**
     * 红包编号
     */
    public String red_package_id;
    /**
     * 用户编号
     */
    public String user_id;
    /**
     * 关联编号
     */
    public String relevance_id;
    /**
     * 红包说明
     */
    public String desc;
    /**
     * 红包状态
     */
    public int status;
    /**
     * 类型简述
     */
    public String type_desc;
    /**
     * 领取状态
     */
    public int receive_status;
    /**
     * 领取结果
     */
    public String receive_result;
    /**
     * 领取获得狗粮
     */
    public int receive_dog_food;
    /**
     * 发红包数总量
     */
    public int dog_food;
    /**
     * 发送数
     */
    public int number;

    /**
     * 已领取用户个数
     */
    public int receive;
    /**
     * 开始时间
     */
    public long start_time;
    public int countdown;
    /**
     * 类型
     */
    public int type;

    /**
     * Sender's profile. It may be null: writeParcelable then stores a null marker and the
     * constructor reads null back, and RedPacketDetailsActivity skips the avatar and name in that
     * case.
     */
    public UserInfoBean user_info;


    public int getCountdown() {
        return countdown;
    }

    public String getDesc() {
        return desc;
    }

    public int getDog_food() {
        return dog_food;
    }

    public int getNumber() {
        return number;
    }

    public int getReceive() {
        return receive;
    }

    public int getReceive_dog_food() {
        return receive_dog_food;
    }

    public String getReceive_result() {
        return receive_result;
    }

    public int getReceive_status() {
        return receive_status;
    }

    public String getRed_package_id() {
        return red_package_id;
    }

    public String getRelevance_id() {
        return relevance_id;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getType_desc() {
        return type_desc;
    }

    public String getUser_id() {
        return user_id;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDog_food(int dog_food) {
        this.dog_food = dog_food;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public void setReceive_dog_food(int receive_dog_food) {
        this.receive_dog_food = receive_dog_food;
    }

    public void setReceive_result(String receive_result) {
        this.receive_result = receive_result;
    }

    public void setReceive_status(int receive_status) {
        this.receive_status = receive_status;
    }

    public void setRed_package_id(String red_package_id) {
        this.red_package_id = red_package_id;
    }

    public void setRelevance_id(String relevance_id) {
        this.relevance_id = relevance_id;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors, which holds for the strings and
        // numbers written below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel is a bare sequence with no field names, so this write order must match the read
        // order in the Parcel constructor exactly; swapping two writes, or changing one between
        // int and long, shifts every later read onto the wrong bytes.
        dest.writeString(this.red_package_id);
        dest.writeString(this.user_id);
        dest.writeString(this.relevance_id);
        dest.writeString(this.desc);
        dest.writeInt(this.status);
        dest.writeString(this.type_desc);
        dest.writeInt(this.receive_status);
        dest.writeString(this.receive_result);
        dest.writeInt(this.receive_dog_food);
        dest.writeInt(this.dog_food);
        dest.writeInt(this.number);
        dest.writeInt(this.receive);
        dest.writeLong(this.start_time);
        dest.writeInt(this.countdown);
        dest.writeInt(this.type);
        // Written last, after the primitives; flags is forwarded so the nested bean sees the same
        // write context.
        dest.writeParcelable(this.user_info, flags);
    }

    /**
     * Leaves every String null and every number 0 until the setters or public fields are filled.
     */
    public RedPacketInfoBean() {
    }

    /**
     * Reads back in the order writeToParcel used: four Strings, an int, a String, an int, a
     * String, four ints, a long, two ints, then the nested bean.
     */
    public RedPacketInfoBean(Parcel in) {
        this.red_package_id = in.readString();
        this.user_id = in.readString();
        this.relevance_id = in.readString();
        this.desc = in.readString();
        this.status = in.readInt();
        this.type_desc = in.readString();
        this.receive_status = in.readInt();
        this.receive_result = in.readString();
        this.receive_dog_food = in.readInt();
        this.dog_food = in.readInt();
        this.number = in.readInt();
        this.receive = in.readInt();
        this.start_time = in.readLong();
        this.countdown = in.readInt();
        this.type = in.readInt();
        // The loader that defined UserInfoBean is passed so readParcelable can locate that class's
        // CREATOR; a loader that cannot see app classes would fail to rebuild it.
        this.user_info = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    /**
     * The platform looks up this public static field by the name CREATOR when unparceling, for
     * example through getParcelableExtra, so the name must stay exactly this.
     */
    public static final Parcelable.Creator<RedPacketInfoBean> CREATOR = new Parcelable.Creator<RedPacketInfoBean>() {
        @Override
        public RedPacketInfoBean createFromParcel(Parcel source) {
            return new RedPacketInfoBean(source);
        }

        @Override
        public RedPacketInfoBean[] newArray(int size) {
            // Used for typed arrays; the slots start null and are filled by the caller.
            return new RedPacketInfoBean[size];
        }
    };
}
