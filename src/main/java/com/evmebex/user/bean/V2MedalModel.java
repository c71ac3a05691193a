/*
 * A Parcelable with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so the two stay matched. A parcel round trip yields an empty instance.
 */
package com.evmebex.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** One medal of a user's profile, carried inside V2UserInfoAndGameInfoListModle's parcel. */
public class V2MedalModel implements Parcelable {

    public V2MedalModel() {
    }

    protected V2MedalModel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * The platform looks this up when unparceling. newArray returns a sized array of nulls.
     */
    public static final Creator<V2MedalModel> CREATOR = new Creator<V2MedalModel>() {
        @Override
        public V2MedalModel createFromParcel(Parcel source) {
            return new V2MedalModel(source);
        }

        @Override
        public V2MedalModel[] newArray(int size) {
            return new V2MedalModel[size];
        }
    };
}
