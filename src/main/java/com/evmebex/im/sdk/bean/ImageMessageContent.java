/*
 * Image payload that adds dimensions, a MIME type, a thumbnail URL, upload progress and an
 * original-image choice to FileMessageContent. getLocalJSONFields adds uploadPercent and
 * sendOriginalImage to the parent's excluded names, so buildStringMessage keeps these two local to
 * the device while the other image fields are sent. Parceling covers only the six fields declared
 * here.
 */
package com.evmebex.im.sdk.bean;

import android.os.Parcel;

import java.util.HashSet;
import java.util.Set;

public class ImageMessageContent extends FileMessageContent {
    public int width, height;
    public String mimeType;
    public String thumbnailUrl;
    public int uploadPercent;
    public boolean sendOriginalImage;

    public ImageMessageContent() {

    }

    @Override
    public Set<String> getLocalJSONFields() {
        // The set is built on the first call and stored in a static field, so every instance
        // shares it and later calls return the same set.
        if(localJSONFields==null){
            localJSONFields = new HashSet<>();
            // addAll throws if the parent returns null, so the parent's getLocalJSONFields must
            // return a set.
            localJSONFields.addAll(super.getLocalJSONFields());
            localJSONFields.add("uploadPercent");
            localJSONFields.add("sendOriginalImage");
        }
        return localJSONFields;
    }

    /**
     * Shared by every instance; changes made to the returned set affect how all image contents are
     * serialized.
     */
    public static Set<String> localJSONFields;

    public int getHeight() {
        return height;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getUploadPercent() {
        return uploadPercent;
    }

    public int getWidth() {
        return width;
    }

    public boolean isSendOriginalImage() {
        return sendOriginalImage;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setUploadPercent(int uploadPercent) {
        this.uploadPercent = uploadPercent;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the fields declared in this class are written, with none of FileMessageContent's;
        // the Parcel constructor reads the same six in the same order.
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.mimeType);
        dest.writeString(this.thumbnailUrl);
        dest.writeInt(this.uploadPercent);
        dest.writeByte(this.sendOriginalImage ? (byte) 1 : (byte) 0);
    }

    public ImageMessageContent(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.mimeType = in.readString();
        this.thumbnailUrl = in.readString();
        this.uploadPercent = in.readInt();
        this.sendOriginalImage = in.readByte() != 0;
    }

    public static final Creator<ImageMessageContent> CREATOR = new Creator<ImageMessageContent>() {
        @Override
        public ImageMessageContent createFromParcel(Parcel source) {
            return new ImageMessageContent(source);
        }

        @Override
        public ImageMessageContent[] newArray(int size) {
            return new ImageMessageContent[size];
        }
    };
}
