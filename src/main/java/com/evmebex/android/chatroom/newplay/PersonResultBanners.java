package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One banner picture of a person room's result screen.
 */
public class PersonResultBanners implements Parcelable {

    public String image;

    public String getImage() {
        return image;
    }

    public PersonResultBanners() {
    }

    public PersonResultBanners(Parcel in) {
        image = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
    }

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
