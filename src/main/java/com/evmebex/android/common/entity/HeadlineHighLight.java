/*
 * Holds a title, a color string and an int bold value, which Gson reads from the short JSON keys
 * t, c and b. They are passed as a Parcelable in that same order.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HeadlineHighLight implements Parcelable {

    @SerializedName("t")
    public String title;
    @SerializedName("c")
    public String color;
    @SerializedName("b")
    public int bold;


    public HeadlineHighLight() {

    }

    /**
     * component1 and component2 return title and color in that order, giving positional access to
     * the first two values. bold has no such accessor.
     */
    public String component1() {
        return title;
    }

    public String component2() {
        return color;
    }


    public String getColor() {
        return color;
    }

    public String getTitle() {
        return title;
    }


    /**
     * Returns the stored int despite the is prefix, so callers get the number rather than a
     * boolean.
     */
    public int isBold() {
        return bold;
    }

    public void setBold(int bold) {
        this.bold = bold;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.color);
        dest.writeInt(this.bold);

    }

    public HeadlineHighLight(Parcel in) {
        this.title = in.readString();
        this.color = in.readString();
        this.bold = in.readInt();
    }

    public static final Creator<HeadlineHighLight> CREATOR = new Creator<HeadlineHighLight>() {
        @Override
        public HeadlineHighLight createFromParcel(Parcel source) {
            return new HeadlineHighLight(source);
        }

        @Override
        public HeadlineHighLight[] newArray(int size) {
            return new HeadlineHighLight[size];
        }
    };
}
