/*
 * Carries three strings, imageUrl, jsCallback and errorCallback, and parcels them in that order.
 */
package com.evmebex.webview.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SavePhotoEntity implements Parcelable {


    /**
     * These have no initializers, so a freshly constructed instance holds null in all three.
     */
    public String imageUrl;
    public String jsCallback;
    public String errorCallback;

    public String getErrorCallback() {
        return errorCallback;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJsCallback() {
        return jsCallback;
    }

    public void setErrorCallback(String errorCallback) {
        this.errorCallback = errorCallback;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJsCallback(String jsCallback) {
        this.jsCallback = jsCallback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing null is permitted, and readString returns it as null, so unset fields survive
        // the round trip unchanged.
        dest.writeString(this.imageUrl);
        dest.writeString(this.jsCallback);
        dest.writeString(this.errorCallback);
    }

    public SavePhotoEntity() {
    }

    /**
     * Reads in the same three-step order as writeToParcel.
     */
    public SavePhotoEntity(Parcel in) {
        this.imageUrl = in.readString();
        this.jsCallback = in.readString();
        this.errorCallback = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and to allocate typed arrays.
     */
    public static final Creator<SavePhotoEntity> CREATOR = new Creator<SavePhotoEntity>() {
        @Override
        public SavePhotoEntity createFromParcel(Parcel source) {
            return new SavePhotoEntity(source);
        }

        @Override
        public SavePhotoEntity[] newArray(int size) {
            return new SavePhotoEntity[size];
        }
    };
}
