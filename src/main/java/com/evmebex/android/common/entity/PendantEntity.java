/*
 * Holds one widget entry made of three strings: an id, an image and a jump target. It is parcelled
 * as those strings in the order id, img, jump, and HomePageEntity rebuilds its widgets list
 * through CREATOR.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PendantEntity implements Parcelable {

    public String id;
    public String img;
    public String jump;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getJump() {
        return jump;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the three strings back in this exact order. Because all
        // three are strings, reordering them would not fail; it would silently swap the values.
        dest.writeString(this.id);
        dest.writeString(this.img);
        dest.writeString(this.jump);
    }

    public PendantEntity() {
    }

    public PendantEntity(Parcel in) {
        this.id = in.readString();
        this.img = in.readString();
        this.jump = in.readString();
    }

    public static final Creator<PendantEntity> CREATOR = new Creator<PendantEntity>() {
        @Override
        public PendantEntity createFromParcel(Parcel source) {
            return new PendantEntity(source);
        }

        @Override
        public PendantEntity[] newArray(int size) {
            return new PendantEntity[size];
        }
    };
}
