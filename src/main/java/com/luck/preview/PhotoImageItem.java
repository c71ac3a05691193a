/*
 * A parcelable record of an image id, an image path and a selected flag, so that items can travel
 * in an Intent or a Bundle. writeToParcel and the Parcel constructor must keep the same field
 * order: id, path, then the flag as a byte, 1 for true and 0 for false. When reading, any nonzero
 * byte counts as true. getPath and getImagePath return the same field.
 */
package com.luck.preview;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoImageItem implements Parcelable {
    public String imageId;
    public String imagePath;
    public boolean isSelected = false;

    public String getImageId() {
        return imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "PhotoImageItem{" +
                "imageId='" + imageId + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageId);
        dest.writeString(this.imagePath);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public String getPath() {
        return imagePath;
    }

    public PhotoImageItem() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; changing one order without the other
     * would shift every value.
     */
    public PhotoImageItem(Parcel in) {
        this.imageId = in.readString();
        this.imagePath = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild single items and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PhotoImageItem> CREATOR = new Parcelable.Creator<PhotoImageItem>() {
        @Override
        public PhotoImageItem createFromParcel(Parcel source) {
            return new PhotoImageItem(source);
        }

        @Override
        public PhotoImageItem[] newArray(int size) {
            return new PhotoImageItem[size];
        }
    };
}
