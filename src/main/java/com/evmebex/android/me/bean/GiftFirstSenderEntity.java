/*
 * Carries a gift sender's id, nickname, avatar and send time as a Parcelable value object, with
 * plain accessors for each field.
 */
package com.evmebex.android.me.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftFirstSenderEntity implements Parcelable {
    /**
     * 用户ID
     */
    public long user_id;
    /**
     * 用户昵称
     */
    public String name;
    /**
     * 用户头像
     */
    public String avatar;
    /**
     * 赠礼时间
     */
    public int send_time;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public int getSend_time() {
        return send_time;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSend_time(int send_time) {
        this.send_time = send_time;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.user_id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeInt(this.send_time);
    }

    public GiftFirstSenderEntity() {
    }

    public GiftFirstSenderEntity(Parcel in) {
        this.user_id = in.readLong();
        this.name = in.readString();
        this.avatar = in.readString();
        this.send_time = in.readInt();
    }

    /**
     * Lets Parcel and Intent code rebuild single instances and typed arrays through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<GiftFirstSenderEntity> CREATOR = new Parcelable.Creator<GiftFirstSenderEntity>() {
        @Override
        public GiftFirstSenderEntity createFromParcel(Parcel source) {
            return new GiftFirstSenderEntity(source);
        }

        @Override
        public GiftFirstSenderEntity[] newArray(int size) {
            return new GiftFirstSenderEntity[size];
        }
    };
}
