/*
 * Wraps one desc string as a Parcelable. writeToParcel stores only that string and the Parcel
 * constructor reads it back, so a null desc is still null after the round trip.
 */
package com.evmebex.android.replay.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletApplyResultBean implements Parcelable {

    public String desc;

    public WalletApplyResultBean() {
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
    }

    /**
     * Reads the one string written by writeToParcel. Any field added later must be written and
     * read at the same position in both places.
     */
    public WalletApplyResultBean(Parcel in) {
        this.desc = in.readString();
    }

    public static final Creator<WalletApplyResultBean> CREATOR = new Creator<WalletApplyResultBean>() {
        @Override
        public WalletApplyResultBean createFromParcel(Parcel source) {
            return new WalletApplyResultBean(source);
        }

        @Override
        public WalletApplyResultBean[] newArray(int size) {
            return new WalletApplyResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
