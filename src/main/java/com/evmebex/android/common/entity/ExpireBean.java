/*
 * Wraps a single int expire so it can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor each handle only that one int.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpireBean implements Parcelable {
    /**
     * Holds the value as set. The code applies no unit, range or default beyond the int default of
     * 0.
     */
    public int expire;

    public ExpireBean() {
    }

    public int getExpire() {
        return this.expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.expire);
    }

    public ExpireBean(Parcel in) {
        this.expire = in.readInt();
    }

    public static final Parcelable.Creator<ExpireBean> CREATOR = new Parcelable.Creator<ExpireBean>() {
        public ExpireBean createFromParcel(Parcel source) {
            return new ExpireBean(source);
        }

        public ExpireBean[] newArray(int size) {
            return new ExpireBean[size];
        }
    };
}
