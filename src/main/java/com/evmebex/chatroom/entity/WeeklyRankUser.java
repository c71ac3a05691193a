/*
 * Holds one ranking entry: five string fields (gift count, scheme, rank, pre_diff and its text)
 * plus a nested user object and room object. Every value, including rank and gift count, stays a
 * string as received and is never parsed to a number here. The nested objects are parcelled with
 * writeParcelable, so each carries its own class name and may be null.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.greendao.model.UserInfoBean;

public class WeeklyRankUser implements Parcelable {

    @SerializedName("gift_count")
    public String giftCount;
    public String scheme;
    /**
     * rank and giftCount are strings, so sorting or arithmetic on them needs parsing first. For
     * example, "10" sorts before "9" when compared as text.
     */
    public String rank;
    public String pre_diff;
    public String pre_diff_text;
    @SerializedName("user_info")
    public UserInfoBean userInfo;
    @SerializedName("room_info")
    public WeeklyRoomInfo roomInfo;

    public WeeklyRankUser() {
    }

    /**
     * Reads five strings in declaration order, then userInfo, then roomInfo. writeToParcel must
     * keep the same sequence.
     */
    public WeeklyRankUser(Parcel in) {
        giftCount = in.readString();
        scheme = in.readString();
        rank = in.readString();
        pre_diff = in.readString();
        pre_diff_text = in.readString();
        // The class loader lets the parcel resolve the class name that writeParcelable stored. A
        // null userInfo reads back as null.
        userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        // roomInfo is read after userInfo because it is written after it.
        roomInfo = in.readParcelable(WeeklyRoomInfo.class.getClassLoader());
    }

    /**
     * WeeklyRank uses this CREATOR with createTypedArrayList to rebuild its list of entries.
     */
    public static final Creator<WeeklyRankUser> CREATOR = new Creator<WeeklyRankUser>() {
        @Override
        public WeeklyRankUser createFromParcel(Parcel in) {
            return new WeeklyRankUser(in);
        }

        @Override
        public WeeklyRankUser[] newArray(int size) {
            return new WeeklyRankUser[size];
        }
    };

    public String getGiftCount() {
        return giftCount;
    }

    public String getPre_diff() {
        return pre_diff;
    }

    public String getPre_diff_text() {
        return pre_diff_text;
    }

    public String getRank() {
        return rank;
    }

    public WeeklyRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public String getScheme() {
        return scheme;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public void setPre_diff(String pre_diff) {
        this.pre_diff = pre_diff;
    }

    public void setPre_diff_text(String pre_diff_text) {
        this.pre_diff_text = pre_diff_text;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRoomInfo(WeeklyRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(giftCount);
        dest.writeString(scheme);
        dest.writeString(rank);
        dest.writeString(pre_diff);
        dest.writeString(pre_diff_text);
        // writeParcelable writes the class name followed by the object's own writeToParcel output.
        // That is why the constructor can read the object back with a class loader instead of a
        // CREATOR.
        dest.writeParcelable(userInfo, flags);
        dest.writeParcelable(roomInfo, flags);
    }
}
