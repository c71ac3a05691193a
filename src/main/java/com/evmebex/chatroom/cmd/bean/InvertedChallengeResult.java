/*
 * Holds one entry of a ranked result list: the user's identity, display data, a score and a
 * friendship flag. Gson fills it from JSON keys spelled like the snake_case field names, and it
 * travels between components as a Parcelable. InvertedChallengeResultEntity parcels a list of
 * these entries through CREATOR. writeToParcel and the Parcel constructor keep the nine fields in
 * one order, so the two must be edited together.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

public  class InvertedChallengeResult implements Parcelable {


    /**
     * No field here has an annotation, so Gson binds each one to the JSON key spelled exactly like
     * it, such as user_id or owner_stick.
     */
    public int rank;
    public long user_id;
    public String avatar;
    public String username;
    public int sex;
    /**
     * The score is kept as a string and passed on exactly as received, so any arithmetic on it
     * needs parsing first.
     */
    public String score;
    public String stick;
    public String owner_stick;
    public boolean is_friend;

    /**
     * Gson and callers that build an entry by hand use this constructor. Numbers start at 0,
     * strings at null and is_friend at false.
     */
    public InvertedChallengeResult() {
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean getIs_friend() {
        return is_friend;
    }

    public String getOwner_stick() {
        return owner_stick;
    }

    public int getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public int getSex() {
        return sex;
    }

    public String getStick() {
        return stick;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public void setOwner_stick(String owner_stick) {
        this.owner_stick = owner_stick;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStick(String stick) {
        this.stick = stick;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rank);
        dest.writeLong(this.user_id);
        dest.writeString(this.avatar);
        dest.writeString(this.username);
        dest.writeInt(this.sex);
        dest.writeString(this.score);
        dest.writeString(this.stick);
        dest.writeString(this.owner_stick);
        // The flag goes out as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.is_friend ? (byte) 1 : (byte) 0);
    }

    public InvertedChallengeResult(Parcel in) {
        this.rank = in.readInt();
        this.user_id = in.readLong();
        this.avatar = in.readString();
        this.username = in.readString();
        this.sex = in.readInt();
        this.score = in.readString();
        this.stick = in.readString();
        this.owner_stick = in.readString();
        this.is_friend = in.readByte() != 0;
    }

    public static final Creator<InvertedChallengeResult> CREATOR = new Creator<InvertedChallengeResult>() {
        @Override
        public InvertedChallengeResult createFromParcel(Parcel source) {
            return new InvertedChallengeResult(source);
        }

        @Override
        public InvertedChallengeResult[] newArray(int size) {
            return new InvertedChallengeResult[size];
        }
    };
}
