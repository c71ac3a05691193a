/*
 * Describes one media item as a URL and a type code, either TYPE_IMAGE (0) or TYPE_VIDEO (1), plus
 * an isPlay flag. All three fields are parceled in url, type, isPlay order.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OkAmiMediaEntity implements Parcelable{

    /**
     * These are the values expected in type; this class itself does not check that type holds one
     * of them.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;

    /**
     * url : https://.....
     * type:0图片 1视频
     */

    public String url;
    public int type;

    public boolean isPlay;

    public OkAmiMediaEntity(Parcel in) {
        url = in.readString();
        type = in.readInt();
        // isPlay travels as one byte, written as 1 for true and 0 for false; any nonzero byte
        // reads back as true.
        isPlay = in.readByte() != 0;
    }


    public OkAmiMediaEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(type);
        dest.writeByte((byte) (isPlay ? 1 : 0));
    }

    /**
     * Recreates items through the Parcel constructor, which must read in writeToParcel's order.
     */
    public static final Creator<OkAmiMediaEntity> CREATOR = new Creator<OkAmiMediaEntity>() {
        @Override
        public OkAmiMediaEntity createFromParcel(Parcel in) {
            return new OkAmiMediaEntity(in);
        }

        @Override
        public OkAmiMediaEntity[] newArray(int size) {
            return new OkAmiMediaEntity[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
