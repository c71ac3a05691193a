/*
 * Holds one price entry with its discount details and passes it between Android components through
 * a Parcel, or through Java serialization because it also implements Serializable. writeToParcel
 * and the Parcel constructor move all six fields in one fixed order, starting with price and
 * origin_price. CREATOR rebuilds instances from that stream.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RankPriceBean implements Parcelable, Serializable {
    public int discount;
    public int discount_activity;
    public String discount_activity_desc;
    public String order_name;
    public int origin_price;
    public int price;

    public RankPriceBean() {
    }

    public int getDiscount() {
        return this.discount;
    }

    public int getDiscount_activity() {
        return this.discount_activity;
    }

    public String getDiscount_activity_desc() {
        return this.discount_activity_desc;
    }

    public String getOrder_name() {
        return this.order_name;
    }

    public int getOrigin_price() {
        return this.origin_price;
    }

    public int getPrice() {
        return this.price;
    }

    /**
     * Treats any nonzero discount_activity as active, so 1 or 2 return true and only 0 returns
     * false.
     */
    public boolean isDiscountAcitivity() {
        return this.discount_activity != 0;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setDiscount_activity(int discount_activity) {
        this.discount_activity = discount_activity;
    }

    public void setDiscount_activity_desc(String discount_activity_desc) {
        this.discount_activity_desc = discount_activity_desc;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public void setOrigin_price(int origin_price) {
        this.origin_price = origin_price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes price, origin_price, order_name, discount, discount_activity, discount_activity_desc
     * in this order, and the Parcel constructor reads them in the same order, so adding or
     * reordering a field means changing both together.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.price);
        dest.writeInt(this.origin_price);
        dest.writeString(this.order_name);
        dest.writeInt(this.discount);
        dest.writeInt(this.discount_activity);
        dest.writeString(this.discount_activity_desc);
    }

    /**
     * The read order must mirror writeToParcel; one mismatch would shift every later value into
     * the wrong field.
     */
    public RankPriceBean(Parcel in) {
        this.price = in.readInt();
        this.origin_price = in.readInt();
        this.order_name = in.readString();
        this.discount = in.readInt();
        this.discount_activity = in.readInt();
        this.discount_activity_desc = in.readString();
    }

    /**
     * Android finds this field by name when it unparcels the class.
     */
    public static final Creator<RankPriceBean> CREATOR = new Creator<RankPriceBean>() {
        public RankPriceBean createFromParcel(Parcel source) {
            return new RankPriceBean(source);
        }

        public RankPriceBean[] newArray(int size) {
            return new RankPriceBean[size];
        }
    };
}
