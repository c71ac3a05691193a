/*
 * Holds one pickable option: an id, a name, a score and a checked flag. toString returns just the
 * name, so a widget that shows items through toString shows only the name. All four values are
 * parcelled in field order and read back in the same order.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One id and name pair (a sub-region or sub-level); the picker shows its name.
 */
public class IdNameBean implements Parcelable {
    public int id;
    public String name;
    public int score;
    public boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return score;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public IdNameBean() {
    }

    @Override
    public String toString() {
        // Returns the field as it is, so an item whose name was never set gives null here.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.score);
        // checked travels as one byte, 1 for true and 0 for false; the read side treats any
        // non-zero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public IdNameBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.score = in.readInt();
        this.checked = in.readByte() != 0;
    }

    public static final Creator<IdNameBean> CREATOR = new Creator<IdNameBean>() {
        @Override
        public IdNameBean createFromParcel(Parcel source) {
            return new IdNameBean(source);
        }

        @Override
        public IdNameBean[] newArray(int size) {
            return new IdNameBean[size];
        }
    };
}
