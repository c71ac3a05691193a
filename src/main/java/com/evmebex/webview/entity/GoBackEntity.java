/*
 * Carries a title, a URL and an extra ext string, all defaulting to "", and lets them travel as a
 * Parcel in declaration order.
 */
package com.evmebex.webview.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GoBackEntity implements Parcelable {

    /**
     * The "" defaults apply only to the no-arg constructor; unparcelling can produce null if null
     * was written.
     */
    public String title = "";
    public String url = "";
    public String ext = "";

    public String getExt() {
        return ext;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setTitle(String title) {
        this.title = title;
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
        // The three strings are written as title, url, ext; the Parcel constructor reads them back
        // in that same sequence.
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.ext);
    }

    public GoBackEntity() {
    }

    public GoBackEntity(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
        this.ext = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<GoBackEntity> CREATOR = new Creator<GoBackEntity>() {
        @Override
        public GoBackEntity createFromParcel(Parcel source) {
            return new GoBackEntity(source);
        }

        @Override
        public GoBackEntity[] newArray(int size) {
            return new GoBackEntity[size];
        }
    };
}
