/*
 * Holds one user's entry for a chat-room display: a user id, nickname, a pk_get text, a team
 * number, an avatar and a list of boss strings. Gson maps u_id, nickname and pk_get onto the
 * renamed fields and reads team, avatar and bosses by their own names. The Parcel form writes
 * three Strings, an int and a String in field order, followed by the string list.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatRoomTopBean implements Parcelable {


    /**
     * pk_get : 置顶
     * team : 1
     */

    @SerializedName("u_id")
    public String userId;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("pk_get")
    public String pkGet;
    /**
     * The team arrives as an int, and a missing key leaves it at 0.
     */
    public int team;
    public String avatar;
    public List<String> bosses;

    public List<String> getBosses() {
        return bosses;
    }

    public void setBosses(List<String> bosses) {
        this.bosses = bosses;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPkGet() {
        return pkGet;
    }

    public void setPkGet(String pkGet) {
        this.pkGet = pkGet;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public ChatRoomTopBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.pkGet);
        dest.writeInt(this.team);
        dest.writeString(this.avatar);
        // writeStringList and createStringArrayList carry a null list as null and an empty list as
        // empty, so readers must handle both cases.
        dest.writeStringList(this.bosses);
    }

    /**
     * Reads the same six values in the same order that writeToParcel writes them.
     */
    public ChatRoomTopBean(Parcel in) {
        this.userId = in.readString();
        this.nickName = in.readString();
        this.pkGet = in.readString();
        this.team = in.readInt();
        this.avatar = in.readString();
        this.bosses = in.createStringArrayList();
    }

    public static final Creator<ChatRoomTopBean> CREATOR = new Creator<ChatRoomTopBean>() {
        @Override
        public ChatRoomTopBean createFromParcel(Parcel source) {
            return new ChatRoomTopBean(source);
        }

        @Override
        public ChatRoomTopBean[] newArray(int size) {
            return new ChatRoomTopBean[size];
        }
    };
}
