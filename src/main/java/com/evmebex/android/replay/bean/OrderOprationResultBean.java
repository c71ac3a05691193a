/*
 * Wraps a single OrderDetailBean as an operation result and parcels it as one nested Parcelable,
 * so the whole order travels inside this object.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderOprationResultBean implements Parcelable {

    public OrderDetailBean order_info;

    public OrderOprationResultBean() {
    }

    public OrderDetailBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderDetailBean order_info) {
        this.order_info = order_info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the class name and then the order's own fields. A null order_info is written as
        // null and reads back as null.
        dest.writeParcelable(this.order_info, flags);
    }

    public OrderOprationResultBean(Parcel in) {
        // OrderDetailBean's class loader lets readParcelable resolve the class name written above
        // and then use OrderDetailBean.CREATOR.
        this.order_info = in.readParcelable(OrderDetailBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderOprationResultBean> CREATOR = new Parcelable.Creator<OrderOprationResultBean>() {
        @Override
        public OrderOprationResultBean createFromParcel(Parcel source) {
            return new OrderOprationResultBean(source);
        }

        @Override
        public OrderOprationResultBean[] newArray(int size) {
            return new OrderOprationResultBean[size];
        }
    };
}
