/*
 * Describes one web menu entry (title, icon, id and text colour), filled from JSON keys of the
 * same names and passed between components as a Parcelable. textColor() turns the stored colour
 * string into a usable colour int and falls back to black.
 */
package com.evmebex.webview.entity;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.utils.StringUtils;

public class WebMenuEntity implements Parcelable {
    public WebMenuEntity(){}

    /**
     * Each field defaults to an empty string. Gson keeps that default when a key is absent,
     * because the public no-arg constructor runs the field initializers.
     */
    @SerializedName("title")
    public String title = "";

    @SerializedName("icon")
    public String icon = "";

    @SerializedName("id")
    public String id = "";

    @SerializedName("textColor")
    public String textColor = "";

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns black when the string is empty or null, or when Color.parseColor rejects it. For
     * example, "#FF0000" gives 0xFFFF0000, while "12345" (no leading # and not a colour name)
     * throws and gives black.
     */
    public int textColor() {
        if (StringUtils.isEmptyOrNullStr(textColor)) {
            return Color.BLACK;
        }
        int color;
        try {
            color = Color.parseColor(textColor);
        } catch (Exception e) {
            color = Color.BLACK;
        }

        return color;
    }



    /**
     * Must read in the same title, icon, id, textColor order that writeToParcel uses.
     */
    public WebMenuEntity(Parcel in) {
        title = in.readString();
        icon = in.readString();
        id = in.readString();
        textColor = in.readString();
    }

    public static final Creator<WebMenuEntity> CREATOR = new Creator<WebMenuEntity>() {
        @Override
        public WebMenuEntity createFromParcel(Parcel in) {
            return new WebMenuEntity(in);
        }

        @Override
        public WebMenuEntity[] newArray(int size) {
            return new WebMenuEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(id);
        dest.writeString(textColor);
    }
}
