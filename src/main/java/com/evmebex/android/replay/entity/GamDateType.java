/*
 * Pairs a game_id with an int data_type and an optional Long _id. An instance can be parcelled or
 * built from all three values at once.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GamDateType implements Parcelable {
    /**
     * Boxed so that it can be null. The two int fields default to 0 instead.
     */
    public Long _id;
    /**
     * 游戏id
     **/
    public int game_id;

    public int data_type;

    public int getData_type() {
        return this.data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public int getGame_id() {
        return this.game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, which lets a null _id survive the round trip.
        // The Parcel constructor's readValue then casts it back to Long. The two ints follow in
        // fixed order.
        dest.writeValue(this._id);
        dest.writeInt(this.game_id);
        dest.writeInt(this.data_type);
    }

    public GamDateType(Parcel in) {
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.game_id = in.readInt();
        this.data_type = in.readInt();
    }

    public GamDateType() {
    }

    /**
     * Sets all three fields in one step, and _id may be null.
     */
    public GamDateType(Long _id, int game_id, int data_type) {
        this._id = _id;
        this.game_id = game_id;
        this.data_type = data_type;
    }

    public static final Creator<GamDateType> CREATOR = new Creator<GamDateType>() {
        @Override
        public GamDateType createFromParcel(Parcel source) {
            return new GamDateType(source);
        }

        @Override
        public GamDateType[] newArray(int size) {
            return new GamDateType[size];
        }
    };


}
