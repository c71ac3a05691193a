/*
 * Holds one price selection for a game: a long game id and five strings for region, accept level,
 * highest level, goods price and level. An instance can be built empty, from all six values, or
 * from a Parcel, and getters and setters expose each field. writeToParcel and the Parcel
 * constructor use the same six-step order.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayPriceEntity implements Parcelable {

    /**
     * A long here, while PriceBean keeps game_id as an int, so copying a value between them needs
     * a cast.
     */
    public long game_id;
    public String region;
    public String god_accept_level;
    public String god_highest_level;
    public String goods_price;
    public String level;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // game_id goes first as a long, then the five strings in declaration order. The Parcel
        // constructor must read the same sequence.
        dest.writeLong(this.game_id);
        dest.writeString(this.region);
        dest.writeString(this.god_accept_level);
        dest.writeString(this.god_highest_level);
        dest.writeString(this.goods_price);
        dest.writeString(this.level);
    }

    public PlayPriceEntity() {
    }

    public PlayPriceEntity(Parcel in) {
        this.game_id = in.readLong();
        this.region = in.readString();
        this.god_accept_level = in.readString();
        this.god_highest_level = in.readString();
        this.goods_price = in.readString();
        this.level = in.readString();
    }

    public static final Parcelable.Creator<PlayPriceEntity> CREATOR = new Parcelable.Creator<PlayPriceEntity>() {
        @Override
        public PlayPriceEntity createFromParcel(Parcel source) {
            return new PlayPriceEntity(source);
        }

        @Override
        public PlayPriceEntity[] newArray(int size) {
            return new PlayPriceEntity[size];
        }
    };

    /**
     * The five String parameters follow the field order region, god_accept_level,
     * god_highest_level, goods_price, level. Passing them out of order compiles but stores the
     * values in the wrong fields.
     */
    public PlayPriceEntity(long game_id, String region, String god_accept_level, String god_highest_level, String goods_price, String level) {
        this.game_id = game_id;
        this.region = region;
        this.god_accept_level = god_accept_level;
        this.god_highest_level = god_highest_level;
        this.goods_price = goods_price;
        this.level = level;
    }

    public long getGame_id() {
        return game_id;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getGod_accept_level() {
        return god_accept_level;
    }

    public void setGod_accept_level(String god_accept_level) {
        this.god_accept_level = god_accept_level;
    }

    public String getGod_highest_level() {
        return god_highest_level;
    }

    public void setGod_highest_level(String god_highest_level) {
        this.god_highest_level = god_highest_level;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
