/*
 * Holds call session data that is parsed with Gson and passed between components as a Parcelable.
 * SerializedName maps the short or snake_case JSON keys onto readable field names. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.evmebex.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.greendao.model.UserInfoBean;

public class CallBean implements Parcelable {
    @SerializedName("session_id")
    public String channelId;

    @SerializedName("t")
    public String token;


    @SerializedName("receiver")
    public UserInfoBean invitee;

    /**
     * createTime, timeTickInterval and freeTime are longs, so a key missing from the JSON leaves
     * them at 0.
     */
    @SerializedName("createdtime")
    public long createTime;
    @SerializedName("i")
    public long timeTickInterval;
    @SerializedName("free")
    public long freeTime;

    public String getChannelId() {
        return channelId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getFreeTime() {
        return freeTime;
    }

    public UserInfoBean getInvitee() {
        return invitee;
    }

    public long getTimeTickInterval() {
        return timeTickInterval;
    }

    public String getToken() {
        return token;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFreeTime(long freeTime) {
        this.freeTime = freeTime;
    }

    public void setInvitee(UserInfoBean invitee) {
        this.invitee = invitee;
    }

    public void setTimeTickInterval(long timeTickInterval) {
        this.timeTickInterval = timeTickInterval;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public CallBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (two strings, invitee, three longs) must match CallBean(Parcel); changing
        // one without the other misreads every later field.
        dest.writeString(this.channelId);
        dest.writeString(this.token);
        // invitee is written as a nested Parcelable, so it may be null, and it is restored with
        // UserInfoBean's class loader.
        dest.writeParcelable(this.invitee, flags);
        dest.writeLong(this.createTime);
        dest.writeLong(this.timeTickInterval);
        dest.writeLong(this.freeTime);
    }


    public CallBean(Parcel in) {
        this.channelId = in.readString();
        this.token = in.readString();
        this.invitee = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.createTime = in.readLong();
        this.timeTickInterval = in.readLong();
        this.freeTime = in.readLong();
    }

    /**
     * The platform uses this static creator to rebuild a CallBean from a parcel and to allocate
     * arrays.
     */
    public static final Creator<CallBean> CREATOR = new Creator<CallBean>() {
        @Override
        public CallBean createFromParcel(Parcel source) {
            return new CallBean(source);
        }

        @Override
        public CallBean[] newArray(int size) {
            return new CallBean[size];
        }
    };
}
