/*
 * Defines a location type with no fields that still satisfies Parcelable, so objects holding it
 * can parcel it.
 */
package com.evmebex.greendao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户位置: the location object of the user info JSON, carried along with UserInfoBean.
 */
public class V2LocationModel implements Parcelable {

    public V2LocationModel() {
    }

    public V2LocationModel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and the Parcel constructor reads nothing. Both must stay in step if fields
     * are added.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<V2LocationModel> CREATOR = new Creator<V2LocationModel>() {
        @Override
        public V2LocationModel createFromParcel(Parcel source) {
            return new V2LocationModel(source);
        }

        @Override
        public V2LocationModel[] newArray(int size) {
            return new V2LocationModel[size];
        }
    };
}
