/*
 * Groups a PayTextBean with two typed lists, level1 and region1, and parcels them. Gson fills the
 * fields by their own names, since none of them carries a SerializedName tag.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.replay.entity.RegionBean;

import java.util.List;

public class GamesInfoPayBean implements Parcelable {
    public List<LevelBean> level1;
    public List<RegionBean> region1;
    public PayTextBean pay_text;

    public List<LevelBean> getLevel1() {
        return level1;
    }

    public PayTextBean getPay_text() {
        return pay_text;
    }

    public List<RegionBean> getRegion1() {
        return region1;
    }

    public void setLevel1(List<LevelBean> level1) {
        this.level1 = level1;
    }

    public void setPay_text(PayTextBean pay_text) {
        this.pay_text = pay_text;
    }

    public void setRegion1(List<RegionBean> region1) {
        this.region1 = region1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel order is pay_text, region1, level1, not the declaration order. The
        // constructor reads in this same order, so any change must be made in both places.
        parcel.writeParcelable(this.pay_text, i);
        parcel.writeTypedList(this.region1);
        parcel.writeTypedList(this.level1);
    }

    public GamesInfoPayBean() {}

    public GamesInfoPayBean(Parcel in) {
        // readParcelable uses the stored class name with PayTextBean's class loader, and it
        // returns null when a null pay_text was written.
        this.pay_text = in.readParcelable(PayTextBean.class.getClassLoader());
        // Both lists are rebuilt through the CREATOR fields of their element types.
        this.region1 = in.createTypedArrayList(RegionBean.CREATOR);
        this.level1 = in.createTypedArrayList(LevelBean.CREATOR);
    }

    public static final Parcelable.Creator<GamesInfoPayBean> CREATOR = new Parcelable.Creator<GamesInfoPayBean>() {
        @Override
        public GamesInfoPayBean createFromParcel(Parcel source) {
            return new GamesInfoPayBean(source);
        }

        @Override
        public GamesInfoPayBean[] newArray(int size) {
            return new GamesInfoPayBean[size];
        }
    };
}
