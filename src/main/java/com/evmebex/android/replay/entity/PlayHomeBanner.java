/*
 * Holds one banner entry as plain public fields, an int id and four strings, with getters and
 * setters, and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must list the fields in the same order, because a Parcel stores no field names.
 * CREATOR is the hook the framework uses to rebuild instances.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayHomeBanner implements Parcelable {
    public int id;
    public String title;
    public String img;
    public String jump;
    public String ti;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getJump() {
        return jump;
    }

    public String getTi() {
        return ti;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public void setTi(String ti) {
        this.ti = ti;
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
        // The order here is id, title, img, jump, ti. The Parcel constructor reads them back in
        // exactly this sequence, so a new field must be added at the same position in both.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.img);
        dest.writeString(this.jump);
        dest.writeString(this.ti);
    }

    public PlayHomeBanner() {
    }

    public PlayHomeBanner(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.img = in.readString();
        this.jump = in.readString();
        this.ti = in.readString();
    }

    /**
     * Used by the framework and by typed-list reads to rebuild an instance from a Parcel; newArray
     * only sizes an empty array.
     */
    public static final Parcelable.Creator<PlayHomeBanner> CREATOR = new Parcelable.Creator<PlayHomeBanner>() {
        @Override
        public PlayHomeBanner createFromParcel(Parcel source) {
            return new PlayHomeBanner(source);
        }

        @Override
        public PlayHomeBanner[] newArray(int size) {
            return new PlayHomeBanner[size];
        }
    };
}
