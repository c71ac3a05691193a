/*
 * Holds two int settings, n and interval, both zero until set, and passes them through Android
 * Parcels via writeToParcel and the CREATOR-backed Parcel constructor.
 */
package com.evmebex.android.core.entitys;

import android.os.Parcel;
import android.os.Parcelable;

public class SplashConfigEntity implements Parcelable {

    public int n = 0;
    public int interval = 0;

    public int getInterval() {
        return interval;
    }

    public int getN() {
        return n;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setN(int n) {
        this.n = n;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // n is written before interval, and the Parcel constructor reads them in that order.
        // Reordering only one side would swap the two values with no error.
        dest.writeInt(this.n);
        dest.writeInt(this.interval);
    }

    public static final Parcelable.Creator<SplashConfigEntity> CREATOR = new Parcelable.Creator<SplashConfigEntity>() {

        @Override
        public SplashConfigEntity createFromParcel(Parcel source) {
            return new SplashConfigEntity(source);
        }

        @Override
        public SplashConfigEntity[] newArray(int size) {
            return new SplashConfigEntity[size];
        }

    };

    /**
     * Leaves both values at their field default of zero.
     */
    public SplashConfigEntity() {

    }

    public SplashConfigEntity(Parcel in) {
        this.n = in.readInt();
        this.interval = in.readInt();
    }
}
