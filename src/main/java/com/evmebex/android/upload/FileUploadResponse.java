/*
 * Holds a set of public string fields and one long size value, and moves them between components
 * through Android's Parcel mechanism. The five storage fields start as empty strings, and the
 * remaining media fields start as null. The getters and setters only read and write these fields.
 * writeToParcel and the Parcel constructor are a pair that must visit the same fifteen values in
 * the same order. CREATOR is what the platform uses to rebuild an instance from a parcel.
 */
package com.evmebex.android.upload;

import android.os.Parcel;
import android.os.Parcelable;

public class FileUploadResponse implements Parcelable {

    /**
     * The empty-string defaults apply only to objects made with the no-argument constructor; the
     * Parcel constructor replaces them with whatever readString returns, which is null if null was
     * written.
     */
    public String key = "";
    public String url = "";
    public String persistentId = "";
    public String hash = "";
    public String bucket = "";
    public long fsize = 0;

    /**
     * Unlike the fields above, these have no initializer and stay null until set.
     */
    public String mp4;
    public String m3u8;
    public String fm;
    public String duration;
    public String width;
    public String height;
    public String taskid;

    /**
     * size is a String kept separately from the numeric fsize; each is written to the parcel on
     * its own.
     */
    public String size;
    public String preview;

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public String getPersistentId() {
        return persistentId;
    }

    public String getHash() {
        return hash;
    }

    public String getBucket() {
        return bucket;
    }

    public long getFsize() {
        return fsize;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPersistentId(String persistentId) {
        this.persistentId = persistentId;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setFsize(long fsize) {
        this.fsize = fsize;
    }

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public String getM3u8() {
        return m3u8;
    }

    public void setM3u8(String m3u8) {
        this.m3u8 = m3u8;
    }

    public String getFm() {
        return fm;
    }

    public void setFm(String fm) {
        this.fm = fm;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.url);
        dest.writeString(this.persistentId);
        dest.writeString(this.hash);
        dest.writeString(this.bucket);
        dest.writeLong(this.fsize);
        dest.writeString(mp4);
        dest.writeString(m3u8);
        dest.writeString(fm);
        dest.writeString(duration);
        dest.writeString(width);
        dest.writeString(height);
        dest.writeString(taskid);
        dest.writeString(size);
        dest.writeString(preview);
    }

    public FileUploadResponse() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote, so key comes first and preview last.
     */
    public FileUploadResponse(Parcel in) {
        this.key = in.readString();
        this.url = in.readString();
        this.persistentId = in.readString();
        this.hash = in.readString();
        this.bucket = in.readString();
        this.fsize = in.readLong();
        this.mp4 = in.readString();
        this.m3u8 = in.readString();
        this.fm = in.readString();
        this.duration = in.readString();
        this.width = in.readString();
        this.height = in.readString();
        this.taskid = in.readString();
        this.size = in.readString();
        this.preview = in.readString();
    }

    /**
     * The platform looks up this public static field by the name CREATOR when unparceling;
     * newArray returns an array whose slots are all null.
     */
    public static final Creator<FileUploadResponse> CREATOR = new Creator<FileUploadResponse>() {
        @Override
        public FileUploadResponse createFromParcel(Parcel source) {
            return new FileUploadResponse(source);
        }

        @Override
        public FileUploadResponse[] newArray(int size) {
            return new FileUploadResponse[size];
        }
    };

    /**
     * Although preview is declared after CREATOR, it is the last value in both the write and the
     * read order.
     */
    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }
}
