/*
 * Holds one matched user's id, nickname and avatar. It is the element type of
 * GameMatchState.user_list, which writes and reads these objects with writeTypedList and
 * createTypedArrayList using this CREATOR.
 */
package com.evmebex.android.game.match;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchUserList implements Parcelable {

    public long user_id;
    public String nickname;
    public String avatar;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes user_id as a long, then nickname and avatar. The Parcel constructor reads them back
     * in that order, and it is the only way instances are created.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.user_id);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
    }

    public MatchUserList(Parcel in) {
        this.user_id = in.readLong();
        this.nickname = in.readString();
        this.avatar = in.readString();
    }

    public static final Creator<MatchUserList> CREATOR = new Creator<MatchUserList>() {
        public MatchUserList createFromParcel(Parcel source) {
            return new MatchUserList(source);
        }

        public MatchUserList[] newArray(int size) {
            return new MatchUserList[size];
        }
    };
}
