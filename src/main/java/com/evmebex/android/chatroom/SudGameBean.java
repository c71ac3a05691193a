/*
 * Holds a string code and a long expiry value and passes them between Android components as a
 * Parcel: writeToParcel writes code then expireTime, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

public class SudGameBean extends RichHttpResult implements Parcelable { 
    public String code;
    public long expireTime;

    /**
     * Reads in the same order writeToParcel writes; swapping the two reads would take the long's
     * bytes as the string.
     */
    public SudGameBean(Parcel parcel) {
        code = parcel.readString();
        expireTime = parcel.readLong();
    }

    public static final Creator<SudGameBean> CREATOR = new Creator<SudGameBean>() {
        @Override
        public SudGameBean createFromParcel(Parcel in) {
            return new SudGameBean(in);
        }

        @Override
        public SudGameBean[] newArray(int size) {
            return new SudGameBean[size];
        }
    };

    public String getCode() {
        return code;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeLong(expireTime);
    }
}
