/*
 * Holds an amount string, an order name and an int rId, and carries them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor share one field order, and
 * CREATOR relies on that order to rebuild instances.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplePay implements Parcelable {
    public String money;
    public String orderName;
    public int rId;

    public ApplePay() {
    }

    public String getMoney() {
        return this.money;
    }

    public String getOrderName() {
        return this.orderName;
    }

    public int getrId() {
        return this.rId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setrId(int rId) {
        this.rId = rId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes rId first, then money and orderName. The Parcel constructor reads in this same order,
     * so reordering only one side would misassign the values.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rId);
        dest.writeString(this.money);
        dest.writeString(this.orderName);
    }

    public ApplePay(Parcel in) {
        this.rId = in.readInt();
        this.money = in.readString();
        this.orderName = in.readString();
    }

    public static final Parcelable.Creator<ApplePay> CREATOR = new Parcelable.Creator<ApplePay>() {
        public ApplePay createFromParcel(Parcel source) {
            return new ApplePay(source);
        }

        public ApplePay[] newArray(int size) {
            return new ApplePay[size];
        }
    };
}
