/*
 * Holds three stream address strings, rtmp, hls and hdl, filled by Gson and parceled in that
 * order.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Play implements Parcelable {

    /**
     * Has no annotation, so Gson matches it by the field name itself.
     */
    public String rtmp;
    @SerializedName(value = "hls")
    public String hls;
    @SerializedName(value = "hdl")
    public String hdl;

    public Play() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rtmp);
        dest.writeString(this.hls);
        dest.writeString(this.hdl);
    }

    /**
     * Reads the three strings in the same order writeToParcel wrote them; null strings stay null.
     */
    public Play(Parcel in) {
        this.rtmp = in.readString();
        this.hls = in.readString();
        this.hdl = in.readString();
    }

    public static final Creator<Play> CREATOR = new Creator<Play>() {
        @Override
        public Play createFromParcel(Parcel source) {
            return new Play(source);
        }

        @Override
        public Play[] newArray(int size) {
            return new Play[size];
        }
    };
}
