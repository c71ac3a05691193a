/*
 * Wraps one GroupInfoBean so it can pass through a Parcel, leaving the nested bean's fields to its
 * own parcel methods.
 */
package com.evmebex.android.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupItemsBean implements Parcelable {

    public GroupInfoBean groupinfo;

    public GroupItemsBean() {
    }

    public GroupInfoBean getGroupinfo() {
        return groupinfo;
    }

    public void setGroupinfo(GroupInfoBean groupinfo) {
        this.groupinfo = groupinfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name, so the Parcel constructor can rebuild the nested
        // bean with GroupInfoBean's class loader; null stays null.
        dest.writeParcelable(this.groupinfo, flags);
    }

    public GroupItemsBean(Parcel in) {
        this.groupinfo = in.readParcelable(GroupInfoBean.class.getClassLoader());
    }

    /**
     * Creator required by Parcelable to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<GroupItemsBean> CREATOR = new Parcelable.Creator<GroupItemsBean>() {
        @Override
        public GroupItemsBean createFromParcel(Parcel source) {
            return new GroupItemsBean(source);
        }

        @Override
        public GroupItemsBean[] newArray(int size) {
            return new GroupItemsBean[size];
        }
    };
}
