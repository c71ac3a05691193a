/*
 * Holds one price quote. Gson @SerializedName annotations map snake_case JSON keys onto camelCase
 * fields, and all twelve fields pass through a Parcel in declaration order. The prices arrive in
 * mixed types: price and glPrice are Strings, the origin prices and discounts are ints, and
 * unitPrice is a long. Callers must convert them before comparing one with another.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlayPriceBean implements Parcelable {

    @SerializedName("price")
    public String price;
    @SerializedName("origin_price")
    public int originPrice;
    @SerializedName("order_name")
    public String orderName;
    @SerializedName("discount")
    public int discount;
    @SerializedName("discount_activity")
    public int discountActivity;
    @SerializedName("discount_activity_desc")
    public String discountActivityDesc;
    @SerializedName("coupon_id")
    public String couponId;
    @SerializedName("unit_price")
    public long unitPrice;

    /**
     * The gl-prefixed fields mirror the price, origin price and discount fields for a second set
     * of values, plus a balance string. They are parceled after unitPrice.
     */
    @SerializedName("gl_balance")
    public String glBalance;
    @SerializedName("gl_price")
    public String glPrice;
    @SerializedName("gl_origin_price")
    public int glOriginPrice;
    @SerializedName("gl_discount")
    public int glDiscount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.price);
        dest.writeInt(this.originPrice);
        dest.writeString(this.orderName);
        dest.writeInt(this.discount);
        dest.writeInt(this.discountActivity);
        dest.writeString(this.discountActivityDesc);
        dest.writeString(this.couponId);
        // unitPrice is the only long in the sequence. Reading it with readInt instead would shift
        // every field after it.
        dest.writeLong(this.unitPrice);
        dest.writeString(this.glBalance);
        dest.writeString(this.glPrice);
        dest.writeInt(this.glOriginPrice);
        dest.writeInt(this.glDiscount);
    }

    public PlayPriceBean() {
    }

    public PlayPriceBean(Parcel in) {
        // Reads back in exactly the order writeToParcel wrote, with the String and int slots
        // alternating as declared.
        this.price = in.readString();
        this.originPrice = in.readInt();
        this.orderName = in.readString();
        this.discount = in.readInt();
        this.discountActivity = in.readInt();
        this.discountActivityDesc = in.readString();
        this.couponId = in.readString();
        this.unitPrice = in.readLong();
        this.glBalance = in.readString();
        this.glPrice = in.readString();
        this.glOriginPrice = in.readInt();
        this.glDiscount = in.readInt();
    }

    public static final Parcelable.Creator<PlayPriceBean> CREATOR = new Parcelable.Creator<PlayPriceBean>() {
        @Override
        public PlayPriceBean createFromParcel(Parcel source) {
            return new PlayPriceBean(source);
        }

        @Override
        public PlayPriceBean[] newArray(int size) {
            return new PlayPriceBean[size];
        }
    };
}
