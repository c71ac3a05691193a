/*
 * Holds three string fields, date, desc and gouliang, and carries them across an Android Parcel.
 * writeToParcel and the Parcel constructor must walk the fields in the same order, desc then
 * gouliang then date, which is not the order in which the fields are declared.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DogDetailBean implements Parcelable {
    public String date;
    public String desc;

    /**
     * The empty constructor leaves all three fields null, for callers that fill the bean through
     * its setters.
     */
    public DogDetailBean() {}

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public String getGouliang() {
        return gouliang;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGouliang(String gouliang) {
        this.gouliang = gouliang;
    }

    public String gouliang;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(desc);
        parcel.writeString(gouliang);
        parcel.writeString(date);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote, so swapping two reads would put one
     * string into the other field without any error.
     */
    public DogDetailBean(Parcel in) {
        this.desc = in.readString();
        this.gouliang = in.readString();
        this.date = in.readString();
    }

    public static final Creator<DogDetailBean> CREATOR = new Creator<DogDetailBean>() {
        @Override
        public DogDetailBean createFromParcel(Parcel source) {
            return new DogDetailBean(source);
        }

        @Override
        public DogDetailBean[] newArray(int size) {
            return new DogDetailBean[size];
        }
    };
}
