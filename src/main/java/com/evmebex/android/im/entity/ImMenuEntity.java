/*
 * Parcelable menu entry that pairs a title string with an int drawable value; the two-argument
 * constructor sets both. Both go through the Parcel as title then int. The int defaults to 0 when
 * it is never set.
 */
package com.evmebex.android.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ImMenuEntity implements Parcelable {

    public String title;

    public int drawable;


    public ImMenuEntity() {

    }

    public ImMenuEntity(String title, int drawable) {
        this.title = title;
        this.drawable = drawable;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getTitle() {
        return title;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The title is written before the int, and the Parcel constructor reads them in the same
        // order.
        dest.writeString(this.title);
        dest.writeInt(this.drawable);
    }

    public ImMenuEntity(Parcel in) {
        this.title = in.readString();
        this.drawable = in.readInt();
    }

    public static final Parcelable.Creator<ImMenuEntity> CREATOR = new Parcelable.Creator<ImMenuEntity>() {
        @Override
        public ImMenuEntity createFromParcel(Parcel source) {
            return new ImMenuEntity(source);
        }

        @Override
        public ImMenuEntity[] newArray(int size) {
            return new ImMenuEntity[size];
        }
    };
}
