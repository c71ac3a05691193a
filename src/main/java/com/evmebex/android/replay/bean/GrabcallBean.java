/*
 * Carries a session id, a token, a tick interval and a free time, read from JSON and parcelled in
 * a fixed order.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GrabcallBean implements Parcelable {
    /**
     * Gson maps token and session_id by their field names, while the two numeric fields below take
     * the short JSON keys given in their annotations.
     */
    public String token;

    public String session_id;

    /**
     * 计时间隔
     */
    @SerializedName("i")
    public int timeTickInterval;


    /**
     * 免费时长
     */
    @SerializedName("free")
    public long freeTime;

    public long getFreeTime() {
        return freeTime;
    }

    public String getSession_id() {
        return session_id;
    }

    public int getTimeTickInterval() {
        return timeTickInterval;
    }

    public String getToken() {
        return token;
    }

    public void setFreeTime(long freeTime) {
        this.freeTime = freeTime;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setTimeTickInterval(int timeTickInterval) {
        this.timeTickInterval = timeTickInterval;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel order is session_id, token, timeTickInterval, freeTime, so session_id is
        // written before token even though token is declared first. The constructor reads in this
        // same order.
        parcel.writeString(this.session_id);
        parcel.writeString(this.token);
        parcel.writeInt(this.timeTickInterval);
        // freeTime is a long, so it must be written with writeLong and read with readLong; a
        // Parcel int and long take different widths.
        parcel.writeLong(this.freeTime);
    }

    public GrabcallBean() {}

    public GrabcallBean(Parcel in) {
        this.session_id = in.readString();
        this.token = in.readString();
        this.timeTickInterval = in.readInt();
        this.freeTime = in.readLong();
    }

    public static final Creator<GrabcallBean> CREATOR = new Creator<GrabcallBean>() {
        @Override
        public GrabcallBean createFromParcel(Parcel source) {
            return new GrabcallBean(source);
        }

        @Override
        public GrabcallBean[] newArray(int size) {
            return new GrabcallBean[size];
        }
    };
}
