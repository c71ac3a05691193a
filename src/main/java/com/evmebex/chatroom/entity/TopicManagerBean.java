/*
 * Holds one user entry (id, avatar, nickname and role) that Gson fills from JSON. It is parcelled
 * as two ints around two strings, and TopicRoomManagerList reads and writes lists of it through
 * CREATOR.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TopicManagerBean implements Parcelable {
    @SerializedName("userID")
    public int userID;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("role")public int role;

    /**
     * The read order must match writeToParcel: int, string, string, int. Either string may be
     * null, because writeString and readString carry null.
     */
    public TopicManagerBean(Parcel in) {
        userID = in.readInt();
        avatar = in.readString();
        nickname = in.readString();
        role = in.readInt();
    }

    /**
     * TopicRoomManagerList passes this to createTypedArrayList, which rebuilds each list element
     * without a per-item class name.
     */
    public static final Creator<TopicManagerBean> CREATOR = new Creator<TopicManagerBean>() {
        @Override
        public TopicManagerBean createFromParcel(Parcel in) {
            return new TopicManagerBean(in);
        }

        @Override
        public TopicManagerBean[] newArray(int size) {
            return new TopicManagerBean[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRole() {
        return role;
    }

    public int getUserID() {
        return userID;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userID);
        dest.writeString(avatar);
        dest.writeString(nickname);
        dest.writeInt(role);
    }
}
