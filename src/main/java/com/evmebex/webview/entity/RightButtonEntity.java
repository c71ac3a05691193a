/*
 * Describes a right-hand button through seven strings: a title, a URL, a button title, an image
 * URL, a show-icon value, a load-current-window value and ext. The object can be written to and
 * read from a Parcel. Every field is a String, so flag-like values such as loadCurrentWindow are
 * stored and compared as text rather than as numbers or booleans.
 */
package com.evmebex.webview.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RightButtonEntity implements Parcelable {

    public String title = "";
    public String url = "";
    public String buttonTitle = "";
    public String buttonImageUrl = "";
    public String showIcon = "";
    /**
     * The only field without an empty default: it starts as the text "0", while the others start
     * as "".
     */
    public String loadCurrentWindow = "0";
    public String ext = "";

    public String getButtonImageUrl() {
        return buttonImageUrl;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getExt() {
        return ext;
    }

    public String getLoadCurrentWindow() {
        return loadCurrentWindow;
    }

    public String getShowIcon() {
        return showIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setButtonImageUrl(String buttonImageUrl) {
        this.buttonImageUrl = buttonImageUrl;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setLoadCurrentWindow(String loadCurrentWindow) {
        this.loadCurrentWindow = loadCurrentWindow;
    }

    public void setShowIcon(String showIcon) {
        this.showIcon = showIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All seven strings are written in declaration order; swapping any two would silently
        // exchange their values after the round trip, because both are strings.
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.buttonTitle);
        dest.writeString(this.buttonImageUrl);
        dest.writeString(this.showIcon);
        dest.writeString(this.loadCurrentWindow);
        dest.writeString(this.ext);
    }

    public RightButtonEntity() {
    }

    /**
     * Must read in the same seven-step order as writeToParcel, since nothing in the Parcel marks
     * which string is which.
     */
    public RightButtonEntity(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
        this.buttonTitle = in.readString();
        this.buttonImageUrl = in.readString();
        this.showIcon = in.readString();
        this.loadCurrentWindow = in.readString();
        this.ext = in.readString();
    }

    /**
     * Android locates this static field by name when it recreates the entity from a Parcel.
     */
    public static final Creator<RightButtonEntity> CREATOR = new Creator<RightButtonEntity>() {
        @Override
        public RightButtonEntity createFromParcel(Parcel source) {
            return new RightButtonEntity(source);
        }

        @Override
        public RightButtonEntity[] newArray(int size) {
            return new RightButtonEntity[size];
        }
    };
}
