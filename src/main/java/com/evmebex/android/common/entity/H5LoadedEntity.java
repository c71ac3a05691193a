/*
 * Carries a page_name and a url string between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor handle page_name first and url second, and CREATOR connects the
 * constructor to Android's parcel reading.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class H5LoadedEntity implements Parcelable {
    public String page_name;
    public String url;

    public H5LoadedEntity() {
    }

    public String getPage_name() {
        return this.page_name;
    }

    public String getUrl() {
        return this.url;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.page_name);
        dest.writeString(this.url);
    }

    /**
     * Reads page_name before url. Swapping these two reads would not fail, because both are
     * strings; it would simply exchange their values.
     */
    public H5LoadedEntity(Parcel in) {
        this.page_name = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<H5LoadedEntity> CREATOR = new Parcelable.Creator<H5LoadedEntity>() {
        public H5LoadedEntity createFromParcel(Parcel source) {
            return new H5LoadedEntity(source);
        }

        public H5LoadedEntity[] newArray(int size) {
            return new H5LoadedEntity[size];
        }
    };
}
