/*
 * Holds game and price details as strings and moves them between Android components as a
 * Parcelable, writing the five strings in one sequence and reading them back in that sequence
 * through CREATOR.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlayEntity implements Parcelable {

    /**
     * Gson reads and writes this field under the JSON key game_id; the other fields keep their
     * Java names as keys.
     */
    @SerializedName("game_id")
    public String gameId;
    public String price;
    public String gameName;
    public String priceStr;
    public String userId;

    public static final Creator<PlayEntity> CREATOR = new Creator<PlayEntity>() {
        @Override
        public PlayEntity createFromParcel(Parcel in) {
            return new PlayEntity(in);
        }

        @Override
        public PlayEntity[] newArray(int size) {
            return new PlayEntity[size];
        }
    };

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getUserId() {
        return userId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PlayEntity() {
    }

    /**
     * All five values are strings, so a mismatch in order would not fail at read time but would
     * put, for example, the price into gameId; keep this order in step with the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gameId);
        dest.writeString(this.price);
        dest.writeString(this.gameName);
        dest.writeString(this.priceStr);
        dest.writeString(this.userId);
    }

    /**
     * Null strings written by writeString come back as null.
     */
    public PlayEntity(Parcel in) {
        this.gameId = in.readString();
        this.price = in.readString();
        this.gameName = in.readString();
        this.priceStr = in.readString();
        this.userId = in.readString();
    }
}
