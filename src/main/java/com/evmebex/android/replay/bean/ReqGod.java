/*
 * Pairs a god_id with an hours count and moves them through a Parcel: writeToParcel emits the long
 * and then the int, and the Parcel constructor reads them back in that order.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqGod implements Parcelable {
    public long god_id;
    public int hours;

    public ReqGod() {
    }

    public long getGod_id() {
        return this.god_id;
    }

    public int getHours() {
        return this.hours;
    }

    public void setGod_id(long god_id) {
        this.god_id = god_id;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.god_id);
        dest.writeInt(this.hours);
    }

    /**
     * Must read the long before the int, as writeToParcel wrote them; RequestPriceBean relies on
     * CREATOR to rebuild each of its list elements this way.
     */
    public ReqGod(Parcel in) {
        this.god_id = in.readLong();
        this.hours = in.readInt();
    }

    public static final Creator<ReqGod> CREATOR = new Creator<ReqGod>() {
        public ReqGod createFromParcel(Parcel source) {
            return new ReqGod(source);
        }

        public ReqGod[] newArray(int size) {
            return new ReqGod[size];
        }
    };
}
