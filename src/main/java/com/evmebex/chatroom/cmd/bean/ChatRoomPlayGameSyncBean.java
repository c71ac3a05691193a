/*
 * Carries one sync snapshot of a chat-room game round: room, status, timer, the describer's id,
 * name, avatar and gender, the word and its description, round, population, creation time, game
 * id, method and host id. Gson fills the fields from JSON, using the @SerializedName key where one
 * is given and the field name otherwise. For passing between Android components, writeToParcel
 * flattens the object and the Parcel constructor rebuilds it through CREATOR. A Parcel carries no
 * field names, so these two must handle the fields in exactly the same order and with the same
 * widths.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomPlayGameSyncBean implements Parcelable{

    /**
     * describer : 发表者的 user_id
     * desc_gender : 性别
     * word : 题目
     * desc : 描述
     * round : 当前回合
     */

    @SerializedName("room_id")
    public long roomId;
    public int status;
    public int timer;
    /**
     * Holds a user id but is typed as a String, so the JSON value is kept as text; a missing key
     * leaves it null.
     */
    public String describer;
    @SerializedName("desc_name")
    public String descName;
    @SerializedName("desc_avatar")
    public String descAvatar;
    @SerializedName("desc_gender")
    public int descGender;
    public String word;
    public String desc;
    @SerializedName("game_method")
    public String gameMethod;
    public int round;
    public int population;
    /**
     * The creation time is held as a double, so a fractional JSON number keeps its fraction, and
     * it travels through the Parcel with writeDouble and readDouble.
     */
    @SerializedName("created_time")
    public double createdTime;
    @SerializedName("game_id")
    public String gameId;
    /**
     * With no annotation, Gson matches this field to the JSON key game_host_id exactly as spelled.
     */
    public long game_host_id;

    public double getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(double createdTime) {
        this.createdTime = createdTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDescAvatar() {
        return descAvatar;
    }

    public void setDescAvatar(String descAvatar) {
        this.descAvatar = descAvatar;
    }

    public int getDescGender() {
        return descGender;
    }

    public void setDescGender(int descGender) {
        this.descGender = descGender;
    }

    public String getDescName() {
        return descName;
    }

    public void setDescName(String descName) {
        this.descName = descName;
    }

    public String getDescriber() {
        return describer;
    }

    public void setDescriber(String describer) {
        this.describer = describer;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameMethod() {
        return gameMethod;
    }

    public void setGameMethod(String gameMethod) {
        this.gameMethod = gameMethod;
    }

    public long getGame_host_id() {
        return game_host_id;
    }

    public void setGame_host_id(long game_host_id) {
        this.game_host_id = game_host_id;
    }

    public int getPopulation() {
        return population;
    }

    public void setPopulation(int population) {
        this.population = population;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTimer() {
        return timer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Gson can build instances through this constructor, so each int and long stays 0 and each
     * String stays null when its key is absent.
     */
    public ChatRoomPlayGameSyncBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fifteen values are written; a null String is written as a null marker, and readString
        // returns it as null.
        dest.writeLong(this.roomId);
        dest.writeInt(this.status);
        dest.writeInt(this.timer);
        dest.writeString(this.describer);
        dest.writeString(this.descName);
        dest.writeString(this.descAvatar);
        dest.writeInt(this.descGender);
        dest.writeString(this.word);
        dest.writeString(this.desc);
        dest.writeInt(this.round);
        dest.writeInt(this.population);
        dest.writeDouble(this.createdTime);
        // gameId is written before gameMethod, the reverse of the field declarations; the Parcel
        // constructor reads them in this same order, so a change on one side needs the matching
        // change on the other.
        dest.writeString(this.gameId);
        dest.writeString(this.gameMethod);
        dest.writeLong(this.game_host_id);
    }

    /**
     * Reads back in the order writeToParcel wrote; reading one value early or with a different
     * type shifts every later value.
     */
    public ChatRoomPlayGameSyncBean(Parcel in) {
        this.roomId = in.readLong();
        this.status = in.readInt();
        this.timer = in.readInt();
        this.describer = in.readString();
        this.descName = in.readString();
        this.descAvatar = in.readString();
        this.descGender = in.readInt();
        this.word = in.readString();
        this.desc = in.readString();
        this.round = in.readInt();
        this.population = in.readInt();
        this.createdTime = in.readDouble();
        this.gameId = in.readString();
        this.gameMethod = in.readString();
        this.game_host_id = in.readLong();
    }

    public static final Creator<ChatRoomPlayGameSyncBean> CREATOR = new Creator<ChatRoomPlayGameSyncBean>() {
        @Override
        public ChatRoomPlayGameSyncBean createFromParcel(Parcel source) {
            return new ChatRoomPlayGameSyncBean(source);
        }

        @Override
        public ChatRoomPlayGameSyncBean[] newArray(int size) {
            return new ChatRoomPlayGameSyncBean[size];
        }
    };
}
