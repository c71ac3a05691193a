/*
 * Describes one game entry that Gson fills from JSON and that can be passed between Android
 * components through a Parcel. Each @SerializedName gives the key Gson writes, and its alternates
 * are extra keys it also accepts on reading, so payloads with differently spelled keys fill the
 * same fields. writeToParcel and the Parcel constructor must walk the fields in the same order.
 * modelType is set only in code: Gson skips it because it is transient, and the parcel does not
 * carry it.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GameInfoEntity implements Parcelable {

    /**
     * Gson accepts "playId", "gameId" or "game_id" for this field and writes "playId" when
     * serializing; if more than one of these keys appears in the same object, the one read last
     * wins.
     */
    @SerializedName(value = "playId", alternate = {"gameId", "game_id"})
    public String game_id;
    @SerializedName(value = "playName", alternate = {"gameName", "game_name"})
    public String game_name;
    @SerializedName(value = "acceptNum", alternate = "accept_num")
    public String accept_num;
    @SerializedName(value = "acceptNumDesc", alternate = "accept_num_desc")
    public String accept_num_desc;
    /**
     * The JSON key "playImage", or the alternates "gameN" and "game_n", fills game_n.
     */
    @SerializedName(value = "playImage", alternate = {"gameN", "game_n"})
    public String game_n;
    @SerializedName(value = "gameH", alternate = "game_h")
    public String game_h;
    @SerializedName(value = "gameSN", alternate = "game_s_n")
    public String game_s_n;
    @SerializedName(value = "gameSH", alternate = "game_s_h")
    public String game_s_h;
    @SerializedName(value = "gameService", alternate = "service")
    public String service;
    @SerializedName(value = "gameMethod", alternate = "game_method")
    public String game_method;
    /**
     * This field has no alternates, so only the exact key "isGameIng" sets it; if the key is
     * absent the value stays false.
     */
    @SerializedName("isGameIng")
    public boolean isGameIng;
    @SerializedName("playUrl")
    public String playUrl;
    @SerializedName("playStatus")
    public String playStatus;
    /**
     * These three fields have no annotation, so Gson's default naming maps them to the JSON keys
     * "prioritySort", "isNew" and "tip".
     */
    public boolean prioritySort;
    public boolean isNew;
    public String tip;
    /**
     * transient makes Gson skip this field, and writeToParcel does not write it, so it is 0 after
     * either JSON parsing or unparceling until setModelType is called.
     */
    public transient int modelType;

    public String getAccept_num() {
        return accept_num;
    }

    public String getAccept_num_desc() {
        return accept_num_desc;
    }

    public String getGame_h() {
        return game_h;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_method() {
        return game_method;
    }

    public String getGame_n() {
        return game_n;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_s_h() {
        return game_s_h;
    }

    public String getGame_s_n() {
        return game_s_n;
    }

    public int getModelType() {
        return modelType;
    }

    public String getPlayStatus() {
        return playStatus;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getService() {
        return service;
    }

    public String getTip() {
        return tip;
    }

    /**
     * Returns the isGameIng field; setGameIng below writes the same field.
     */
    public boolean isGameIng() {
        return isGameIng;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isPrioritySort() {
        return prioritySort;
    }

    public void setAccept_num(String accept_num) {
        this.accept_num = accept_num;
    }

    public void setAccept_num_desc(String accept_num_desc) {
        this.accept_num_desc = accept_num_desc;
    }

    public void setGameIng(boolean gameIng) {
        isGameIng = gameIng;
    }

    public void setGame_h(String game_h) {
        this.game_h = game_h;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setGame_method(String game_method) {
        this.game_method = game_method;
    }

    public void setGame_n(String game_n) {
        this.game_n = game_n;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGame_s_h(String game_s_h) {
        this.game_s_h = game_s_h;
    }

    public void setGame_s_n(String game_s_n) {
        this.game_s_n = game_s_n;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPrioritySort(boolean prioritySort) {
        this.prioritySort = prioritySort;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Builds debug text by string concatenation, so any null String field appears as the text
     * null.
     */
    @Override
    public String toString() {
        return "GameInfoEntity{" +
                "game_id='" + game_id + '\'' +
                ", game_name='" + game_name + '\'' +
                ", accept_num='" + accept_num + '\'' +
                ", accept_num_desc='" + accept_num_desc + '\'' +
                ", game_n='" + game_n + '\'' +
                ", game_h='" + game_h + '\'' +
                ", game_s_n='" + game_s_n + '\'' +
                ", game_s_h='" + game_s_h + '\'' +
                ", service='" + service + '\'' +
                ", game_method='" + game_method + '\'' +
                ", isGameIng=" + isGameIng +
                ", playUrl='" + playUrl + '\'' +
                ", playStatus='" + playStatus + '\'' +
                ", prioritySort=" + prioritySort +
                ", modelType=" + modelType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes ten strings first, then mixes bytes and strings; the Parcel constructor reads in
        // this same sequence.
        dest.writeString(this.game_id);
        dest.writeString(this.game_name);
        dest.writeString(this.accept_num);
        dest.writeString(this.accept_num_desc);
        dest.writeString(this.game_n);
        dest.writeString(this.game_h);
        dest.writeString(this.game_s_n);
        dest.writeString(this.game_s_h);
        dest.writeString(this.service);
        dest.writeString(this.game_method);
        // Each boolean is stored as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isGameIng ? (byte) 1 : (byte) 0);
        dest.writeString(this.playUrl);
        dest.writeString(this.playStatus);
        dest.writeByte(this.prioritySort ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeString(this.tip);
    }

    /**
     * No-argument constructor for building entries in code; Gson can also use it when it creates
     * instances.
     */
    public GameInfoEntity() {
    }

    /**
     * Mirrors writeToParcel field by field; modelType is not read, so it keeps its default of 0.
     */
    public GameInfoEntity(Parcel in) {
        this.game_id = in.readString();
        this.game_name = in.readString();
        this.accept_num = in.readString();
        this.accept_num_desc = in.readString();
        this.game_n = in.readString();
        this.game_h = in.readString();
        this.game_s_n = in.readString();
        this.game_s_h = in.readString();
        this.service = in.readString();
        this.game_method = in.readString();
        this.isGameIng = in.readByte() != 0;
        this.playUrl = in.readString();
        this.playStatus = in.readString();
        this.prioritySort = in.readByte() != 0;
        this.isNew = in.readByte() != 0;
        this.tip = in.readString();
    }

    public static final Creator<GameInfoEntity> CREATOR = new Creator<GameInfoEntity>() {
        @Override
        public GameInfoEntity createFromParcel(Parcel source) {
            return new GameInfoEntity(source);
        }

        @Override
        public GameInfoEntity[] newArray(int size) {
            return new GameInfoEntity[size];
        }
    };
}
