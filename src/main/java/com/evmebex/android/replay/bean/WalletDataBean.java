/*
 * Holds six values, some of them paired as a raw value and a display string (gou_liang with
 * gou_liang_str, favor with favor_str), and passes them between Android components through a
 * Parcel. writeToParcel and the Parcel constructor move all six fields in one fixed order that
 * begins with the long gou_liang. CREATOR rebuilds instances from that stream.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletDataBean implements Parcelable {
    public String amount_str;
    public int coupon_amount;
    public String favor;
    public String favor_str;
    /**
     * gou_liang is a long while the other number is an int, so it must use writeLong and readLong;
     * the int methods here would throw off every later read.
     */
    public long gou_liang;
    public String gou_liang_str;

    public WalletDataBean() {
    }

    public String getAmount_str() {
        return this.amount_str;
    }

    public int getCoupon_amount() {
        return this.coupon_amount;
    }

    public String getFavor() {
        return this.favor;
    }

    public String getFavor_str() {
        return this.favor_str;
    }

    public long getGou_liang() {
        return this.gou_liang;
    }

    public String getGou_liang_str() {
        return this.gou_liang_str;
    }

    public void setAmount_str(String amount_str) {
        this.amount_str = amount_str;
    }

    public void setCoupon_amount(int coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public void setFavor(String favor) {
        this.favor = favor;
    }

    public void setFavor_str(String favor_str) {
        this.favor_str = favor_str;
    }

    public void setGou_liang(long gou_liang) {
        this.gou_liang = gou_liang;
    }

    public void setGou_liang_str(String gou_liang_str) {
        this.gou_liang_str = gou_liang_str;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order gou_liang, amount_str, gou_liang_str, coupon_amount, favor, favor_str is the
     * parcel layout and differs from the declaration order; the Parcel constructor must follow it
     * exactly.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.gou_liang);
        dest.writeString(this.amount_str);
        dest.writeString(this.gou_liang_str);
        dest.writeInt(this.coupon_amount);
        dest.writeString(this.favor);
        dest.writeString(this.favor_str);
    }

    public WalletDataBean(Parcel in) {
        this.gou_liang = in.readLong();
        this.amount_str = in.readString();
        this.gou_liang_str = in.readString();
        this.coupon_amount = in.readInt();
        this.favor = in.readString();
        this.favor_str = in.readString();
    }

    public static final Creator<WalletDataBean> CREATOR = new Creator<WalletDataBean>() {
        public WalletDataBean createFromParcel(Parcel source) {
            return new WalletDataBean(source);
        }

        public WalletDataBean[] newArray(int size) {
            return new WalletDataBean[size];
        }
    };
}
