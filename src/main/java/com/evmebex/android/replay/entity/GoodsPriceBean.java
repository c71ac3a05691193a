/*
 * Pairs a string id with an integer unitprice and parcels them in that order, string first.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsPriceBean implements Parcelable {

    public String id;
    /**
     * Plain int; this class applies no unit or scale conversion.
     */
    public int unitprice;

    public String getId() {
        return id;
    }

    public int getUnitprice() {
        return unitprice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUnitprice(int unitprice) {
        this.unitprice = unitprice;
    }

    public GoodsPriceBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.unitprice);
    }

    /**
     * Must read in the order writeToParcel writes: readString for id, then readInt for unitprice.
     * A null id round-trips as null.
     */
    public GoodsPriceBean(Parcel in) {
        this.id = in.readString();
        this.unitprice = in.readInt();
    }

    public static final Creator<GoodsPriceBean> CREATOR = new Creator<GoodsPriceBean>() {
        @Override
        public GoodsPriceBean createFromParcel(Parcel source) {
            return new GoodsPriceBean(source);
        }

        @Override
        public GoodsPriceBean[] newArray(int size) {
            return new GoodsPriceBean[size];
        }
    };
}
