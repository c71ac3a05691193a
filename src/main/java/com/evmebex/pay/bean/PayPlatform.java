/*
 * Describes one payment option: an int platform code, an int resourceId, a text label, optional
 * bubble_text, and selected and recommend flags, with getters, setters and Parcel support.
 */
package com.evmebex.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayPlatform implements Parcelable {

    public int platform;
    public int resourceId;
    public String text;
    public String bubble_text;
    public boolean selected;
    public boolean recommend;

    public PayPlatform() {
    }

    /**
     * Leaves bubble_text null and recommend false; set them afterwards through the setters when
     * they are needed.
     */
    public PayPlatform(int platform, int resourceId, String text, boolean selected) {
        this.platform = platform;
        this.resourceId = resourceId;
        this.text = text;
        this.selected = selected;
    }

    /**
     * Reads the six fields in the order writeToParcel writes them: two ints, two strings, then the
     * two flags as bytes, where any nonzero byte means true.
     */
    public PayPlatform(Parcel in) {
        this.platform = in.readInt();
        this.resourceId = in.readInt();
        this.text = in.readString();
        this.bubble_text = in.readString();
        this.selected = in.readByte() != 0;
        this.recommend = in.readByte() != 0;
    }

    public String getBubble_text() {
        return bubble_text;
    }

    public int getPlatform() {
        return platform;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getText() {
        return text;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBubble_text(String bubble_text) {
        this.bubble_text = bubble_text;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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
        dest.writeInt(this.platform);
        dest.writeInt(this.resourceId);
        dest.writeString(this.text);
        dest.writeString(this.bubble_text);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recommend ? (byte) 1 : (byte) 0);
    }

    /**
     * The unqualified Creator resolves to Parcelable.Creator because the class implements
     * Parcelable.
     */
    public static final Creator<PayPlatform> CREATOR = new Creator<PayPlatform>() {
        @Override
        public PayPlatform createFromParcel(Parcel source) {
            return new PayPlatform(source);
        }

        @Override
        public PayPlatform[] newArray(int size) {
            return new PayPlatform[size];
        }
    };
}
