/*
 * Carries from, jsCall and a long shouldRecharge between Android components as a Parcelable. The
 * write and read orders match, and CREATOR relies on them.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChargeGouLiangBean implements Parcelable {
    public String from;
    public String jsCall;
    /**
     * Held as a long, so values beyond the int range are kept without truncation.
     */
    public long shouldRecharge;

    public ChargeGouLiangBean() {
    }

    public String getFrom() {
        return this.from;
    }

    public String getJsCall() {
        return this.jsCall;
    }

    public long getShouldRecharge() {
        return this.shouldRecharge;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setJsCall(String jsCall) {
        this.jsCall = jsCall;
    }

    public void setShouldRecharge(long shouldRecharge) {
        this.shouldRecharge = shouldRecharge;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.from);
        dest.writeString(this.jsCall);
        // writeLong stores eight bytes, so the reader must call readLong, not readInt, or this
        // value and anything read after it would be wrong.
        dest.writeLong(this.shouldRecharge);
    }

    public ChargeGouLiangBean(Parcel in) {
        this.from = in.readString();
        this.jsCall = in.readString();
        this.shouldRecharge = in.readLong();
    }

    public static final Parcelable.Creator<ChargeGouLiangBean> CREATOR = new Parcelable.Creator<ChargeGouLiangBean>() {
        public ChargeGouLiangBean createFromParcel(Parcel source) {
            return new ChargeGouLiangBean(source);
        }

        public ChargeGouLiangBean[] newArray(int size) {
            return new ChargeGouLiangBean[size];
        }
    };
}
