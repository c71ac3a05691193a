/*
 * Holds an int result code, a message, a user id and name, an order id and a nested
 * OrderDetailBean. Gson fills the fields under their own names, and the Parcelable pair carries
 * them across a Parcel in one fixed order.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GrabOrderBean implements Parcelable {
    public int result_code;
    public OrderDetailBean order_info;
    public String message;
    public String user_name;
    public String user_id;
    public String order_id;

    public String getMessage() {
        return message;
    }

    public String getOrder_id() {
        return order_id;
    }

    public OrderDetailBean getOrder_info() {
        return order_info;
    }

    public int getResult_code() {
        return result_code;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_info(OrderDetailBean order_info) {
        this.order_info = order_info;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel order is result_code, order_info, message, user_id, user_name, order_id.
        // user_id comes before user_name even though the fields are declared the other way round,
        // and the constructor follows this written order.
        parcel.writeInt(this.result_code);
        // The nested order is written with its class name, so a null order_info is allowed and
        // reads back as null.
        parcel.writeParcelable(this.order_info, i);
        parcel.writeString(this.message);
        parcel.writeString(this.user_id);
        parcel.writeString(this.user_name);
        parcel.writeString(this.order_id);
    }

    public GrabOrderBean() {}

    public GrabOrderBean(Parcel in) {
        // Each read takes the next value in the parcel, so a new field needs its write and its
        // read at the same position. Otherwise, for example, user_id and user_name would swap
        // without any error.
        this.result_code = in.readInt();
        this.order_info = in.readParcelable(OrderDetailBean.class.getClassLoader());
        this.message = in.readString();
        this.user_id = in.readString();
        this.user_name = in.readString();
        this.order_id = in.readString();
    }

    public static final Parcelable.Creator<GrabOrderBean> CREATOR = new Parcelable.Creator<GrabOrderBean>() {
        @Override
        public GrabOrderBean createFromParcel(Parcel source) {
            return new GrabOrderBean(source);
        }

        @Override
        public GrabOrderBean[] newArray(int size) {
            return new GrabOrderBean[size];
        }
    };
}
