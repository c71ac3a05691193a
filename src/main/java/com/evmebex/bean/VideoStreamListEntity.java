/*
 * Represents one entry of PlayVideoEntity's stream_list; its parcel holds only the url string,
 * written by writeToParcel and read back by the Parcel constructor.
 */
package com.evmebex.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** One stream of a video: its play url. */
public class VideoStreamListEntity implements Parcelable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public VideoStreamListEntity() {
    }

    protected VideoStreamListEntity(Parcel in) {
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    /**
     * PlayVideoEntity passes this to createTypedArrayList, which rebuilds each list element
     * through it because typed lists carry no class names.
     */
    public static final Creator<VideoStreamListEntity> CREATOR = new Creator<VideoStreamListEntity>() {
        @Override
        public VideoStreamListEntity createFromParcel(Parcel source) {
            return new VideoStreamListEntity(source);
        }

        @Override
        public VideoStreamListEntity[] newArray(int size) {
            return new VideoStreamListEntity[size];
        }
    };
}
