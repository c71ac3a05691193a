/*
 * Holds one song's id, name and singer and flattens them into an Android Parcel so the object can
 * be passed between components. writeToParcel and the Parcel constructor must keep the same order,
 * a long then two strings, and CREATOR is how the framework reaches that constructor.
 */
package com.evmebex.chatroom.entity.song;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

public class SongBean extends RichHttpResult implements Parcelable {

    public long id;
    public String name;
    public String singer;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, name, singer, and the Parcel constructor reads in exactly this order. A
        // new field has to be appended at the same point in both methods.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.singer);
    }

    public SongBean() {
    }

    public SongBean(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.singer = in.readString();
    }

    public static final Parcelable.Creator<SongBean> CREATOR = new Parcelable.Creator<SongBean>() {
        @Override
        public SongBean createFromParcel(Parcel source) {
            return new SongBean(source);
        }

        @Override
        public SongBean[] newArray(int size) {
            return new SongBean[size];
        }
    };
}
