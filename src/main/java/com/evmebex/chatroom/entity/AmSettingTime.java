/*
 * Holds one selectable duration choice as an int id, its display text and a checked flag that the
 * UI can toggle. It flattens all three into a Parcel so that a list of choices can move between
 * components and come back with each choice's checked state intact.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description 获取预约时长请求成功回来后的Data数据里的choices BEAN
 */

public class AmSettingTime implements Parcelable {
    public int amId;
    public String amTime;
    public boolean isChecked;

    public int getAmId() {
        return amId;
    }

    public String getAmTime() {
        return amTime;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAmId(int amId) {
        this.amId = amId;
    }

    public void setAmTime(String amTime) {
        this.amTime = amTime;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amId);
        dest.writeString(this.amTime);
        // The boolean is stored as a single byte, 1 for true and 0 for false. The Parcel
        // constructor turns any nonzero byte back into true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public AmSettingTime() {
    }

    /**
     * Reads in write order: id, text, then the flag byte. Reading the byte before the string would
     * misalign every later value.
     */
    public AmSettingTime(Parcel in) {
        this.amId = in.readInt();
        this.amTime = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Creator<AmSettingTime> CREATOR = new Creator<AmSettingTime>() {
        @Override
        public AmSettingTime createFromParcel(Parcel source) {
            return new AmSettingTime(source);
        }

        @Override
        public AmSettingTime[] newArray(int size) {
            return new AmSettingTime[size];
        }
    };
}
