/*
 * Pairs a text value with a url and parcels both as strings, in the same order on write and read.
 */
package com.evmebex.android.reyard.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述:节点的具体内容
 */
public class WebSpanEntity implements Parcelable {
    /**
     * The empty-string defaults apply only through the no-arg constructor. A parceled copy takes
     * whatever was written, including null, and the setters also accept null.
     */
    public String value = "";
    public String url = "";

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.url);
    }

    public WebSpanEntity() {
    }

    public WebSpanEntity(Parcel in) {
        this.value = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<WebSpanEntity> CREATOR = new Parcelable.Creator<WebSpanEntity>() {
        @Override
        public WebSpanEntity createFromParcel(Parcel source) {
            return new WebSpanEntity(source);
        }

        @Override
        public WebSpanEntity[] newArray(int size) {
            return new WebSpanEntity[size];
        }
    };
}
