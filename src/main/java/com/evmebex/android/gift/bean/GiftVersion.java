/*
 * Holds a latest-version string and a need-update flag, and implements Parcelable so an instance
 * can be written to a Parcel and rebuilt through CREATOR.
 */
package com.evmebex.android.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftVersion implements Parcelable {

    public String latest_version;
    public boolean need_update;

    public String getLatest_version() {
        return this.latest_version;
    }

    public boolean isNeed_update() {
        return this.need_update;
    }

    public void setLatest_version(String latest_version) {
        this.latest_version = latest_version;
    }

    public void setNeed_update(boolean need_update) {
        this.need_update = need_update;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes first as one byte (1 or 0) and the string second; the Parcel constructor
        // must read in this same order, or the fields come back wrong.
        dest.writeByte((byte)(this.need_update ? 1 : 0));
        dest.writeString(this.latest_version);
    }

    public GiftVersion() {
    }

    public GiftVersion(Parcel in) {
        this.need_update = in.readByte() != 0;
        this.latest_version = in.readString();
    }

    /**
     * Parcel-based Android APIs rebuild instances through this field, so it must stay public
     * static final and be named CREATOR.
     */
    public static final Creator<GiftVersion> CREATOR = new Creator<GiftVersion>() {
        @Override
        public GiftVersion createFromParcel(Parcel source) {
            return new GiftVersion(source);
        }

        @Override
        public GiftVersion[] newArray(int size) {
            return new GiftVersion[size];
        }
    };
}
