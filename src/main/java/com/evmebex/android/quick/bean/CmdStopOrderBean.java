/*
 * Carries only an order status and parcels it as a single int, which the Parcel constructor reads
 * back. An instance from the no-argument constructor starts with status 0.
 */
package com.evmebex.android.quick.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdStopOrderBean implements Parcelable {

    public int status; //指令单状态

    public CmdStopOrderBean() {
    }

    /**
     * Reads the single int that writeToParcel writes.
     */
    public CmdStopOrderBean(Parcel in) {
        status = in.readInt();
    }

    public static final Creator<CmdStopOrderBean> CREATOR = new Creator<CmdStopOrderBean>() {
        @Override
        public CmdStopOrderBean createFromParcel(Parcel in) {
            return new CmdStopOrderBean(in);
        }

        @Override
        public CmdStopOrderBean[] newArray(int size) {
            return new CmdStopOrderBean[size];
        }
    };

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
    }
}
