/*
 * A parcelable card record holding an id, a drawable resource id and a selected flag, so it can be
 * written to and rebuilt from a Parcel.
 */
package com.valrodex.android.game.cat.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntegerRes;

public class BombCatCardBean implements Parcelable {

    public int id;
    public boolean isClick;
    @IntegerRes
    public int resId;

    public BombCatCardBean() {

    }

    public int getId() {
        return id;
    }

    public int getResId() {
        return resId;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order (id, resId, then the flag as one byte, 1 or 0) must match the reads in the
     * Parcel constructor exactly, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.resId);
        dest.writeByte((byte) (this.isClick ? 1 : 0));
    }

    /**
     * Reads in the same order as writeToParcel; any non-zero byte counts as selected.
     */
    public BombCatCardBean(Parcel in) {
        this.id = in.readInt();
        this.resId = in.readInt();
        this.isClick = in.readByte() != 0;
    }

    /**
     * Required by Parcelable; newArray returns an array of nulls of the requested size.
     */
    public static final Creator<BombCatCardBean> CREATOR = new Creator<BombCatCardBean>() {
        @Override
        public BombCatCardBean createFromParcel(Parcel source) {
            return new BombCatCardBean(source);
        }

        @Override
        public BombCatCardBean[] newArray(int size) {
            return new BombCatCardBean[size];
        }
    };
}
