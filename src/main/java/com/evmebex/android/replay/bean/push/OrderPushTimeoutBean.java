/*
 * Extends the base order push with god_id and user_id strings and carries both after the base
 * fields when parcelled.
 */
package com.evmebex.android.replay.bean.push;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderPushTimeoutBean extends OrderPushBaseBean implements Parcelable {

    public String god_id ;
    public String user_id ;

    public String getGod_id() {
        return god_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setGod_id(String god_id) {
        this.god_id = god_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes user_id before god_id, the reverse of their declaration order. The Parcel constructor
     * reads them in that same reversed order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.user_id);
        parcel.writeString(this.god_id);
    }

    public static final Parcelable.Creator<OrderPushTimeoutBean> CREATOR = new Parcelable.Creator<OrderPushTimeoutBean>() {
        public OrderPushTimeoutBean createFromParcel(Parcel parcel) {
            return new OrderPushTimeoutBean(parcel);
        }

        public OrderPushTimeoutBean[] newArray(int size) {
            return new OrderPushTimeoutBean[size];
        }
    };

    public OrderPushTimeoutBean() {

    }

    /**
     * super(parcel) consumes all the base fields first, so the two reads here start right after
     * type.
     */
    public OrderPushTimeoutBean(Parcel parcel) {
        super(parcel);
        this.user_id = parcel.readString();
        this.god_id = parcel.readString();
    }
}
