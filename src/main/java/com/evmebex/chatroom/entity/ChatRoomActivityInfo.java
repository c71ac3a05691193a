/*
 * Carries a room activity's page id, sub type, status, end countdown, extra data, voted user and
 * vote switch. Gson maps these from JSON keys through SerializedName, and the object passes
 * between components through a Parcel. The vote switch is stored as an int but shown to callers as
 * a boolean through isVoteSwitch and setVoteSwitch. writeToParcel and the Parcel constructor share
 * one field order, which puts the ext object last.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 房间活动信息
 */

public class ChatRoomActivityInfo  implements Parcelable{
    /**
     * 活动页id
     */
    @SerializedName("activity")
    public int activityType;
    /**
     * 二级类别
     */
    @SerializedName("type")
    public int activitySonType;
    /**
     * 活动状态
     */
    @SerializedName("status")
    public int activityStatus;
    /**
     * 结束时间倒计时
     */
    @SerializedName("end_time")
    public long activityEndTime;
    /**
     * 活动页额外数据
     */
    @SerializedName("ext")
    public ChatRoonActivityInfoExt activityExt;
    /**
     * 已投票用户id
     */
    @SerializedName("vote")
    public String votedUserId;
    /**
     * 1 开启，其他值为关闭
     */
    @SerializedName("vote_on")
    public int isVoteSwitch;


    public ChatRoomActivityInfo() {
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public ChatRoonActivityInfoExt getActivityExt() {
        return activityExt;
    }

    public int getActivitySonType() {
        return activitySonType;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getVotedUserId() {
        return votedUserId;
    }

    public boolean isVoteSwitch() {
        // Only the value 1 counts as on; a JSON value of 0, 2 or -1 reads as false.
        return isVoteSwitch == 1;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityExt(ChatRoonActivityInfoExt activityExt) {
        this.activityExt = activityExt;
    }

    public void setActivitySonType(int activitySonType) {
        this.activitySonType = activitySonType;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setVoteSwitch(boolean isVoteSwitch) {
        // Collapses the flag to 1 or 0, so after a set the raw field no longer holds any other
        // value the JSON may have had.
        this.isVoteSwitch = isVoteSwitch?1:0;
    }

    public void setVotedUserId(String votedUserId) {
        this.votedUserId = votedUserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire order is activityType, activitySonType, activityStatus, activityEndTime,
        // votedUserId, isVoteSwitch, activityExt; the Parcel constructor mirrors it, so a change
        // to one needs the same change in the other.
        dest.writeInt(this.activityType);
        dest.writeInt(this.activitySonType);
        dest.writeInt(this.activityStatus);
        dest.writeLong(this.activityEndTime);
        dest.writeString(this.votedUserId);
        // The raw int is written rather than the boolean, so a value other than 0 or 1 survives
        // the round trip.
        dest.writeInt(this.isVoteSwitch);
        dest.writeParcelable(this.activityExt, flags);
    }

    public ChatRoomActivityInfo(Parcel in) {
        this.activityType = in.readInt();
        this.activitySonType = in.readInt();
        this.activityStatus = in.readInt();
        this.activityEndTime = in.readLong();
        this.votedUserId = in.readString();
        this.isVoteSwitch = in.readInt();
        // A null ext written by writeParcelable comes back as null, so callers of getActivityExt
        // must allow for null.
        this.activityExt = in.readParcelable(ChatRoonActivityInfoExt.class.getClassLoader());
    }

    public static final Creator<ChatRoomActivityInfo> CREATOR = new Creator<ChatRoomActivityInfo>() {
        @Override
        public ChatRoomActivityInfo createFromParcel(Parcel source) {
            return new ChatRoomActivityInfo(source);
        }

        @Override
        public ChatRoomActivityInfo[] newArray(int size) {
            return new ChatRoomActivityInfo[size];
        }
    };
}
