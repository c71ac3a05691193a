/*
 * Bundles a god status code, a customer string, a default game id, and three lists of
 * RankGamesEntity, PlayTypeEntity and PlayGift4Pay items. Only orderGifts carries a
 * @SerializedName; Gson maps the other fields by their own names. When parceled, customer is left
 * out and comes back null. The int, the long and the three typed lists are written and read in
 * matching order.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaySyncBean implements Parcelable {
    public int god_status;
    public String customer;
    public long default_game_id;

    public List<RankGamesEntity> games;
    /**
     * Written and read with PlayTypeEntity.CREATOR, between games and orderGifts in the parcel
     * sequence.
     */
    public List<PlayTypeEntity> ss;
    @SerializedName("order_gifts")
    public List<PlayGift4Pay> orderGifts;

    public int getGod_status() {
        return god_status;
    }

    public String getCustomer() {
        return customer;
    }

    public long getDefault_game_id() {
        return default_game_id;
    }

    public List<RankGamesEntity> getGames() {
        return games;
    }

    public List<PlayTypeEntity> getSs() {
        return ss;
    }

    public List<PlayGift4Pay> getOrderGifts() {
        return orderGifts;
    }

    public void setGod_status(int god_status) {
        this.god_status = god_status;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setDefault_game_id(long default_game_id) {
        this.default_game_id = default_game_id;
    }

    public void setGames(List<RankGamesEntity> games) {
        this.games = games;
    }

    public void setSs(List<PlayTypeEntity> ss) {
        this.ss = ss;
    }

    public void setOrderGifts(List<PlayGift4Pay> orderGifts) {
        this.orderGifts = orderGifts;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.god_status);
        dest.writeLong(this.default_game_id);
        // Each list is written as a length followed by its elements, or as -1 for null. All three
        // must be read back with the matching CREATOR in this same order, or their elements would
        // be rebuilt as the wrong type.
        dest.writeTypedList(this.games);
        dest.writeTypedList(this.ss);
        dest.writeTypedList(this.orderGifts);
    }

    public PlaySyncBean() {
    }

    public PlaySyncBean(Parcel in) {
        this.god_status = in.readInt();
        this.default_game_id = in.readLong();
        this.games = in.createTypedArrayList(RankGamesEntity.CREATOR);
        this.ss = in.createTypedArrayList(PlayTypeEntity.CREATOR);
        this.orderGifts = in.createTypedArrayList(PlayGift4Pay.CREATOR);
    }

    public static final Parcelable.Creator<PlaySyncBean> CREATOR = new Parcelable.Creator<PlaySyncBean>() {
        @Override
        public PlaySyncBean createFromParcel(Parcel source) {
            return new PlaySyncBean(source);
        }

        @Override
        public PlaySyncBean[] newArray(int size) {
            return new PlaySyncBean[size];
        }
    };
}
