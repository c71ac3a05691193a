/*
 * Holds three string values for a tag entry and lets them pass between Android components through
 * a Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a Parcel stores values by position, not by name. The no-argument constructor and setters
 * build an instance directly, and CREATOR rebuilds one from a Parcel.
 */
package com.evmebex.android.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TagInfoBean implements Parcelable {
    public String thumb_img;
    public String name_hl;
    public String information_id;

    public TagInfoBean() {
    }

    public String getInformation_id() {
        return information_id;
    }

    public String getName_hl() {
        return name_hl;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setInformation_id(String information_id) {
        this.information_id = information_id;
    }

    public void setName_hl(String name_hl) {
        this.name_hl = name_hl;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order thumb_img, name_hl, information_id must match the read order in the
        // Parcel constructor. A different order would silently put each value into the wrong
        // field.
        dest.writeString(this.thumb_img);
        dest.writeString(this.name_hl);
        dest.writeString(this.information_id);
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; a null field written as null reads
     * back as null.
     */
    public TagInfoBean(Parcel in) {
        this.thumb_img = in.readString();
        this.name_hl = in.readString();
        this.information_id = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, and newArray
     * returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<TagInfoBean> CREATOR = new Parcelable.Creator<TagInfoBean>() {
        @Override
        public TagInfoBean createFromParcel(Parcel source) {
            return new TagInfoBean(source);
        }

        @Override
        public TagInfoBean[] newArray(int size) {
            return new TagInfoBean[size];
        }
    };
}
