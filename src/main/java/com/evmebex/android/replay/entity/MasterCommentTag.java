/*
 * Holds a tag's text and its count. They are parcelled name then num, and the Parcel constructor
 * that CREATOR calls reads them back in that order.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A comment tag of a master and how many people gave it.
 */
public class MasterCommentTag implements Parcelable {
    public String name;
    public int num;

    public String getName() {
        return name;
    }

    /**
     * No bounds are kept on num: whatever int was set is returned and parcelled unchanged.
     */
    public int getNum() {
        return num;
    }

    public MasterCommentTag() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.num);
    }

    /**
     * Reads the string before the int, as writeToParcel wrote them.
     */
    public MasterCommentTag(Parcel in) {
        this.name = in.readString();
        this.num = in.readInt();
    }

    public static final Creator<MasterCommentTag> CREATOR = new Creator<MasterCommentTag>() {
        @Override
        public MasterCommentTag createFromParcel(Parcel source) {
            return new MasterCommentTag(source);
        }

        @Override
        public MasterCommentTag[] newArray(int size) {
            return new MasterCommentTag[size];
        }
    };
}
