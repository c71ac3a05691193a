/*
 * Pairs a nullable Long _id with a god_id string and parcels them in that order.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GodByIdAllEntity implements Parcelable {

    /**
     * Boxed so it may be null. It goes through writeValue and readValue, which record a type tag,
     * unlike writeLong.
     */
    public Long _id;
    public String god_id;

    public GodByIdAllEntity() {
    }

    /**
     * Sets both fields. The no-argument constructor leaves both null.
     */
    public GodByIdAllEntity(Long _id, String god_id) {
        this._id = _id;
        this.god_id = god_id;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getGod_id() {
        return this.god_id;
    }

    public void setGod_id(String god_id) {
        this.god_id = god_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in this same order, _id then god_id.
        dest.writeValue(this._id);
        dest.writeString(this.god_id);
    }

    public GodByIdAllEntity(Parcel in) {
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.god_id = in.readString();
    }

    public static final Creator<GodByIdAllEntity> CREATOR = new Creator<GodByIdAllEntity>() {
        @Override
        public GodByIdAllEntity createFromParcel(Parcel source) {
            return new GodByIdAllEntity(source);
        }

        @Override
        public GodByIdAllEntity[] newArray(int size) {
            return new GodByIdAllEntity[size];
        }
    };
}
