/*
 * Parcels no fields at all: writeToParcel writes nothing and the Parcel constructor reads nothing.
 * An instance therefore round-trips through CREATOR as an empty object.
 */
package com.evmebex.android.reyard.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** The information article a yard item carries. */
public class InforMationInfoBean implements Parcelable {

    public InforMationInfoBean() {
    }

    /**
     * Reads nothing because nothing was written; a new field needs a matching write and read in
     * the same order.
     */
    protected InforMationInfoBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<InforMationInfoBean> CREATOR = new Creator<InforMationInfoBean>() {
        @Override
        public InforMationInfoBean createFromParcel(Parcel source) {
            return new InforMationInfoBean(source);
        }

        @Override
        public InforMationInfoBean[] newArray(int size) {
            return new InforMationInfoBean[size];
        }
    };
}
