/*
 * Holds one entry's endpoint, integer status, params string and show flag, and carries them across
 * Android Parcels. writeToParcel and the Parcel constructor pass the four fields in one fixed
 * order: endpoint, status, params, then the flag. CREATOR rebuilds instances through that
 * constructor, so the write list and the read list must change together.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RnEntity implements Parcelable {

    public String endpoint;
    public int status;
    public String params;
    public boolean isShow;

    public String getEndpoint() {
        return endpoint;
    }

    public String getParams() {
        return params;
    }

    public int getStatus() {
        return status;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public static final Creator<RnEntity> CREATOR = new Creator<RnEntity>() {
        @Override
        public RnEntity createFromParcel(Parcel in) {
            return new RnEntity(in);
        }

        @Override
        public RnEntity[] newArray(int size) {
            return new RnEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.endpoint);
        dest.writeInt(this.status);
        dest.writeString(this.params);
        // The flag goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
    }

    public RnEntity() {
    }

    public RnEntity(Parcel in) {
        this.endpoint = in.readString();
        this.status = in.readInt();
        this.params = in.readString();
        // Any nonzero byte reads back as true, so the 1 written above restores true.
        this.isShow = in.readByte() != 0;
    }
}
