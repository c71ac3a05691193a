/*
 * Holds a play type's int id and name and exposes them through getters. They are parcelled id
 * first and then name, so the Parcel constructor that CREATOR calls can read them back.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One play type of a game (tab of the order form).
 */
public class PlayTypeEntity implements Parcelable {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public PlayTypeEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    /**
     * Reads the values in the order they were written; swapping the two reads would misread both
     * id and name.
     */
    public PlayTypeEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<PlayTypeEntity> CREATOR = new Creator<PlayTypeEntity>() {
        @Override
        public PlayTypeEntity createFromParcel(Parcel source) {
            return new PlayTypeEntity(source);
        }

        @Override
        public PlayTypeEntity[] newArray(int size) {
            return new PlayTypeEntity[size];
        }
    };
}
