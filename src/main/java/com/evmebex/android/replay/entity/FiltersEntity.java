/*
 * Describes one filter: a title kept in text, a name, a radio string and a list of OptionsEntity
 * choices. It can be parcelled, and clone returns a shallow copy.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FiltersEntity implements Parcelable, Cloneable {

    /**
     * The JSON key title is stored in text, which getText and setText expose. name is a separate
     * field read from its own key.
     */
    @SerializedName("title")
    public String text;
    public String name;
    public String radio;
    public List<OptionsEntity> options;

    public FiltersEntity() {
    }

    /**
     * Object.clone copies fields one by one, so the copy shares the same options list and the same
     * OptionsEntity objects as the original. A change to the list through either object is seen by
     * both. Because the class implements Cloneable, super.clone does not throw here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getName() {
        return name;
    }

    public List<OptionsEntity> getOptions() {
        return options;
    }

    public String getRadio() {
        return radio;
    }

    public String getText() {
        return text;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(List<OptionsEntity> options) {
        this.options = options;
    }

    public void setRadio(String radio) {
        this.radio = radio;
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
        dest.writeString(this.text);
        dest.writeString(this.name);
        dest.writeString(this.radio);
        dest.writeTypedList(this.options);
    }

    public FiltersEntity(Parcel in) {
        this.text = in.readString();
        this.name = in.readString();
        this.radio = in.readString();
        this.options = in.createTypedArrayList(OptionsEntity.CREATOR);
    }

    public static final Creator<FiltersEntity> CREATOR = new Creator<FiltersEntity>() {
        @Override
        public FiltersEntity createFromParcel(Parcel source) {
            return new FiltersEntity(source);
        }

        @Override
        public FiltersEntity[] newArray(int size) {
            return new FiltersEntity[size];
        }
    };
}
