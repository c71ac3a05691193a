/*
 * Carries a version string and an update flag. They are parceled as a byte followed by the string,
 * and the Parcel constructor reads them back in that same order.
 */
package com.evmebex.chatroom.entity.gift;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftVersion implements Parcelable {
    public String latest_version;
    public boolean need_update;

    public GiftVersion() {}

    public String getLatest_version() {
        return latest_version;
    }

    public boolean isNeed_update() {
        return need_update;
    }

    public void setLatest_version(String latest_version) {
        this.latest_version = latest_version;
    }

    public void setNeed_update(boolean need_update) {
        this.need_update = need_update;
    }

    public GiftVersion(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.need_update = in.readByte() != 0;
        this.latest_version = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.need_update ? (byte) 1 : (byte) 0);
        dest.writeString(this.latest_version);
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    /**
     * Used by Parcel to rebuild instances; newArray leaves its slots null.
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
