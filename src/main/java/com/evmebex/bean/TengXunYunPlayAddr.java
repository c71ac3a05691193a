/*
 * Parcels the single url field as its whole content: writeToParcel writes it and the Parcel
 * constructor reads it back. This lets PlayVideoEntity carry it as a nested Parcelable.
 */
package com.evmebex.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** The play address of a video hosted on Tencent Cloud VOD. */
public class TengXunYunPlayAddr implements Parcelable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public TengXunYunPlayAddr() {
    }

    /**
     * Protected; other code rebuilds instances through CREATOR, which calls this.
     */
    protected TengXunYunPlayAddr(Parcel in) {
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    /**
     * readParcelable finds this static field by reflection when PlayVideoEntity reads its
     * videoInfo.
     */
    public static final Creator<TengXunYunPlayAddr> CREATOR = new Creator<TengXunYunPlayAddr>() {
        @Override
        public TengXunYunPlayAddr createFromParcel(Parcel source) {
            return new TengXunYunPlayAddr(source);
        }

        @Override
        public TengXunYunPlayAddr[] newArray(int size) {
            return new TengXunYunPlayAddr[size];
        }
    };
}
