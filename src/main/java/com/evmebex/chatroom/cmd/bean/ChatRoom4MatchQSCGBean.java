/*
 * Extends ChatRoomCMDBean with two user records, one mapped from JSON keys with the ann_ prefix
 * and one from keys with the fav_ prefix. Each record has an id, name, hat url, avatar, seat type
 * and a t value, and the bean adds a time and an animation level read from bg_level. Gson fills
 * the fields through the SerializedName keys, and writeToParcel and the Parcel constructor carry
 * them between components. The constructor calls super(in) first and then reads the fourteen
 * fields in the exact order writeToParcel writes them.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoom4MatchQSCGBean extends ChatRoomCMDBean implements Parcelable {

    /**
     * Fields read from ann_ keys are exposed as published names in Java; because the Java names
     * differ from the JSON keys, only the SerializedName values have to match the incoming JSON.
     */
    @SerializedName("ann_id")
    public String publishedUserId;
    @SerializedName("ann_name")
    public String publishedUserName;
    @SerializedName("ann_hat_url")
    public String publishedHatUrl;
    /**
     * Seat types are plain ints, so when a key is missing from the JSON the value stays at the
     * Java default of 0, and that 0 is what gets parceled.
     */
    @SerializedName("ann_seat_type")
    public int publishedUserInSeatType;
    @SerializedName("ann_t")
    public String publishedUserT;
    @SerializedName("ann_avatar")
    public String publishedUserAvatar;
    /**
     * Fields read from fav_ keys are exposed as love names in Java, with the same six kinds of
     * data as the ann_ group.
     */
    @SerializedName("fav_id")
    public String loveUserId;
    @SerializedName("fav_name")
    public String loveUserName;
    @SerializedName("fav_hat_url")
    public String loveUserHatUrl;
    @SerializedName("fav_avatar")
    public String loveUserAvatar;
    @SerializedName("fav_seat_type")
    public int loveUserInSeatType;
    @SerializedName("fav_t")
    public String loveUserT;
    @SerializedName("time")
    public long time;
    @SerializedName("bg_level")
    public int  animLevel;

    public int getAnimLevel() {
        return animLevel;
    }

    public String getLoveUserAvatar() {
        return loveUserAvatar;
    }

    public String getLoveUserHatUrl() {
        return loveUserHatUrl;
    }

    public String getLoveUserId() {
        return loveUserId;
    }

    public int getLoveUserInSeatType() {
        return loveUserInSeatType;
    }

    public String getLoveUserName() {
        return loveUserName;
    }

    public String getLoveUserT() {
        return loveUserT;
    }

    public String getPublishedHatUrl() {
        return publishedHatUrl;
    }

    public String getPublishedUserAvatar() {
        return publishedUserAvatar;
    }

    public String getPublishedUserId() {
        return publishedUserId;
    }

    public int getPublishedUserInSeatType() {
        return publishedUserInSeatType;
    }

    public String getPublishedUserName() {
        return publishedUserName;
    }

    public String getPublishedUserT() {
        return publishedUserT;
    }

    public long getTime() {
        return time;
    }

    public void setAnimLevel(int animLevel) {
        this.animLevel = animLevel;
    }

    public void setLoveUserAvatar(String loveUserAvatar) {
        this.loveUserAvatar = loveUserAvatar;
    }

    public void setLoveUserHatUrl(String loveUserHatUrl) {
        this.loveUserHatUrl = loveUserHatUrl;
    }

    public void setLoveUserId(String loveUserId) {
        this.loveUserId = loveUserId;
    }

    public void setLoveUserInSeatType(int loveUserInSeatType) {
        this.loveUserInSeatType = loveUserInSeatType;
    }

    public void setLoveUserName(String loveUserName) {
        this.loveUserName = loveUserName;
    }

    public void setLoveUserT(String loveUserT) {
        this.loveUserT = loveUserT;
    }

    public void setPublishedHatUrl(String publishedHatUrl) {
        this.publishedHatUrl = publishedHatUrl;
    }

    public void setPublishedUserAvatar(String publishedUserAvatar) {
        this.publishedUserAvatar = publishedUserAvatar;
    }

    public void setPublishedUserId(String publishedUserId) {
        this.publishedUserId = publishedUserId;
    }

    public void setPublishedUserInSeatType(int publishedUserInSeatType) {
        this.publishedUserInSeatType = publishedUserInSeatType;
    }

    public void setPublishedUserName(String publishedUserName) {
        this.publishedUserName = publishedUserName;
    }

    public void setPublishedUserT(String publishedUserT) {
        this.publishedUserT = publishedUserT;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.publishedUserId);
        dest.writeString(this.publishedUserName);
        dest.writeString(this.publishedHatUrl);
        // This int sits between strings in the stream, so the read side must call readInt at
        // exactly this position; reading a string here instead would misalign every later field.
        dest.writeInt(this.publishedUserInSeatType);
        dest.writeString(this.publishedUserT);
        dest.writeString(this.publishedUserAvatar);
        dest.writeString(this.loveUserId);
        dest.writeString(this.loveUserName);
        dest.writeString(this.loveUserHatUrl);
        // The fav group writes avatar before seat type and t, while the ann group writes seat type
        // and t first and avatar last; the two groups do not share a layout, so each must be
        // mirrored separately in the constructor.
        dest.writeString(this.loveUserAvatar);
        dest.writeInt(this.loveUserInSeatType);
        dest.writeString(this.loveUserT);
        dest.writeLong(this.time);
        dest.writeInt(this.animLevel);
    }

    public ChatRoom4MatchQSCGBean() {
    }

    public ChatRoom4MatchQSCGBean(Parcel in) {
        // super(in) must run first because writeToParcel lets the superclass write its fields
        // ahead of these.
        super(in);
        this.publishedUserId = in.readString();
        this.publishedUserName = in.readString();
        this.publishedHatUrl = in.readString();
        this.publishedUserInSeatType = in.readInt();
        this.publishedUserT = in.readString();
        this.publishedUserAvatar = in.readString();
        this.loveUserId = in.readString();
        this.loveUserName = in.readString();
        this.loveUserHatUrl = in.readString();
        this.loveUserAvatar = in.readString();
        this.loveUserInSeatType = in.readInt();
        this.loveUserT = in.readString();
        this.time = in.readLong();
        this.animLevel = in.readInt();
    }

    public static final Parcelable.Creator<ChatRoom4MatchQSCGBean> CREATOR = new Parcelable.Creator<ChatRoom4MatchQSCGBean>() {
        @Override
        public ChatRoom4MatchQSCGBean createFromParcel(Parcel source) {
            return new ChatRoom4MatchQSCGBean(source);
        }

        @Override
        public ChatRoom4MatchQSCGBean[] newArray(int size) {
            return new ChatRoom4MatchQSCGBean[size];
        }
    };
}
