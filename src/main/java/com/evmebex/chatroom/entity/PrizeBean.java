/*
 * Plain holder for a prize entry's index, icon and text that can be written to and rebuilt from an
 * Android Parcel.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PrizeBean implements Parcelable {

    public int index;
    public String icon;
    public String text;

    public String getIcon() {
        return icon;
    }

    public int getIndex() {
        return index;
    }

    public String getText() {
        return text;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setText(String text) {
        this.text = text;
    }

    public PrizeBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, string, string must match the Parcel constructor exactly. A new field has
        // to go in at the same position in both methods, or every later value is read from the
        // wrong place.
        dest.writeInt(this.index);
        dest.writeString(this.icon);
        dest.writeString(this.text);
    }

    public PrizeBean(Parcel in) {
        this.index = in.readInt();
        this.icon = in.readString();
        this.text = in.readString();
    }

    public static final Creator<PrizeBean> CREATOR = new Creator<PrizeBean>() {
        @Override
        public PrizeBean createFromParcel(Parcel source) {
            return new PrizeBean(source);
        }

        @Override
        public PrizeBean[] newArray(int size) {
            return new PrizeBean[size];
        }
    };
}
