/*
 * Pairs an int version with a list of PriceBean entries and prints them through toString under the
 * label SelectEntity.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Both version and price go through the Parcel.
 */
public class SelectBean implements Parcelable{
    public int version;
    public List<PriceBean> price;

    public List<PriceBean> getPrice() {
        return price;
    }

    public int getVersion() {
        return version;
    }

    public void setPrice(List<PriceBean> price) {
        this.price = price;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // The label says SelectEntity rather than the class name, and the price list prints
        // through its own toString, printing null when unset.
        return "SelectEntity{" +
                "version=" + version +
                ", price=" + price +
                '}';
    }

    public SelectBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.version);
        // writeList tags each element with its type, which is why the reader has to supply a class
        // loader; a null list is written as -1 and reads back as null.
        dest.writeList(this.price);
    }

    public SelectBean(Parcel in) {
        this.version = in.readInt();
        // readArrayList needs PriceBean's class loader to resolve the class names written for each
        // element, and it returns a raw ArrayList that is assigned to the typed field.
        this.price = in.readArrayList(PriceBean.class.getClassLoader());
    }

    public static final Creator<SelectBean> CREATOR = new Creator<SelectBean>() {
        @Override
        public SelectBean createFromParcel(Parcel source) {
            return new SelectBean(source);
        }

        @Override
        public SelectBean[] newArray(int size) {
            return new SelectBean[size];
        }
    };


}
