/*
 * Groups a tag name with a list of BindGameTagInfo entries and parcels both: the name as a string,
 * then the list as a typed list rebuilt with BindGameTagInfo.CREATOR. Reads and writes must keep
 * that order.
 */
package com.evmebex.android.rebindgames.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BindGameTag implements Parcelable {

    public String tagsName;
    public ArrayList<BindGameTagInfo> tagInfoList;

    public BindGameTag() {
    }


    public BindGameTag(Parcel in) {
        tagsName = in.readString();
        // createTypedArrayList returns null if a null list was written, so tagInfoList may be
        // null; otherwise it builds a new ArrayList.
        tagInfoList = in.createTypedArrayList(BindGameTagInfo.CREATOR);
    }

    public static final Creator<BindGameTag> CREATOR = new Creator<BindGameTag>() {
        @Override
        public BindGameTag createFromParcel(Parcel in) {
            return new BindGameTag(in);
        }

        @Override
        public BindGameTag[] newArray(int size) {
            return new BindGameTag[size];
        }
    };

    public ArrayList<BindGameTagInfo> getTagInfoList() {
        return tagInfoList;
    }

    public String getTagsName() {
        return tagsName;
    }

    public void setTagInfoList(ArrayList<BindGameTagInfo> tagInfoList) {
        this.tagInfoList = tagInfoList;
    }

    public void setTagsName(String tagsName) {
        this.tagsName = tagsName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tagsName);
        // writeTypedList writes the element count first, -1 for null, then each entry through
        // BindGameTagInfo.writeToParcel.
        dest.writeTypedList(tagInfoList);
    }

}
