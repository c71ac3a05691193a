/*
 * Describes one video by its paths, duration, dates, byte size, pixel size and an identifier, and
 * moves all nine fields across a Parcel. writeToParcel and the Parcel constructor share one slot
 * order, and CREATOR ties the constructor to Android's unparceling.
 */
package com.evmebex.reactnative.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoBean implements Parcelable {
    public String videoPath;//路径
    public String imagePath;//图片路径
    /**
     * Duration is a string, not a number, so any arithmetic on it needs parsing by the caller.
     */
    public String duration;//视频时长
    /**
     * The unit and epoch of the two date longs are not fixed in this class, and the parcel carries
     * them unchanged.
     */
    public long creationDate;//创建时间
    public long modificationDate;//修改时间
    public long size;//视频大小
    public int width;//视频宽度
    public int height;//视频高度
    public String localIdentifier;//标识

    public static final Parcelable.Creator<VideoBean> CREATOR = new Parcelable.Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel source) {
            return new VideoBean(source);
        }

        // The newArray parameter is the array length and is unrelated to the size field, despite
        // the shared name.
        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };

    public VideoBean() {
    }

    public long getCreationDate() {
        return creationDate;
    }

    public String getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLocalIdentifier() {
        return localIdentifier;
    }

    public long getModificationDate() {
        return modificationDate;
    }

    public long getSize() {
        return size;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int getWidth() {
        return width;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setLocalIdentifier(String localIdentifier) {
        this.localIdentifier = localIdentifier;
    }

    public void setModificationDate(long modificationDate) {
        this.modificationDate = modificationDate;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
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
        // The order is three strings, three longs, two ints, then localIdentifier last. The reader
        // below must mirror it, since a Parcel holds no field names and a mismatch misreads every
        // later value.
        dest.writeString(this.videoPath);
        dest.writeString(this.imagePath);
        dest.writeString(this.duration);
        dest.writeLong(this.creationDate);
        dest.writeLong(this.modificationDate);
        dest.writeLong(this.size);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.localIdentifier);
    }

    /**
     * Each field is read with the same typed call it was written with, for example width and
     * height via readInt after the three readLong calls.
     */
    public VideoBean(Parcel in) {
        this.videoPath = in.readString();
        this.imagePath = in.readString();
        this.duration = in.readString();
        this.creationDate = in.readLong();
        this.modificationDate = in.readLong();
        this.size = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.localIdentifier = in.readString();
    }
}
