/*
 * One resource entry, used as the item type of ResourceQSCG, holding an index and string fields
 * for apng, anim, cover, update time and background. Gson fills updateTime from "update_time" and
 * background from "bg". The item implements Parcelable; writeToParcel and the Parcel constructor
 * share one field order that differs from the declaration order, and the two must stay in step.
 */
package com.evmebex.resource;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResourceQSCGItem implements Parcelable {

    public int index;
    public String apng;
    public String anim;
    public String cover;
    /**
     * Read from the JSON key update_time and kept as a String.
     */
    @SerializedName(value = "update_time")
    public String updateTime ;
    @SerializedName(value = "bg")
    public String background;

    public ResourceQSCGItem(){}

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getApng() {
        return apng;
    }

    public void setApng(String apng) {
        this.apng = apng;
    }

    public String getAnim() {
        return anim;
    }

    public void setAnim(String anim) {
        this.anim = anim;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public static final Creator<ResourceQSCGItem> CREATOR = new Creator<ResourceQSCGItem>() {
        @Override
        public ResourceQSCGItem createFromParcel(Parcel in) {
            return new ResourceQSCGItem(in);
        }

        @Override
        public ResourceQSCGItem[] newArray(int size) {
            return new ResourceQSCGItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is index, apng, anim, background, cover, updateTime, so background precedes cover;
     * since both are strings, swapping them on only one side would silently exchange the two
     * values instead of failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeString(this.apng);
        dest.writeString(this.anim);
        dest.writeString(this.background);
        dest.writeString(this.cover);
        dest.writeString(this.updateTime);
    }

    /**
     * Reads the int first, then the five strings in the order writeToParcel wrote them.
     */
    public ResourceQSCGItem(Parcel in) {
        this.index = in.readInt();
        this.apng = in.readString();
        this.anim = in.readString();
        this.background = in.readString();
        this.cover = in.readString();
        this.updateTime = in.readString();
    }
}
