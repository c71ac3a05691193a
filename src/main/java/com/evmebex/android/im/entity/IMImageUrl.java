/*
 * Parcelable description of one image: its url, whether it is local, its MIME type and its file
 * name. MessageImageUrls keeps lists of these along with a selected position.
 */
package com.evmebex.android.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IMImageUrl implements Parcelable {
    public String url;
    public boolean local;
    public String mimeType;
    public String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as a byte, 1 for true and 0 for false. The order local, mimeType,
        // url, fileName differs from the declaration order, and only the Parcel constructor must
        // follow it.
        dest.writeByte(this.local ? (byte) 1 : (byte) 0);
        dest.writeString(this.mimeType);
        dest.writeString(this.url);
        dest.writeString(this.fileName);
    }

    public IMImageUrl() {
    }

    public IMImageUrl(Parcel in) {
        // Any nonzero byte reads back as true. The remaining fields are read in the same order
        // they were written.
        this.local = in.readByte() != 0;
        this.mimeType = in.readString();
        this.url = in.readString();
        this.fileName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IMImageUrl> CREATOR = new Parcelable.Creator<IMImageUrl>() {
        @Override
        public IMImageUrl createFromParcel(Parcel source) {
            return new IMImageUrl(source);
        }

        @Override
        public IMImageUrl[] newArray(int size) {
            return new IMImageUrl[size];
        }
    };
}
