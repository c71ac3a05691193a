/*
 * Holds a styled text fragment that Gson maps from one-letter JSON keys. It travels between
 * components as a Parcelable, writing and reading its three fields in one fixed order.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HighLight implements Parcelable {


    /**
     * t : title
     * c : color
     * b : bold
     */

    @SerializedName("t")
    public String title;
    @SerializedName("c")
    public String color;
    @SerializedName("b")
    public boolean bold;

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.color);
        // The flag travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.bold ? (byte) 1 : (byte) 0);
    }

    public HighLight() {
    }

    public HighLight(Parcel in) {
        this.title = in.readString();
        this.color = in.readString();
        // Any nonzero byte reads back as true, so only 0 means not bold.
        this.bold = in.readByte() != 0;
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
}
