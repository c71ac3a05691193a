/*
 * Holds the goods selection and the price and discount figures for placing an order, and carries
 * them between Android components as a Parcelable. Integer amounts sit next to string forms meant
 * for display, and isDiscount derives the discount flag from the integer field alone.
 * writeToParcel and the Parcel constructor must touch the same ten fields in the same order,
 * because a Parcel has no field names and a mismatch shifts every later read.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.replay.entity.SelectIdPriceBean;

public class OrderPlaceBean implements Parcelable {

    /**
     * Nested Parcelable that may be null, since writeParcelable and readParcelable carry a null
     * through as null.
     */
    public SelectIdPriceBean goods;
    public int price;
    public String price_str;
    public int discount;
    public int discount_activity;
    public String discount_activity_desc;
    public String discount_str;
    public String goods_desc;
    public String oririn_price;
    public String origin_price_str;

    public OrderPlaceBean(){}

    public SelectIdPriceBean getGoods() {
        return goods;
    }

    public void setGoods(SelectIdPriceBean goods) {
        this.goods = goods;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPrice_str() {
        return price_str;
    }

    public void setPrice_str(String price_str) {
        this.price_str = price_str;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getDiscount_activity() {
        return discount_activity;
    }

    public void setDiscount_activity(int discount_activity) {
        this.discount_activity = discount_activity;
    }

    public String getDiscount_activity_desc() {
        return discount_activity_desc;
    }

    public void setDiscount_activity_desc(String discount_activity_desc) {
        this.discount_activity_desc = discount_activity_desc;
    }

    public String getDiscount_str() {
        return discount_str;
    }

    public void setDiscount_str(String discount_str) {
        this.discount_str = discount_str;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getOririn_price() {
        return oririn_price;
    }

    public void setOririn_price(String oririn_price) {
        this.oririn_price = oririn_price;
    }

    public String getOrigin_price_str() {
        return origin_price_str;
    }

    public void setOrigin_price_str(String origin_price_str) {
        this.origin_price_str = origin_price_str;
    }

    /**
     * True only for a strictly positive discount: 0 or any negative value gives false, and 5 gives
     * true; discount_activity and the string fields play no part.
     */
    public boolean isDiscount(){
        return discount>0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format, and the Parcel constructor below reads in exactly
        // the same order, so a new field has to be appended in both places.
        dest.writeParcelable(this.goods, flags);
        dest.writeInt(this.price);
        dest.writeString(this.price_str);
        dest.writeInt(this.discount);
        dest.writeInt(this.discount_activity);
        dest.writeString(this.discount_activity_desc);
        dest.writeString(this.discount_str);
        dest.writeString(this.goods_desc);
        dest.writeString(this.oririn_price);
        dest.writeString(this.origin_price_str);
    }

    public OrderPlaceBean(Parcel in) {
        // The class loader of SelectIdPriceBean lets the parcel find that class when it rebuilds
        // goods.
        this.goods = in.readParcelable(SelectIdPriceBean.class.getClassLoader());
        this.price = in.readInt();
        this.price_str = in.readString();
        this.discount = in.readInt();
        this.discount_activity = in.readInt();
        this.discount_activity_desc = in.readString();
        this.discount_str = in.readString();
        this.goods_desc = in.readString();
        this.oririn_price = in.readString();
        this.origin_price_str = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel; single instances
     * go through the Parcel constructor above.
     */
    public static final Parcelable.Creator<OrderPlaceBean> CREATOR = new Parcelable.Creator<OrderPlaceBean>() {
        @Override
        public OrderPlaceBean createFromParcel(Parcel source) {
            return new OrderPlaceBean(source);
        }

        @Override
        public OrderPlaceBean[] newArray(int size) {
            return new OrderPlaceBean[size];
        }
    };
}
