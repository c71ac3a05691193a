/*
 * Pairs an image type number with an image URL string and carries them across Android components
 * as a Parcelable.
 */
package com.evmebex.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoFeedImage implements Parcelable {

    public int img_type;
    public String img_url;

    public UserInfoFeedImage() {
    }

    public int getImg_type() {
        return img_type;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_type(int img_type) {
        this.img_type = img_type;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as int then string, and the Parcel constructor reads them in the same order; a
        // null img_url round-trips as null.
        dest.writeInt(this.img_type);
        dest.writeString(this.img_url);
    }

    public UserInfoFeedImage(Parcel in) {
        this.img_type = in.readInt();
        this.img_url = in.readString();
    }

    public static final Creator<UserInfoFeedImage> CREATOR = new Creator<UserInfoFeedImage>() {
        @Override
        public UserInfoFeedImage createFromParcel(Parcel source) {
            return new UserInfoFeedImage(source);
        }

        @Override
        public UserInfoFeedImage[] newArray(int size) {
            return new UserInfoFeedImage[size];
        }
    };
}
