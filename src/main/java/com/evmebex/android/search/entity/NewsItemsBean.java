/*
 * Wraps one TagInfoBean so it can travel through a Parcel.
 */
package com.evmebex.android.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsItemsBean implements Parcelable {
    public TagInfoBean taginfo;

    public NewsItemsBean() {
    }


    public TagInfoBean getTaginfo() {
        return taginfo;
    }

    public void setTaginfo(TagInfoBean taginfo) {
        this.taginfo = taginfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // TagInfoBean must be Parcelable. A null taginfo is written as null and read back as null
        // by the constructor below.
        dest.writeParcelable(this.taginfo, flags);
    }

    public NewsItemsBean(Parcel in) {
        this.taginfo = in.readParcelable(TagInfoBean.class.getClassLoader());
    }

    /**
     * Creator the framework uses to rebuild instances and typed arrays of this bean.
     */
    public static final Parcelable.Creator<NewsItemsBean> CREATOR = new Parcelable.Creator<NewsItemsBean>() {
        @Override
        public NewsItemsBean createFromParcel(Parcel source) {
            return new NewsItemsBean(source);
        }

        @Override
        public NewsItemsBean[] newArray(int size) {
            return new NewsItemsBean[size];
        }
    };
}
