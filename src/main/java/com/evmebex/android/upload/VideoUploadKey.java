/*
 * Carries an access token string and a ttl long between components as a Parcelable, written and
 * read in that order.
 */
package com.evmebex.android.upload;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoUploadKey implements Parcelable {
    public String access_token;
    public long ttl;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public long getTtl() {
        return ttl;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.access_token);
        dest.writeLong(this.ttl);
    }

    public VideoUploadKey() {
    }

    public VideoUploadKey(Parcel in) {
        this.access_token = in.readString();
        this.ttl = in.readLong();
    }

    /**
     * The platform finds this field by name when unparceling; newArray yields arrays filled with
     * null.
     */
    public static final Creator<VideoUploadKey> CREATOR = new Creator<VideoUploadKey>() {
        @Override
        public VideoUploadKey createFromParcel(Parcel source) {
            return new VideoUploadKey(source);
        }

        @Override
        public VideoUploadKey[] newArray(int size) {
            return new VideoUploadKey[size];
        }
    };
}
