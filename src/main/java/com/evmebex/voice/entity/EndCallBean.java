/*
 * Holds a call-end notice parsed from JSON, with the session id, finish time and duration all as
 * strings, and passes it as a Parcelable.
 */
package com.evmebex.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EndCallBean implements Parcelable {
    /**
     * The session_id key fills channelId, and finished_time fills endTime.
     */
    @SerializedName("session_id")
    public String channelId;
    @SerializedName("finished_time")
    public String endTime;
    @SerializedName("duration")
    public String duration;

    public String getChannelId() {
        return channelId;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public EndCallBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes three strings in the order the parcel constructor reads them; null values survive
        // the round trip.
        dest.writeString(this.channelId);
        dest.writeString(this.endTime);
        dest.writeString(this.duration);
    }


    public EndCallBean(Parcel in) {
        this.channelId = in.readString();
        this.endTime = in.readString();
        this.duration = in.readString();
    }

    public static final Creator<EndCallBean> CREATOR = new Creator<EndCallBean>() {
        @Override
        public EndCallBean createFromParcel(Parcel source) {
            return new EndCallBean(source);
        }

        @Override
        public EndCallBean[] newArray(int size) {
            return new EndCallBean[size];
        }
    };
}
