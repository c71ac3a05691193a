/*
 * Describes how one app section shows its recommended icon: an image, default and highlighted text
 * colors, a jump target, and a begin and end time. Gson fills it from JSON keys such as
 * text_color_default, and IconRecommendConfig carries one of these per section through a Parcel.
 */
package com.evmebex.android.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

    public class IconRecommendConfigType implements Parcelable {

    public static final Creator<IconRecommendConfigType> CREATOR = new Creator<IconRecommendConfigType>() {
        @Override
        public IconRecommendConfigType createFromParcel(Parcel in) {
            return new IconRecommendConfigType(in);
        }

        @Override
        public IconRecommendConfigType[] newArray(int size) {
            return new IconRecommendConfigType[size];
        }
    };

    /**
     * The public no-arg constructor leaves all fields null or zero until they are set or filled by
     * Gson.
     */
    public IconRecommendConfigType() {
    }
    public String img;
    /**
     * The colors are kept as raw strings; nothing here parses or checks them.
     */
    @SerializedName(value = "text_color_default")
    public String textColorDefault;
    @SerializedName(value = "text_color_bright")
    public String textColorBright;
    @SerializedName(value = "jump_url")
    public String jumpUrl;
    @SerializedName(value = "begin_time")
    public long beginTime;
    @SerializedName(value = "end_time")
    public long endTime;

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getImg() {
        return img;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getTextColorBright() {
        return textColorBright;
    }

    public String getTextColorDefault() {
        return textColorDefault;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setTextColorBright(String textColorBright) {
        this.textColorBright = textColorBright;
    }

    public void setTextColorDefault(String textColorDefault) {
        this.textColorDefault = textColorDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order here (img, jumpUrl, beginTime, endTime, textColorBright,
        // textColorDefault) differs from field declaration order. The Parcel constructor below
        // mirrors it, and both must change together or values land in the wrong fields.
        dest.writeString(this.img);
        dest.writeString(this.jumpUrl);
        dest.writeLong(this.beginTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.textColorBright);
        dest.writeString(this.textColorDefault);
    }

    public IconRecommendConfigType(Parcel in) {
        // Reads positionally in the writer's order; swapping the two color reads would go
        // unnoticed at runtime, since both are String.
        this.img = in.readString();
        this.jumpUrl = in.readString();
        this.beginTime = in.readLong();
        this.endTime = in.readLong();
        this.textColorBright = in.readString();
        this.textColorDefault = in.readString();
    }
}
