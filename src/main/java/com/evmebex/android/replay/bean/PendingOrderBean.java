/*
 * Wraps a list of PendingOrder entries with a mute flag and parcels both, the flag first and then
 * the typed list. isOpen reads the flag against the OPEN and CLOSE constants.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PendingOrderBean implements Parcelable {

    public int mute;
    public List<PendingOrder> orders;

    public PendingOrderBean(){}

    public int getMute() {
        return mute;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public List<PendingOrder> getOrders() {
        return orders;
    }

    public void setOrders(List<PendingOrder> orders) {
        this.orders = orders;
    }

    /**
     * These are the values of mute: OPEN is 0 and CLOSE is 1.
     */
    public static final int OPEN = 0;
    public static final int CLOSE = 1;

    /**
     * Only 0 counts as open; CLOSE and any other value, such as 2, give false.
     */
    public boolean isOpen(){
        return this.mute == OPEN;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mute);
        // Each element is written by PendingOrder's own writeToParcel, and a null orders list
        // comes back as null from createTypedArrayList.
        dest.writeTypedList(this.orders);
    }

    public PendingOrderBean(Parcel in) {
        this.mute = in.readInt();
        this.orders = in.createTypedArrayList(PendingOrder.CREATOR);
    }

    public static final Creator<PendingOrderBean> CREATOR = new Creator<PendingOrderBean>() {
        @Override
        public PendingOrderBean createFromParcel(Parcel source) {
            return new PendingOrderBean(source);
        }

        @Override
        public PendingOrderBean[] newArray(int size) {
            return new PendingOrderBean[size];
        }
    };
}
