/*
 * Bundles one chat room's settings: id, name, tag, icon, two template values, welcome text,
 * managers, userRole, isHostSeat, dateMode, topic and maxManage. Every field except maxManage is a
 * String, including values the sample shows as numbers, so callers compare or parse them as text.
 * Instances move between components through an Android Parcel. There, writeToParcel and the Parcel
 * constructor walk the same thirteen fields in the same order. toString renders most of the fields
 * as readable text.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

public class RnChatRoomManagerParams implements Parcelable {

    /**
     * roomId : 259
     * roomName : UUG
     * roomTag : 萌妹子
     * roomTemplate : 11
     * roomWelcome : 默认欢迎语
     * roomManagers : 3234
     * userRole : 1
     * isHostSeat : 1
     */
    public String roomIcon;
    public String roomId;
    public String roomName;
    public String roomTag;
    /**
     * realTemplate and roomTemplate are separate fields, written and read independently. Nothing
     * here keeps them in step with each other.
     */
    public String realTemplate;
    public String roomTemplate;
    public String roomWelcome;
    /**
     * roomManagers is a single String. The sample shows one id, and nothing in this class splits
     * or counts its entries, so any separator format is up to whoever sets it.
     */
    public String roomManagers;
    public String userRole;
    public String isHostSeat;
    public String dateMode;
    public String topic;
    /**
     * maxManage is the only primitive field. It defaults to 0 rather than null when never set. It
     * is written last with writeInt, so it must also stay last in the read order.
     */
    public int maxManage;

    public RnChatRoomManagerParams() {
    }

    public String getDateMode() {
        return dateMode;
    }

    public String getIsHostSeat() {
        return isHostSeat;
    }

    public int getMaxManage() {
        return maxManage;
    }

    public String getRealTemplate() {
        return realTemplate;
    }

    public String getRoomIcon() {
        return roomIcon;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomManagers() {
        return roomManagers;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomTag() {
        return roomTag;
    }

    public String getRoomTemplate() {
        return roomTemplate;
    }

    public String getRoomWelcome() {
        return roomWelcome;
    }

    public String getTopic() {
        return topic;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setDateMode(String dateMode) {
        this.dateMode = dateMode;
    }

    public void setIsHostSeat(String isHostSeat) {
        this.isHostSeat = isHostSeat;
    }

    public void setMaxManage(int maxManage) {
        this.maxManage = maxManage;
    }

    public void setRealTemplate(String realTemplate) {
        this.realTemplate = realTemplate;
    }

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomManagers(String roomManagers) {
        this.roomManagers = roomManagers;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomTag(String roomTag) {
        this.roomTag = roomTag;
    }

    public void setRoomTemplate(String roomTemplate) {
        this.roomTemplate = roomTemplate;
    }

    public void setRoomWelcome(String roomWelcome) {
        this.roomWelcome = roomWelcome;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomIcon);
        dest.writeString(this.roomId);
        dest.writeString(this.roomName);
        dest.writeString(this.roomTag);
        dest.writeString(this.realTemplate);
        dest.writeString(this.roomTemplate);
        dest.writeString(this.roomWelcome);
        dest.writeString(this.roomManagers);
        dest.writeString(this.userRole);
        dest.writeString(this.isHostSeat);
        dest.writeString(this.dateMode);
        dest.writeString(this.topic);
        dest.writeInt(this.maxManage);
    }

    /**
     * Mirrors writeToParcel. Each readString consumes the next written value, null included, and
     * readInt must come last to match the final writeInt.
     */
    public RnChatRoomManagerParams(Parcel in) {
        this.roomIcon = in.readString();
        this.roomId = in.readString();
        this.roomName = in.readString();
        this.roomTag = in.readString();
        this.realTemplate = in.readString();
        this.roomTemplate = in.readString();
        this.roomWelcome = in.readString();
        this.roomManagers = in.readString();
        this.userRole = in.readString();
        this.isHostSeat = in.readString();
        this.dateMode = in.readString();
        this.topic = in.readString();
        this.maxManage = in.readInt();
    }

    /**
     * Android looks up CREATOR by name when it rebuilds these params from a Parcel or needs an
     * array of them.
     */
    public static final Parcelable.Creator<RnChatRoomManagerParams> CREATOR = new Parcelable.Creator<RnChatRoomManagerParams>() {
        @Override
        public RnChatRoomManagerParams createFromParcel(Parcel source) {
            return new RnChatRoomManagerParams(source);
        }

        @Override
        public RnChatRoomManagerParams[] newArray(int size) {
            return new RnChatRoomManagerParams[size];
        }
    };

    @Override
    public String toString() {
        return "RnChatRoomManagerParams{" +
                "roomIcon='" + roomIcon + '\'' +
                ", roomId='" + roomId + '\'' +
                ", roomName='" + roomName + '\'' +
                ", roomTag='" + roomTag + '\'' +
                ", realTemplate='" + realTemplate + '\'' +
                ", roomTemplate='" + roomTemplate + '\'' +
                ", roomWelcome='" + roomWelcome + '\'' +
                ", roomManagers='" + roomManagers + '\'' +
                ", userRole='" + userRole + '\'' +
                ", isHostSeat='" + isHostSeat + '\'' +
                ", dateMode='" + dateMode + '\'' +
                ", topic='" + topic + '\'' +
                '}';
    }
}
