/*
 * Holds one selectable option as display text and a string value, with an isSelect flag, and
 * carries them through a Parcel in text, value, isSelect order.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OptionsEntity implements Parcelable {

    /**
     * text : 周
     * value : 0
     */

    public String text;
    /**
     * value is a String, so a code such as the sample's 0 is kept as text here rather than as a
     * number.
     */
    public String value;

    public boolean isSelect;

    public OptionsEntity(Parcel in) {
        text = in.readString();
        value = in.readString();
        // The flag is stored as one byte, written as 1 or 0 by writeToParcel; any nonzero byte
        // reads back as true.
        isSelect = in.readByte() != 0;
    }


    public OptionsEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(value);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

    /**
     * Recreates options through the Parcel constructor.
     */
    public static final Creator<OptionsEntity> CREATOR = new Creator<OptionsEntity>() {
        @Override
        public OptionsEntity createFromParcel(Parcel in) {
            return new OptionsEntity(in);
        }

        @Override
        public OptionsEntity[] newArray(int size) {
            return new OptionsEntity[size];
        }
    };

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
