/*
 * Holds one player's result from a chat room game: user id, name, gender, avatar, consume_ygb and
 * income_ygb, score, handclap, shit, round_score, is_followed, and a result string. It passes
 * between Android components through a Parcel, with writeToParcel and the Parcel constructor
 * sharing one order of twelve values.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomGameResult  implements Parcelable {

    public String user_id;
    public String username;
    public int gender;
    public String avatar;
    public int consume_ygb;
    public int income_ygb;
    public int score;
    public int handclap;
    public int shit;
    public int round_score;
    public int is_followed;
    public String result;

    public ChatRoomGameResult() {
    }

    public String getAvatar() {
        return avatar;
    }

    public int getConsume_ygb() {
        return consume_ygb;
    }

    public int getGender() {
        return gender;
    }

    public int getHandclap() {
        return handclap;
    }

    public int getIncome_ygb() {
        return income_ygb;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public String getResult() {
        return result;
    }

    public int getRound_score() {
        return round_score;
    }

    public int getScore() {
        return score;
    }

    public int getShit() {
        return shit;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setConsume_ygb(int consume_ygb) {
        this.consume_ygb = consume_ygb;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHandclap(int handclap) {
        this.handclap = handclap;
    }

    public void setIncome_ygb(int income_ygb) {
        this.income_ygb = income_ygb;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setRound_score(int round_score) {
        this.round_score = round_score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setShit(int shit) {
        this.shit = shit;
    }

    public void setUser_id(String user_id) {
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
        // Strings and ints are interleaved: user_id, username, gender, avatar, then seven ints
        // from consume_ygb to is_followed, then result. A Parcel holds no field tags, so the
        // constructor must read this exact sequence.
        dest.writeString(this.user_id);
        dest.writeString(this.username);
        dest.writeInt(this.gender);
        dest.writeString(this.avatar);
        dest.writeInt(this.consume_ygb);
        dest.writeInt(this.income_ygb);
        dest.writeInt(this.score);
        dest.writeInt(this.handclap);
        dest.writeInt(this.shit);
        dest.writeInt(this.round_score);
        dest.writeInt(this.is_followed);
        // result is the only string after the block of ints; a null result is written as a null
        // string and read back as null.
        dest.writeString(this.result);
    }

    /**
     * Reads the twelve values back in the writer's order; for example, swapping score and handclap
     * in only one place would silently exchange their values, since both are ints.
     */
    public ChatRoomGameResult(Parcel in) {
        this.user_id = in.readString();
        this.username = in.readString();
        this.gender = in.readInt();
        this.avatar = in.readString();
        this.consume_ygb = in.readInt();
        this.income_ygb = in.readInt();
        this.score = in.readInt();
        this.handclap = in.readInt();
        this.shit = in.readInt();
        this.round_score = in.readInt();
        this.is_followed = in.readInt();
        this.result = in.readString();
    }

    /**
     * Android looks up this CREATOR by name to rebuild results, and uses newArray for arrays of
     * them.
     */
    public static final Creator<ChatRoomGameResult> CREATOR = new Creator<ChatRoomGameResult>() {
        @Override
        public ChatRoomGameResult createFromParcel(Parcel source) {
            return new ChatRoomGameResult(source);
        }

        @Override
        public ChatRoomGameResult[] newArray(int size) {
            return new ChatRoomGameResult[size];
        }
    };
}
