package com.evmebex.android.reyard.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** The video of a yard feed; a feed that has one is shown as a video item. */
public class ForumVideoBean implements Parcelable {

    public ForumVideoBean() {
    }

    protected ForumVideoBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ForumVideoBean> CREATOR = new Creator<ForumVideoBean>() {
        @Override
        public ForumVideoBean createFromParcel(Parcel source) {
            return new ForumVideoBean(source);
        }

        @Override
        public ForumVideoBean[] newArray(int size) {
            return new ForumVideoBean[size];
        }
    };
}
