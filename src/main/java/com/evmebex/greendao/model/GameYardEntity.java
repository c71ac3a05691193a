/*
 * Stores one game-to-yard pairing, a game_id and a yard_id under a nullable Long _id, and lets it
 * pass between components as a Parcelable.
 */
package com.evmebex.greendao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 筛选大区实体表: one entry of the game_yard_map list, the yard (zone) that belongs to a game.
 */
public class GameYardEntity implements Parcelable {

    public Long _id;
    public String game_id;
    public String yard_id;

    public GameYardEntity(Long _id, String game_id, String yard_id) {
        this._id = _id;
        this.game_id = game_id;
        this.yard_id = yard_id;
    }

    public GameYardEntity() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getGame_id() {
        return this.game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getYard_id() {
        return this.yard_id;
    }

    public void setYard_id(String yard_id) {
        this.yard_id = yard_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order _id, game_id, yard_id must match the Parcel constructor exactly, because a
        // Parcel has no field names and a mismatch would read strings into the wrong fields.
        dest.writeValue(this._id);
        dest.writeString(this.game_id);
        dest.writeString(this.yard_id);
    }

    public GameYardEntity(Parcel in) {
        // The id goes through writeValue and readValue so that a null _id survives the round trip,
        // which a plain long could not hold.
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.game_id = in.readString();
        this.yard_id = in.readString();
    }

    public static final Creator<GameYardEntity> CREATOR = new Creator<GameYardEntity>() {
        @Override
        public GameYardEntity createFromParcel(Parcel source) {
            return new GameYardEntity(source);
        }

        @Override
        public GameYardEntity[] newArray(int size) {
            return new GameYardEntity[size];
        }
    };
}
