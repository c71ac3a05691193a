/*
 * Holds a Long id and two strings, valid and val, and lets them cross Android Parcel boundaries.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.evmebex.greendao.model.val;

import android.os.Parcel;
import android.os.Parcelable;

public class StringBlackUserGameIcon implements Parcelable {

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

    public static final Creator<StringBlackUserGameIcon> CREATOR = new Creator<StringBlackUserGameIcon>() {
        @Override
        public StringBlackUserGameIcon createFromParcel(Parcel in) {
            return new StringBlackUserGameIcon(in);
        }

        @Override
        public StringBlackUserGameIcon[] newArray(int size) {
            return new StringBlackUserGameIcon[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because id is a boxed Long that may be null, which writeLong's
        // primitive argument could not take.
        dest.writeValue(this.id);
        dest.writeString(this.valid);
        dest.writeString(this.val);
    }

    public StringBlackUserGameIcon(Parcel in) {
        // Reads must follow writeToParcel's order of id, valid, val; swapping two reads would put
        // each string in the other's field.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.valid = in.readString();
        this.val = in.readString();
    }

    public StringBlackUserGameIcon(Long id, String valid, String val) {
        this.id = id;
        this.valid = valid;
        this.val = val;
    }

    /**
     * Leaves all three fields null.
     */
    public StringBlackUserGameIcon() {
    }

}
