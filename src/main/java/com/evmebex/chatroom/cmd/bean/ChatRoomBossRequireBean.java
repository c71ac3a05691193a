/*
 * Holds five string values (game id, game, sex, price, remark) read from JSON and passes them as a
 * Parcelable. Only gameId is renamed from its key game_id; the others match their keys by name.
 * The parcel code writes and reads the five strings in declaration order.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomBossRequireBean implements Parcelable{
    /**
     * game_id : string
     * game : string
     * sex : string
     * price : string
     * remark : string
     */

    @SerializedName("game_id")
    public String gameId;
    /**
     * These four fields have no annotation and match JSON keys of the same name.
     */
    public String game;
    public String sex;
    /**
     * price is held as a String, so any numeric use must parse it and handle null or non-numeric
     * text.
     */
    public String price;
    public String remark;

    public String getGame() {
        return game;
    }

    public String getGameId() {
        return gameId;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getSex() {
        return sex;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public ChatRoomBossRequireBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All five values are strings, so a reordering here would not fail at runtime but would
        // put each value into the wrong field on the reading side.
        dest.writeString(this.gameId);
        dest.writeString(this.game);
        dest.writeString(this.sex);
        dest.writeString(this.price);
        dest.writeString(this.remark);
    }

    public ChatRoomBossRequireBean(Parcel in) {
        this.gameId = in.readString();
        this.game = in.readString();
        this.sex = in.readString();
        this.price = in.readString();
        this.remark = in.readString();
    }

    public static final Creator<ChatRoomBossRequireBean> CREATOR = new Creator<ChatRoomBossRequireBean>() {
        @Override
        public ChatRoomBossRequireBean createFromParcel(Parcel source) {
            return new ChatRoomBossRequireBean(source);
        }

        @Override
        public ChatRoomBossRequireBean[] newArray(int size) {
            return new ChatRoomBossRequireBean[size];
        }
    };
}
