/*
 * Carries an id with two strings, valid and val, as a Parcelable value object that can be written
 * to and rebuilt from a Parcel.
 */
package com.evmebex.greendao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GameIconsString implements Parcelable {

    public Long id;
    public String valid;
    public String val;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVal() {
        return this.val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getValid() {
        return this.valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public static final Creator<GameIconsString> CREATOR = new Creator<GameIconsString>() {
        @Override
        public GameIconsString createFromParcel(Parcel in) {
            return new GameIconsString(in);
        }

        @Override
        public GameIconsString[] newArray(int size) {
            return new GameIconsString[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the id because it can be null. The Parcel constructor reads the
        // three fields back in this same order, so the two must change together.
        dest.writeValue(this.id);
        dest.writeString(this.valid);
        dest.writeString(this.val);
    }

    public GameIconsString(Parcel in) {
        // readValue returns null for an id written as null, and the cast is needed because it
        // returns Object.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.valid = in.readString();
        this.val = in.readString();
    }

    public GameIconsString(Long id, String valid, String val) {
        this.id = id;
        this.valid = valid;
        this.val = val;
    }

    public GameIconsString() {
    }

}
