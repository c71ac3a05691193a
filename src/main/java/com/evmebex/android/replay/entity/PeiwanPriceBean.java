/*
 * Holds a price setting with a list of integer prices and makes it parcelable, writing the two
 * ints first, then the list, then the string, and reading them back in that order through CREATOR.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PeiwanPriceBean implements Parcelable {

    /**
     * Held by reference: the getter returns and the setter stores the caller's list itself.
     */
    public List<Integer> avalible_price;
    public int god_level;
    public String price_per_hour;
    public int unit_price_id;

    public static final Creator<PeiwanPriceBean> CREATOR = new Creator<PeiwanPriceBean>() {
        @Override
        public PeiwanPriceBean createFromParcel(Parcel source) {
            return new PeiwanPriceBean(source);
        }

        @Override
        public PeiwanPriceBean[] newArray(int size) {
            return new PeiwanPriceBean[size];
        }
    };

    public List<Integer> getAvalible_price() {
        return avalible_price;
    }

    public int getGod_level() {
        return god_level;
    }

    public String getPrice_per_hour() {
        return price_per_hour;
    }

    public int getUnit_price_id() {
        return unit_price_id;
    }

    public void setAvalible_price(List<Integer> avalible_price) {
        this.avalible_price = avalible_price;
    }

    public void setGod_level(int god_level) {
        this.god_level = god_level;
    }

    public void setPrice_per_hour(String price_per_hour) {
        this.price_per_hour = price_per_hour;
    }

    public void setUnit_price_id(int unit_price_id) {
        this.unit_price_id = unit_price_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PeiwanPriceBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.god_level);
        dest.writeInt(this.unit_price_id);
        // writeList tags each element with its type, so the values come back as Integer objects
        // when read with a class loader.
        dest.writeList(this.avalible_price);
        dest.writeString(this.price_per_hour);
    }

    public PeiwanPriceBean(Parcel in) {
        this.god_level = in.readInt();
        this.unit_price_id = in.readInt();
        // The field gets a new ArrayList before readList fills it, so once this constructor
        // returns avalible_price is never null and holds only what was parcelled.
        this.avalible_price = new ArrayList<Integer>();
        in.readList(this.avalible_price, Integer.class.getClassLoader());
        this.price_per_hour = in.readString();
    }
}
