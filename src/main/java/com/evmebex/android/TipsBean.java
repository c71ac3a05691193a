/*
 * Adds one text field to a RichHttpResult and makes it Parcelable, so the tip can be put in an
 * Intent or Bundle.
 */
package com.evmebex.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

/**
 * A server answer that carries a tip to show the user (a room action's result text).
 */
public class TipsBean extends RichHttpResult implements Parcelable {

    public String text;

    public String getText() {
        return text;
    }

    public TipsBean() {
    }

    /**
     * Reads back exactly what writeToParcel writes, which is one string. Both sides must change
     * together if fields are added.
     */
    public TipsBean(Parcel in) {
        text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }

    /**
     * Android finds CREATOR by name when unparceling.
     */
    public static final Creator<TipsBean> CREATOR = new Creator<TipsBean>() {
        @Override
        public TipsBean createFromParcel(Parcel in) {
            return new TipsBean(in);
        }

        @Override
        public TipsBean[] newArray(int size) {
            return new TipsBean[size];
        }
    };
}
