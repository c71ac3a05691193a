/*
 * Describes one person who received a red packet: an id, a name, an avatar, a receive time, an
 * award and a best-luck flag. It is the element type of RedPacketDetailEntity's list. Its
 * writeToParcel and Parcel constructor handle the fields in declaration order.
 */
package com.evmebex.android.redpacket.bean.v2;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacketDetailBean implements Parcelable {

    public String id;
    public String name;
    public String avatar;
    public long receive_time;
    /**
     * The award is kept as a String rather than a number, so this class applies no numeric checks
     * or formatting to it.
     */
    public String award;
    /**
     * In a Parcel this is a single byte, 1 for true and 0 for false.
     */
    public boolean bestluck;

    public String getAvatar() {
        return avatar;
    }

    public String getAward() {
        return award;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getReceive_time() {
        return receive_time;
    }

    public boolean isBestluck() {
        return bestluck;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setBestluck(boolean bestluck) {
        this.bestluck = bestluck;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReceive_time(long receive_time) {
        this.receive_time = receive_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        // receive_time is the only long among the strings; it must be read with readLong at the
        // same position, or the award and flag after it would be misread.
        dest.writeLong(this.receive_time);
        dest.writeString(this.award);
        dest.writeByte(this.bestluck ? (byte) 1 : (byte) 0);
    }

    public RedPacketDetailBean() {
    }

    public RedPacketDetailBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.receive_time = in.readLong();
        this.award = in.readString();
        // Any non-zero byte reads back as true.
        this.bestluck = in.readByte() != 0;
    }

    public static final Creator<RedPacketDetailBean> CREATOR = new Creator<RedPacketDetailBean>() {
        @Override
        public RedPacketDetailBean createFromParcel(Parcel source) {
            return new RedPacketDetailBean(source);
        }

        @Override
        public RedPacketDetailBean[] newArray(int size) {
            return new RedPacketDetailBean[size];
        }
    };
}
