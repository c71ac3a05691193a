/*
 * Holds one highlighted text fragment, a title with its color and a bold flag, filled by Gson from
 * the short JSON keys t, c and b and passed between Android components as a Parcelable. The Parcel
 * constructor must read the three values in the same order that writeToParcel writes them.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HighLight implements Parcelable {
    @SerializedName("t")
    public String title;//标题
    @SerializedName("c")
    public String color;//颜色
    @SerializedName("b")
    public boolean bold;//是否加重

    /**
     * This positional accessor returns the same value as getTitle. component2 returns the color,
     * and bold has no positional accessor.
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

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public static final Creator<HighLight> CREATOR = new Creator<HighLight>() {
        @Override
        public HighLight createFromParcel(Parcel source) {
            return new HighLight(source);
        }

        @Override
        public HighLight[] newArray(int size) {
            return new HighLight[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.color);
        // The boolean travels as a single byte, 1 for true and 0 for false. The Parcel constructor
        // turns it back into a boolean by comparing the byte with 1.
        dest.writeByte(this.bold ? (byte) 1 : (byte) 0);
    }

    public HighLight() {
    }

    public HighLight(Parcel in) {
        this.title = in.readString();
        this.color = in.readString();
        this.bold = in.readByte() == 1;
    }

}
