/*
 * Marks what the current user may do with a yard item as a Parcelable with no fields, so
 * writeToParcel puts nothing in the parcel and the Parcel constructor reads nothing back.
 */
package com.evmebex.android.reyard.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** What the current user may do with a yard item. */
public class MomentRightBean implements Parcelable {

    public MomentRightBean() {
    }

    /**
     * Reads nothing, mirroring writeToParcel, so a parcel written by this class is always empty.
     */
    protected MomentRightBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<MomentRightBean> CREATOR = new Creator<MomentRightBean>() {
        @Override
        public MomentRightBean createFromParcel(Parcel source) {
            return new MomentRightBean(source);
        }

        @Override
        public MomentRightBean[] newArray(int size) {
            return new MomentRightBean[size];
        }
    };
}
