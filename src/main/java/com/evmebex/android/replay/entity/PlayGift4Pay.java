/*
 * Describes a payment gift by type, name, image and price, and parcels the four values in field
 * order. The Parcel constructor, called by CREATOR, reads them back in the same order.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gift offered with an order payment; type 2 is the egg that matches the unit price.
 */
public class PlayGift4Pay implements Parcelable {
    public int type;
    public String name;
    public String img;
    /**
     * price is a long, so it must go through writeLong and readLong; type, the other number, is an
     * int.
     */
    public long price;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public long getPrice() {
        return price;
    }

    public PlayGift4Pay() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.img);
        dest.writeLong(this.price);
    }

    /**
     * Reads an int, two strings and a long, matching the write sequence exactly.
     */
    public PlayGift4Pay(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.img = in.readString();
        this.price = in.readLong();
    }

    public static final Creator<PlayGift4Pay> CREATOR = new Creator<PlayGift4Pay>() {
        @Override
        public PlayGift4Pay createFromParcel(Parcel source) {
            return new PlayGift4Pay(source);
        }

        @Override
        public PlayGift4Pay[] newArray(int size) {
            return new PlayGift4Pay[size];
        }
    };
}
