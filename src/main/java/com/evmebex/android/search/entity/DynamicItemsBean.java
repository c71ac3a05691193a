/*
 * Wraps one FeedInfoBean for passing through a Parcel. The nested object is written with
 * writeParcelable and read back with FeedInfoBean's class loader, and a null feedinfo stays null.
 */
package com.evmebex.android.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicItemsBean implements Parcelable {
    public FeedInfoBean feedinfo;

    public DynamicItemsBean() {
    }


    public FeedInfoBean getFeedinfo() {
        return feedinfo;
    }

    public void setFeedinfo(FeedInfoBean feedinfo) {
        this.feedinfo = feedinfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.feedinfo, flags);
    }

    public DynamicItemsBean(Parcel in) {
        this.feedinfo = in.readParcelable(FeedInfoBean.class.getClassLoader());
    }

    /**
     * The framework calls this creator to rebuild instances and arrays; unparcelling this type
     * fails without it.
     */
    public static final Parcelable.Creator<DynamicItemsBean> CREATOR = new Parcelable.Creator<DynamicItemsBean>() {
        @Override
        public DynamicItemsBean createFromParcel(Parcel source) {
            return new DynamicItemsBean(source);
        }

        @Override
        public DynamicItemsBean[] newArray(int size) {
            return new DynamicItemsBean[size];
        }
    };
}
