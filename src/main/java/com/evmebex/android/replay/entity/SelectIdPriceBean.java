/*
 * Holds an option's int id, name and long price, parcelled in that order. The Parcel constructor
 * that CREATOR calls reads them back in the same order.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A selectable goods option of a placed order and its price.
 */
public class SelectIdPriceBean implements Parcelable {
    public int id;
    public String name;
    public long price;

    public SelectIdPriceBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // price goes as a long; reading it with readInt would take only part of its bytes.
        dest.writeLong(this.price);
    }

    /**
     * Reads an int, a string and a long, exactly as they were written.
     */
    public SelectIdPriceBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.price = in.readLong();
    }

    public static final Creator<SelectIdPriceBean> CREATOR = new Creator<SelectIdPriceBean>() {
        @Override
        public SelectIdPriceBean createFromParcel(Parcel source) {
            return new SelectIdPriceBean(source);
        }

        @Override
        public SelectIdPriceBean[] newArray(int size) {
            return new SelectIdPriceBean[size];
        }
    };
}
