/*
 * Wraps a list of CoupsBean with a has flag and parcels the flag first, then the list. The flag
 * and the list are set independently, so has is not derived from whether coupons is empty.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.replay.bean.CoupsBean;

import java.util.List;

public class HomeCouponData implements Parcelable {

    public List<CoupsBean> coupons;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false. On reading, any nonzero byte counts
     * as true.
     */
    public boolean has;

    public HomeCouponData() {
    }

    public List<CoupsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CoupsBean> coupons) {
        this.coupons = coupons;
    }

    public boolean isHas() {
        return has;
    }

    public void setHas(boolean has) {
        this.has = has;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.has ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.coupons);
    }

    public HomeCouponData(Parcel in) {
        this.has = in.readByte() != 0;
        // CoupsBean.CREATOR must match the element type written with writeTypedList. A null list
        // written there comes back null.
        this.coupons = in.createTypedArrayList(CoupsBean.CREATOR);
    }

    public static final Creator<HomeCouponData> CREATOR = new Creator<HomeCouponData>() {
        @Override
        public HomeCouponData createFromParcel(Parcel source) {
            return new HomeCouponData(source);
        }

        @Override
        public HomeCouponData[] newArray(int size) {
            return new HomeCouponData[size];
        }
    };
}
