/*
 * Holds the fields of a payment request: buyer and seller ids, a payment type, an order timeout,
 * business and goods identifiers, a description, two URLs and an amount. Instances move between
 * components as a Parcel. writeToParcel and the Parcel constructor must agree exactly on the field
 * order, including where goods_amount sits.
 */
package com.evmebex.webview.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ComPayEntity implements Parcelable {

    /**
     * No field has an initializer, so after the no-arg constructor the ints are 0 and the strings
     * are null.
     */
    public int buy_id;
    public int seller_id;
    public int payment_type;
    public int order_overtime;
    public String order_biz;
    public String goods_id;
    public String goods_desc;
    public String notify_url;
    public String close_url;
    /**
     * Declared last and parcelled last, after all five strings, not next to the other ints.
     */
    public int goods_amount;

    public int getBuy_id() {
        return buy_id;
    }

    public String getClose_url() {
        return close_url;
    }

    public int getGoods_amount() {
        return goods_amount;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOrder_biz() {
        return order_biz;
    }

    public int getOrder_overtime() {
        return order_overtime;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public int getSeller_id() {
        return seller_id;
    }

    public void setBuy_id(int buy_id) {
        this.buy_id = buy_id;
    }

    public void setClose_url(String close_url) {
        this.close_url = close_url;
    }

    public void setGoods_amount(int goods_amount) {
        this.goods_amount = goods_amount;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setOrder_biz(String order_biz) {
        this.order_biz = order_biz;
    }

    public void setOrder_overtime(int order_overtime) {
        this.order_overtime = order_overtime;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }

    public void setSeller_id(int seller_id) {
        this.seller_id = seller_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is four ints, five strings, then goods_amount. Reading goods_amount straight after
        // order_overtime would consume the bytes of order_biz and shift every later field.
        dest.writeInt(this.buy_id);
        dest.writeInt(this.seller_id);
        dest.writeInt(this.payment_type);
        dest.writeInt(this.order_overtime);
        dest.writeString(this.order_biz);
        dest.writeString(this.goods_id);
        dest.writeString(this.goods_desc);
        dest.writeString(this.notify_url);
        dest.writeString(this.close_url);
        dest.writeInt(this.goods_amount);
    }

    public ComPayEntity() {
    }

    /**
     * Mirrors writeToParcel field for field. Adding a field means inserting it at the same
     * position in both methods.
     */
    public ComPayEntity(Parcel in) {
        this.buy_id = in.readInt();
        this.seller_id = in.readInt();
        this.payment_type = in.readInt();
        this.order_overtime = in.readInt();
        this.order_biz = in.readString();
        this.goods_id = in.readString();
        this.goods_desc = in.readString();
        this.notify_url = in.readString();
        this.close_url = in.readString();
        this.goods_amount = in.readInt();
    }

    /**
     * Android looks up this static field by name when it unparcels or allocates arrays of this
     * type.
     */
    public static final Creator<ComPayEntity> CREATOR = new Creator<ComPayEntity>() {
        @Override
        public ComPayEntity createFromParcel(Parcel source) {
            return new ComPayEntity(source);
        }

        @Override
        public ComPayEntity[] newArray(int size) {
            return new ComPayEntity[size];
        }
    };
}
