/*
 * Holds one entry of id, title, icon, expiry value and surplus text, and moves it through an
 * Android Parcel. FansUserBean carries a list of these entries. It rebuilds that list through
 * CREATOR, which calls the Parcel constructor, so the write and read sequences here must stay
 * aligned field for field.
 */
package com.evmebex.chatroom.entity.radio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FansInfo implements Parcelable {

    public int id;
    public String title;
    public String icon;
    /**
     * Kept as a long and written with writeLong. Changing it to an int on only one side would make
     * every later field read from the wrong offset.
     */
    public long expired_at;
    public String surplus;

    public FansInfo() {
    }

    public long getExpired_at() {
        return expired_at;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getSurplus() {
        return surplus;
    }

    public String getTitle() {
        return title;
    }

    public void setExpired_at(long expired_at) {
        this.expired_at = expired_at;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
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
        // The sequence is int, string, string, long, string. The constructor below reads those
        // same types in that order.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeLong(this.expired_at);
        dest.writeString(this.surplus);
    }

    /**
     * Reads back the values written by writeToParcel. A field read out of order would take the
     * bytes of its neighbour.
     */
    public FansInfo(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.icon = in.readString();
        this.expired_at = in.readLong();
        this.surplus = in.readString();
    }

    public static final Parcelable.Creator<FansInfo> CREATOR = new Parcelable.Creator<FansInfo>() {
        @Override
        public FansInfo createFromParcel(Parcel source) {
            return new FansInfo(source);
        }

        @Override
        public FansInfo[] newArray(int size) {
            return new FansInfo[size];
        }
    };
}
