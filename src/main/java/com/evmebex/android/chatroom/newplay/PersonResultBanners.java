/*
 * Holds one banner's image and target as public fields and makes them Parcelable, so banners can
 * travel inside an Intent or Bundle.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One banner picture of a person room's result screen, and the link that a tap on it opens.
 */
public class PersonResultBanners implements Parcelable {

    public String image;
    public String target;

    public String getImage() {
        return image;
    }

    public String getTarget() {
        return target;
    }

    public PersonResultBanners() {
    }

    /**
     * Reads image, then target, which is the order writeToParcel writes them.
     */
    public PersonResultBanners(Parcel in) {
        image = in.readString();
        target = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(target);
    }

    /**
     * Android finds CREATOR by name to rebuild a banner, or to allocate an array of them, from a
     * Parcel.
     */
    public static final Creator<PersonResultBanners> CREATOR = new Creator<PersonResultBanners>() {
        @Override
        public PersonResultBanners createFromParcel(Parcel in) {
            return new PersonResultBanners(in);
        }

        @Override
        public PersonResultBanners[] newArray(int size) {
            return new PersonResultBanners[size];
        }
    };
}
