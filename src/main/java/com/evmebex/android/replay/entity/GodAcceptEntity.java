/*
 * One order-taking record for a game: level1, region1 and peiwan_price as strings, plus an int
 * game_id and a nullable Long _id. writeToParcel and the Parcel constructor both follow the order
 * _id, game_id, level1, region1, peiwan_price. CREATOR builds instances from a Parcel through that
 * constructor.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GodAcceptEntity implements Parcelable {

    /**
     * Boxed Long so the field can be null. That is why it is parcelled with writeValue and
     * readValue rather than writeLong.
     */
    public Long _id;
    public int game_id;
    public String level1;
    public String region1;
    public String peiwan_price;

    public GodAcceptEntity() {
    }

    /**
     * Fills every field in one call. The no-argument constructor leaves _id and the three strings
     * null and game_id at 0.
     */
    public GodAcceptEntity(Long _id, int game_id, String level1, String region1, String peiwan_price) {
        this._id = _id;
        this.game_id = game_id;
        this.level1 = level1;
        this.region1 = region1;
        this.peiwan_price = peiwan_price;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getGame_id() {
        return this.game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getLevel1() {
        return this.level1;
    }

    public void setLevel1(String level1) {
        this.level1 = level1;
    }

    public String getRegion1() {
        return this.region1;
    }

    public void setRegion1(String region1) {
        this.region1 = region1;
    }

    public String getPeiwan_price() {
        return this.peiwan_price;
    }

    public void setPeiwan_price(String peiwan_price) {
        this.peiwan_price = peiwan_price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so a null _id survives the round trip. A
        // primitive long write could not carry null.
        dest.writeValue(this._id);
        dest.writeInt(this.game_id);
        dest.writeString(this.level1);
        dest.writeString(this.region1);
        dest.writeString(this.peiwan_price);
    }

    public GodAcceptEntity(Parcel in) {
        // readValue returns an Object, hence the cast to Long. The reads after it must keep the
        // write order exactly, because the Parcel is consumed by position only.
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.game_id = in.readInt();
        this.level1 = in.readString();
        this.region1 = in.readString();
        this.peiwan_price = in.readString();
    }

    public static final Creator<GodAcceptEntity> CREATOR = new Creator<GodAcceptEntity>() {
        @Override
        public GodAcceptEntity createFromParcel(Parcel source) {
            return new GodAcceptEntity(source);
        }

        @Override
        public GodAcceptEntity[] newArray(int size) {
            return new GodAcceptEntity[size];
        }
    };
}
