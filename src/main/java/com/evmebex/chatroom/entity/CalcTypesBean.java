/*
 * Holds an integer id with a text and a desc string, and carries them between Android components
 * through a Parcel; the constructor that takes a Parcel reads back exactly what writeToParcel
 * wrote.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CalcTypesBean implements Parcelable {

    public int id;
    public String text;
    public String desc;

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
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
        // The wire order is id, desc, text, which is not the field order; the Parcel constructor
        // reads in this same order, so the two must change together.
        dest.writeInt(this.id);
        dest.writeString(this.desc);
        dest.writeString(this.text);
    }

    public CalcTypesBean() {
    }

    public CalcTypesBean(Parcel in) {
        this.id = in.readInt();
        this.desc = in.readString();
        this.text = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    public static final Creator<CalcTypesBean> CREATOR = new Creator<CalcTypesBean>() {
        @Override
        public CalcTypesBean createFromParcel(Parcel source) {
            return new CalcTypesBean(source);
        }

        @Override
        public CalcTypesBean[] newArray(int size) {
            return new CalcTypesBean[size];
        }
    };
}
