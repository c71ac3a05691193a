/*
 * Parcelable pair of a long timestamp and a boolean click flag, with a no-arg constructor for
 * building instances in code. The flag is stored as a single byte. The constructor reads the
 * timestamp first and then that byte, matching writeToParcel.
 */
package com.evmebex.android.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftUpdate implements Parcelable {
    public long timestamp;
    public boolean click;


    /**
     * Leaves timestamp at 0 and click false until the setters are called.
     */
    public GiftUpdate() {
    }

    public GiftUpdate(Parcel in) {
        timestamp = in.readLong();
        click = in.readByte() != 0;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timestamp);
        // True becomes byte 1 and false becomes byte 0. The constructor treats any nonzero byte as
        // true.
        dest.writeByte((byte) (click ? 1 : 0));
    }

    public static final Creator<GiftUpdate> CREATOR = new Creator<GiftUpdate>() {
        @Override
        public GiftUpdate createFromParcel(Parcel in) {
            return new GiftUpdate(in);
        }

        @Override
        public GiftUpdate[] newArray(int size) {
            return new GiftUpdate[size];
        }
    };
}
