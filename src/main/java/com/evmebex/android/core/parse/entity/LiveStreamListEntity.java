/*
 * Wraps one stream URL in a Parcelable so it can be handed along in an Intent or Bundle.
 */
package com.evmebex.android.core.parse.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 直播间的一路视频流
 */
public class LiveStreamListEntity implements Parcelable {

    /**播放地址*/
    public String url;

    public String getUrl() {
        return url;
    }

    public LiveStreamListEntity() {
    }

    /**
     * Reads the single string that writeToParcel writes. Both sides must stay in step if fields
     * are added.
     */
    public LiveStreamListEntity(Parcel source) {
        url = source.readString();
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
     * Android finds CREATOR by name when unparceling. newArray lets it allocate typed arrays.
     */
    public static final Parcelable.Creator<LiveStreamListEntity> CREATOR = new Creator<LiveStreamListEntity>() {
        @Override
        public LiveStreamListEntity[] newArray(int size) {
            return new LiveStreamListEntity[size];
        }

        @Override
        public LiveStreamListEntity createFromParcel(Parcel source) {
            return new LiveStreamListEntity(source);
        }
    };
}
