/*
 * Moves one voice-call command between components as a Parcelable. writeToParcel and the Parcel
 * constructor handle twelve values in one fixed order. caller travels as a nested Parcelable,
 * loaded through UserInfoBean's class loader. createTime and reason have getters but no setters,
 * so they change only through the public fields or by unparcelling.
 */
package com.evmebex.android.voicecall;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.greendao.model.UserInfoBean;

/**
 * The command of a 1:1 voice call carried by an IM message: the channel and its token, who
 * invites whom, the caller, timing and free time, why it ended, the card text and extra, and how
 * many calls are waiting. Subclasses parcel these fields first.
 */
public class VoiceCallCMDBean implements Parcelable {
    public String channelId;
    public String token;
    public String inviterUserId;
    public String inviteeUserId;
    /**
     * Nested Parcelable; a null caller is written as null by writeParcelable and comes back as
     * null from readParcelable.
     */
    public UserInfoBean caller;
    /**
     * No setter: set through the public field or restored from a parcel.
     */
    public long createTime;
    public long free;
    public long timeTickInterval;
    public int reason;
    public String desc;
    public String extra;
    public int num;

    public VoiceCallCMDBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getInviterUserId() {
        return inviterUserId;
    }

    public void setInviterUserId(String inviterUserId) {
        this.inviterUserId = inviterUserId;
    }

    public String getInviteeUserId() {
        return inviteeUserId;
    }

    public void setInviteeUserId(String inviteeUserId) {
        this.inviteeUserId = inviteeUserId;
    }

    public UserInfoBean getCaller() {
        return caller;
    }

    public void setCaller(UserInfoBean caller) {
        this.caller = caller;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getFree() {
        return free;
    }

    public void setFree(long free) {
        this.free = free;
    }

    public long getTimeTickInterval() {
        return timeTickInterval;
    }

    public void setTimeTickInterval(long timeTickInterval) {
        this.timeTickInterval = timeTickInterval;
    }

    public int getReason() {
        return reason;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four strings, caller, three longs, an int, two strings and an int, in field order;
     * the Parcel constructor mirrors this exactly, so a new field must go in at the same place in
     * both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeString(token);
        dest.writeString(inviterUserId);
        dest.writeString(inviteeUserId);
        dest.writeParcelable(caller, flags);
        dest.writeLong(createTime);
        dest.writeLong(free);
        dest.writeLong(timeTickInterval);
        dest.writeInt(reason);
        dest.writeString(desc);
        dest.writeString(extra);
        dest.writeInt(num);
    }

    /**
     * Public so a subclass constructor can call it first and then read its own values, which
     * follow num in the parcel.
     */
    public VoiceCallCMDBean(Parcel in) {
        channelId = in.readString();
        token = in.readString();
        inviterUserId = in.readString();
        inviteeUserId = in.readString();
        // Uses UserInfoBean's class loader so the nested parcel's CREATOR can be found.
        caller = in.readParcelable(UserInfoBean.class.getClassLoader());
        createTime = in.readLong();
        free = in.readLong();
        timeTickInterval = in.readLong();
        reason = in.readInt();
        desc = in.readString();
        extra = in.readString();
        num = in.readInt();
    }

    /**
     * Rebuilds only the base class; a subclass needs its own CREATOR to come back as that
     * subclass.
     */
    public static final Creator<VoiceCallCMDBean> CREATOR = new Creator<VoiceCallCMDBean>() {
        @Override
        public VoiceCallCMDBean createFromParcel(Parcel in) {
            return new VoiceCallCMDBean(in);
        }

        @Override
        public VoiceCallCMDBean[] newArray(int size) {
            return new VoiceCallCMDBean[size];
        }
    };
}
