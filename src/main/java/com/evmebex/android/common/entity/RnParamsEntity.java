/*
 * Parcels a single int under the name isGameOrder. writeToParcel writes it and the Parcel
 * constructor reads it back, so the whole payload is exactly one int.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RnParamsEntity implements Parcelable {

    /**
     * A new instance starts at 0, the Java default for an int field.
     */
    public int isGameOrder;

    public int getIsGameOrder() {
        return isGameOrder;
    }

    public void setIsGameOrder(int isGameOrder) {
        this.isGameOrder = isGameOrder;
    }


    public static final Creator<RnParamsEntity> CREATOR = new Creator<RnParamsEntity>() {
        @Override
        public RnParamsEntity createFromParcel(Parcel in) {
            return new RnParamsEntity(in);
        }

        @Override
        public RnParamsEntity[] newArray(int size) {
            return new RnParamsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isGameOrder);
    }

    public RnParamsEntity() {
    }

    public RnParamsEntity(Parcel in) {
        this.isGameOrder = in.readInt();
    }
}
