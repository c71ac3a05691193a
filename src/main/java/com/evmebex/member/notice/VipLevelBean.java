/*
 * Parcelable type with no state: writeToParcel writes nothing and the Parcel constructor reads
 * nothing.
 */
package com.evmebex.member.notice;

import android.os.Parcel;
import android.os.Parcelable;

public class VipLevelBean implements Parcelable {
    public VipLevelBean(Parcel in) {

    }

    public VipLevelBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Required Parcelable factory; each instance it creates is empty, matching the empty write.
     */
    public static final Creator<VipLevelBean> CREATOR = new Creator<VipLevelBean>() {
        @Override
        public VipLevelBean createFromParcel(Parcel in) {
            return new VipLevelBean(in);
        }

        @Override
        public VipLevelBean[] newArray(int size) {
            return new VipLevelBean[size];
        }
    };

}
