/*
 * Carries a single scheme string returned in an HTTP result and lets it pass through a Parcel.
 */
package com.evmebex.android.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

    public class RandomSchemeBean extends RichHttpResult implements Parcelable {

    /**
     * Has no SerializedName, so Gson matches the JSON key scheme directly.
     */
    public String scheme;

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public static final Creator<RandomSchemeBean> CREATOR = new Creator<RandomSchemeBean>() {

        @Override
        public RandomSchemeBean createFromParcel(Parcel source) {
            return new RandomSchemeBean(source);
        }

        @Override
        public RandomSchemeBean[] newArray(int size) {
            return new RandomSchemeBean[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes only the scheme string, and the Parcel constructor reads back that one string;
        // the two must stay paired.
        parcel.writeString(this.scheme);
    }

    public RandomSchemeBean(Parcel parcel) {
        this.scheme = parcel.readString();

    }
}
