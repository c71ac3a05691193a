/*
 * Holds an agreement's name and url and moves them through an Android Parcel. writeToParcel writes
 * name and then url, and the Parcel constructor that CREATOR calls reads them back in that same
 * order.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Title and address of an agreement.
 */
public class Content implements Parcelable {
    public String name;
    public String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public Content() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.url);
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them; swapping the reads would put
     * the url into name and the name into url.
     */
    public Content(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel source) {
            return new Content(source);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
}
