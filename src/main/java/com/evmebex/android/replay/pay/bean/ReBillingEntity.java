/*
 * Holds a last_id string and a list of ReBillingDetaiEntity trade records, and parcels both so the
 * whole list can be passed as one Parcelable.
 */
package com.evmebex.android.replay.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.pay.bean.ReBillingDetaiEntity;

import java.util.ArrayList;

public class ReBillingEntity implements Parcelable {

    public String last_id;
    public ArrayList<ReBillingDetaiEntity> trade_streams;

    public String getLast_id() {
        return last_id;
    }

    public void setLast_id(String last_id) {
        this.last_id = last_id;
    }

    public ArrayList<ReBillingDetaiEntity> getTrade_streams() {
        return trade_streams;
    }

    public void setTrade_streams(ArrayList<ReBillingDetaiEntity> trade_streams) {
        this.trade_streams = trade_streams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.last_id);
        // writeTypedList writes each element through its own writeToParcel, and
        // createTypedArrayList rebuilds them with ReBillingDetaiEntity.CREATOR. A null list is
        // written as -1 and comes back as null. The string must be read before the list, just as
        // it was written.
        dest.writeTypedList(this.trade_streams);
    }

    public ReBillingEntity() {
    }

    public ReBillingEntity(Parcel in) {
        this.last_id = in.readString();
        this.trade_streams = in.createTypedArrayList(ReBillingDetaiEntity.CREATOR);
    }

    public static final Parcelable.Creator<ReBillingEntity> CREATOR = new Parcelable.Creator<ReBillingEntity>() {
        @Override
        public ReBillingEntity createFromParcel(Parcel source) {
            return new ReBillingEntity(source);
        }

        @Override
        public ReBillingEntity[] newArray(int size) {
            return new ReBillingEntity[size];
        }
    };
}
