/*
 * Carries an order state and a paid flag and implements Parcelable so both can be written to and
 * rebuilt from a Parcel.
 */
package com.evmebex.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyOrderStatus implements Parcelable {
    public int state;
    public boolean is_payed;

    public int getState() {
        return state;
    }

    public boolean isIs_payed() {
        return is_payed;
    }

    public void setIs_payed(boolean is_payed) {
        this.is_payed = is_payed;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes state first and then the flag; the Parcel constructor must read them in the same
        // order.
        dest.writeInt(this.state);
        // The boolean is stored as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.is_payed ? (byte) 1 : (byte) 0);
    }

    public ApplyOrderStatus() {
    }

    public ApplyOrderStatus(Parcel in) {
        this.state = in.readInt();
        this.is_payed = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ApplyOrderStatus> CREATOR = new Parcelable.Creator<ApplyOrderStatus>() {
        @Override
        public ApplyOrderStatus createFromParcel(Parcel source) {
            return new ApplyOrderStatus(source);
        }

        @Override
        public ApplyOrderStatus[] newArray(int size) {
            return new ApplyOrderStatus[size];
        }
    };
}
