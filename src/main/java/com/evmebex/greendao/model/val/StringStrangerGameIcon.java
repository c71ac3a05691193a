/*
 * Holds a Long id and two strings, valid and val, and lets them travel through an Android Parcel.
 * writeToParcel and the Parcel constructor, reached through CREATOR, must keep the same field
 * order for a round trip to return the values unchanged.
 */
package com.evmebex.greendao.model.val;

import android.os.Parcel;
import android.os.Parcelable;

public class StringStrangerGameIcon implements Parcelable {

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

    public static final Creator<StringStrangerGameIcon> CREATOR = new Creator<StringStrangerGameIcon>() {
        @Override
        public StringStrangerGameIcon createFromParcel(Parcel in) {
            return new StringStrangerGameIcon(in);
        }

        @Override
        public StringStrangerGameIcon[] newArray(int size) {
            return new StringStrangerGameIcon[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id intact; readValue later returns null for it.
        dest.writeValue(this.id);
        dest.writeString(this.valid);
        dest.writeString(this.val);
    }

    public StringStrangerGameIcon(Parcel in) {
        // Same order as writeToParcel: id, then valid, then val.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.valid = in.readString();
        this.val = in.readString();
    }

    public StringStrangerGameIcon(Long id, String valid, String val) {
        this.id = id;
        this.valid = valid;
        this.val = val;
    }

    /**
     * All fields start null.
     */
    public StringStrangerGameIcon() {
    }

}
