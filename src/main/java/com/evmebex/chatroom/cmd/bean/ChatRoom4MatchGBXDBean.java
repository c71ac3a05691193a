/*
 * Extends ChatRoomCMDBean with a selection info object, an array of MatchXDDX entries and an array
 * of AnimInfo, filled from JSON by Gson and passed between components as a Parcel. writeToParcel
 * lets the superclass write its fields first and then appends selectInfo, animInfos and xddxList.
 * The Parcel constructor calls super(in) before reading those three, so the base fields are
 * consumed first. AnimInfo is a nested Parcelable of three strings that travels as the elements of
 * a typed array.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoom4MatchGBXDBean extends ChatRoomCMDBean implements Parcelable{

    @SerializedName("select_info")
    public MatchUserSelectInfo selectInfo;
    @SerializedName("list")
    public MatchXDDX[]  xddxList;

    /**
     * Unlike the other two fields it has no SerializedName, so Gson reads it under its field name
     * unless the Gson instance is set up otherwise; it also has no getter or setter.
     */
    public AnimInfo[] animInfos;

    public MatchUserSelectInfo getSelectInfo() {
        return selectInfo;
    }

    public MatchXDDX[] getXddxList() {
        return xddxList;
    }

    public void setSelectInfo(MatchUserSelectInfo selectInfo) {
        this.selectInfo = selectInfo;
    }

    public void setXddxList(MatchXDDX[] xddxList) {
        this.xddxList = xddxList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.selectInfo, flags);
        // The stream order is selectInfo, animInfos, xddxList, which differs from the field
        // declaration order; the constructor reads in this stream order, so a change to one side
        // must be mirrored on the other.
        dest.writeTypedArray(this.animInfos, flags);
        dest.writeTypedArray(this.xddxList, flags);
    }

    public ChatRoom4MatchGBXDBean() {
    }

    public ChatRoom4MatchGBXDBean(Parcel in) {
        super(in);
        this.selectInfo = in.readParcelable(MatchUserSelectInfo.class.getClassLoader());
        // createTypedArray returns null when a null array was written, so either array may be null
        // after unparceling.
        this.animInfos = in.createTypedArray(AnimInfo.CREATOR);
        this.xddxList = in.createTypedArray(MatchXDDX.CREATOR);
    }

    public static final Parcelable.Creator<ChatRoom4MatchGBXDBean> CREATOR = new Parcelable.Creator<ChatRoom4MatchGBXDBean>() {
        @Override
        public ChatRoom4MatchGBXDBean createFromParcel(Parcel source) {
            return new ChatRoom4MatchGBXDBean(source);
        }

        @Override
        public ChatRoom4MatchGBXDBean[] newArray(int size) {
            return new ChatRoom4MatchGBXDBean[size];
        }
    };


    public static class AnimInfo implements Parcelable{
        public String forground;
        public String background;
        public String animUrl;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.forground);
            dest.writeString(this.background);
            dest.writeString(this.animUrl);
        }

        public AnimInfo() {
        }

        public AnimInfo(Parcel in) {
            this.forground = in.readString();
            this.background = in.readString();
            this.animUrl = in.readString();
        }

        public static final Creator<AnimInfo> CREATOR = new Creator<AnimInfo>() {
            @Override
            public AnimInfo createFromParcel(Parcel source) {
                return new AnimInfo(source);
            }

            @Override
            public AnimInfo[] newArray(int size) {
                return new AnimInfo[size];
            }
        };
    }
}
