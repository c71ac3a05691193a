/*
 * Holds one welfare gift's image, name and count as a Parcelable, all three as strings; the Parcel
 * constructor reads img, name and num in the order writeToParcel writes them, and CREATOR rebuilds
 * instances or arrays.
 */
package com.evmebex.chatroom.entity.welfare;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One gift of a welfare task's bundle: its picture, name and count.
 */
public class WelfareGiftBean implements Parcelable {

    public String img;
    public String name;
    /**
     * The count is a String, so nothing here parses it or checks it as a number.
     */
    public String num;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public WelfareGiftBean() {
    }

    /**
     * A field added later must be read here at the same place that writeToParcel writes it.
     */
    public WelfareGiftBean(Parcel in) {
        img = in.readString();
        name = in.readString();
        num = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeString(name);
        dest.writeString(num);
    }

    public static final Creator<WelfareGiftBean> CREATOR = new Creator<WelfareGiftBean>() {
        @Override
        public WelfareGiftBean createFromParcel(Parcel in) {
            return new WelfareGiftBean(in);
        }

        @Override
        public WelfareGiftBean[] newArray(int size) {
            return new WelfareGiftBean[size];
        }
    };
}
