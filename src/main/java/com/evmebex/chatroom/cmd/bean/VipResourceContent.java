/*
 * Carries the three strings v, bg and c as a Parcelable so they can be passed between Android
 * components. writeToParcel and the Parcel constructor move them in the same order, and CREATOR
 * sends unparcelling through that constructor.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VipResourceContent implements Parcelable {

    public String v;
    public String bg;
    public String c;

    public VipResourceContent() {
    }

    public String getBg() {
        return bg;
    }

    public String getC() {
        return c;
    }

    public String getV() {
        return v;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setV(String v) {
        this.v = v;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The strings go out as v, bg, then c, and the Parcel constructor must read them back in
        // exactly that order. Null values come back as null.
        parcel.writeString(this.v);
        parcel.writeString(this.bg);
        parcel.writeString(this.c);
    }

    public static final Creator<VipResourceContent> CREATOR = new Creator<VipResourceContent>()
    {
        @Override
        public VipResourceContent createFromParcel(Parcel source)
        {
            return new VipResourceContent(source);
        }

        @Override
        public VipResourceContent[] newArray(int size)
        {
            return new VipResourceContent[size];
        }
    };

    public VipResourceContent(Parcel parcel){
        this.v = parcel.readString();
        this.bg = parcel.readString();
        this.c = parcel.readString();

    }
}
