/*
 * Carries a single activity string as a Parcelable, written to the parcel and read back as its
 * only value.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayDiscountInfo implements Parcelable {

    public String activity;

    public PlayDiscountInfo(){}

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activity);
    }

    public PlayDiscountInfo(Parcel in) {
        this.activity = in.readString();
    }

    /**
     * Rebuilds an instance by reading that one string back; a null activity comes back as null.
     */
    public static final Parcelable.Creator<PlayDiscountInfo> CREATOR = new Parcelable.Creator<PlayDiscountInfo>() {
        @Override
        public PlayDiscountInfo createFromParcel(Parcel source) {
            return new PlayDiscountInfo(source);
        }

        @Override
        public PlayDiscountInfo[] newArray(int size) {
            return new PlayDiscountInfo[size];
        }
    };
}
