/*
 * Carries the id returned when a red packet is created, on top of the common RichHttpResult
 * fields, and makes it parcelable. writeToParcel calls the superclass first and the Parcel
 * constructor calls super(in) first, which keeps the two layers aligned.
 */
package com.evmebex.android.redpacket.bean.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

/**
 * 创建红包实体类
 */
public class CreateRedPacketEntity extends RichHttpResult implements Parcelable{

    public String red_package_id;

    public String getRed_package_id() {
        return red_package_id;
    }

    public void setRed_package_id(String red_package_id) {
        this.red_package_id = red_package_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass block must come before red_package_id, because the constructor below
        // reads that block first.
        super.writeToParcel(dest, flags);
        dest.writeString(this.red_package_id);
    }

    public CreateRedPacketEntity() {
    }

    public CreateRedPacketEntity(Parcel in) {
        super(in);
        // A null id survives the round trip, since readString returns null for a string written as
        // null.
        this.red_package_id = in.readString();
    }

    public static final Creator<CreateRedPacketEntity> CREATOR = new Creator<CreateRedPacketEntity>() {
        @Override
        public CreateRedPacketEntity createFromParcel(Parcel source) {
            return new CreateRedPacketEntity(source);
        }

        @Override
        public CreateRedPacketEntity[] newArray(int size) {
            return new CreateRedPacketEntity[size];
        }
    };
}
