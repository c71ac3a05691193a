/*
 * Maps a small JSON object onto an int style under "v" and four strings under "webp", "bg", "c"
 * and "mp4". Gson fills the fields and plain getters and setters expose them. Parceling writes the
 * int first and then the four strings, and the Parcel constructor reads them back in that same
 * order.
 */
package com.evmebex.android.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class JCTX implements Parcelable {

    public static final Creator<JCTX> CREATOR = new Creator<JCTX>() {

        @Override
        public JCTX[] newArray(int size) {
            return new JCTX[size];
        }

        @Override
        public JCTX createFromParcel(Parcel source) {
            return new JCTX(source);
        }

    };
    /**
     * The int defaults to 0 when the "v" key is missing from the JSON.
     */
    @SerializedName("v")
    public int style;
    /**
     * The key "webp" fills background, while "bg" fills jcdhBackground below; the names do not
     * follow the keys.
     */
    @SerializedName("webp")
    public String background;
    @SerializedName("bg")
    public String jcdhBackground;
    @SerializedName("c")
    public String textColor;
    @SerializedName("mp4")
    public String mp4;

    public JCTX() {
    }

    public String getBackground() {
        return background;
    }

    public String getJcdhBackground() {
        return jcdhBackground;
    }

    public String getMp4() {
        return mp4;
    }

    public int getStyle() {
        return style;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setJcdhBackground(String jcdhBackground) {
        this.jcdhBackground = jcdhBackground;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is style, background, jcdhBackground, textColor, mp4; the Parcel constructor
        // must read in the same order.
        dest.writeInt(this.style);
        dest.writeString(this.background);
        dest.writeString(this.jcdhBackground);
        dest.writeString(this.textColor);
        dest.writeString(this.mp4);
    }

    public JCTX(Parcel in) {
        this.style = in.readInt();
        this.background = in.readString();
        this.jcdhBackground = in.readString();
        this.textColor = in.readString();
        this.mp4 = in.readString();
    }

}
