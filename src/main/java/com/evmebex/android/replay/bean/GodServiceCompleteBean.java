/*
 * Wraps one OrderDetailBean read from the JSON key order_info and carries it across a Parcel as a
 * single nested parcelable.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GodServiceCompleteBean implements Parcelable {
    @SerializedName("order_info")
    public OrderDetailBean orderInfo;

    public OrderDetailBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderDetailBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the object's fields, which lets the
        // constructor rebuild the object with OrderDetailBean's class loader. A null orderInfo is
        // written as a null marker and reads back as null.
        dest.writeParcelable(this.orderInfo, flags);
    }

    public GodServiceCompleteBean() {}

    public GodServiceCompleteBean(Parcel in) {
        this.orderInfo = in.readParcelable(OrderDetailBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GodServiceCompleteBean> CREATOR = new Parcelable.Creator<GodServiceCompleteBean>() {
        @Override
        public GodServiceCompleteBean createFromParcel(Parcel source) {
            return new GodServiceCompleteBean(source);
        }

        @Override
        public GodServiceCompleteBean[] newArray(int size) {
            return new GodServiceCompleteBean[size];
        }
    };
}
