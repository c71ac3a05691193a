/*
 * Holds a status code, user id, user name and order id, with getters, setters and Parcel support.
 */
package com.evmebex.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayResultInfo implements Parcelable {

    public int status;
    public int user_id;
    public String user_name;
    public String order_id;

    public PayResultInfo() {
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getStatus() {
        return status;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_id(int user_id) {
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
    public void writeToParcel(Parcel dest, int flags) {
        // Writes two ints and then two strings. The Parcel constructor reads status, user_id,
        // user_name and order_id in the same order, so reordering either side shifts every later
        // value.
        dest.writeInt(this.status);
        dest.writeInt(this.user_id);
        dest.writeString(this.user_name);
        dest.writeString(this.order_id);
    }

    /**
     * Called by CREATOR.createFromParcel; the Parcel must be positioned at data that writeToParcel
     * produced.
     */
    public PayResultInfo(Parcel in) {
        this.status = in.readInt();
        this.user_id = in.readInt();
        this.user_name = in.readString();
        this.order_id = in.readString();
    }

    public static final Creator<PayResultInfo> CREATOR = new Creator<PayResultInfo>() {
        @Override
        public PayResultInfo createFromParcel(Parcel source) {
            return new PayResultInfo(source);
        }

        @Override
        public PayResultInfo[] newArray(int size) {
            return new PayResultInfo[size];
        }
    };
}
