/*
 * Holds a button's main text, secondary text and a disabled flag, and carries them across an
 * Android Parcel. writeToParcel and the Parcel constructor must walk the same three fields in the
 * same order, because a Parcel records no field names.
 */
package com.evmebex.chatroom.entity.radio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FansButtonBean implements Parcelable {

    public String text;
    public String subtext;
    /**
     * Stored in the Parcel as a single byte rather than a boolean.
     */
    public boolean disabled;

    public FansButtonBean() {
    }

    public String getSubtext() {
        return subtext;
    }

    public String getText() {
        return text;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is text, subtext, then the flag byte. The Parcel constructor reads in this
        // exact order. Parcel.writeString accepts null, and the value comes back as null.
        dest.writeString(this.text);
        dest.writeString(this.subtext);
        // True is written as 1 and false as 0.
        dest.writeByte(this.disabled ? (byte) 1 : (byte) 0);
    }

    public FansButtonBean(Parcel in) {
        this.text = in.readString();
        this.subtext = in.readString();
        // Any nonzero byte reads back as true, so a 1 written above restores true and a 0 restores
        // false.
        this.disabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FansButtonBean> CREATOR = new Parcelable.Creator<FansButtonBean>() {
        @Override
        public FansButtonBean createFromParcel(Parcel source) {
            return new FansButtonBean(source);
        }

        @Override
        public FansButtonBean[] newArray(int size) {
            return new FansButtonBean[size];
        }
    };
}
