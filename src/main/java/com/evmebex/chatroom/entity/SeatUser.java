/*
 * Describes a user on a numbered seat: seat number, user id, nickname, avatar, team and selectNum.
 * It is read from JSON and passed around as a Parcelable. Seat number and user id take the
 * snake_case keys from the SerializedName annotations, while the other four fields map by their
 * own names. writeToParcel and the Parcel constructor share the order seatNum, userId, nickname,
 * avatar, team, selectNum.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SeatUser implements Parcelable {

    @SerializedName("s_num")
    public int seatNum;
    /**
     * Gson takes the value from u_id or, when that key is missing, from user_id. If both appear,
     * the one read last wins. A long holds ids beyond the int range.
     */
    @SerializedName(value = "u_id", alternate = {"user_id"})
    public long userId;
    public String nickname;
    public String avatar;
    public int team;
    public int selectNum;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }


    public int getSeatNum() {
        return seatNum;
    }


    public int getSelectNum() {
        return selectNum;
    }

    public int getTeam() {
        return team;
    }

    public long getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.seatNum);
        // userId goes through writeLong and readLong, which take eight bytes. Reading it with
        // another width would misalign the nickname and every field after it.
        dest.writeLong(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeInt(this.team);
        dest.writeInt(this.selectNum);
    }

    public SeatUser() {
    }

    public SeatUser(Parcel in) {
        this.seatNum = in.readInt();
        this.userId = in.readLong();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.team = in.readInt();
        this.selectNum = in.readInt();
    }

    public static final Creator<SeatUser> CREATOR = new Creator<SeatUser>() {
        @Override
        public SeatUser createFromParcel(Parcel source) {
            return new SeatUser(source);
        }

        @Override
        public SeatUser[] newArray(int size) {
            return new SeatUser[size];
        }
    };
}
