/*
 * Holds one gift tag record, an integer id and three string fields, and makes it Parcelable so it
 * can be passed between Android components. The Parcel constructor and writeToParcel must keep the
 * same field order: id, then bg, con and col. CREATOR rebuilds each instance through that
 * constructor.
 */
package com.evmebex.android.gift;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftTag implements Parcelable {
    public int id;
    public String bg;
    public String con;
    public String col;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later field; for example, bg would receive con's text.
     */
    public GiftTag(Parcel in) {
        id = in.readInt();
        bg = in.readString();
        con = in.readString();
        col = in.readString();
    }

    public String getBg() {
        return bg;
    }

    public String getCol() {
        return col;
    }

    public String getCon() {
        return con;
    }

    public int getId() {
        return id;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setCol(String col) {
        this.col = col;
    }

    public void setCon(String con) {
        this.con = con;
    }

    public void setId(int id) {
        this.id = id;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(bg);
        dest.writeString(con);
        dest.writeString(col);
    }

    /**
     * The Parcelable contract requires this public static field under this exact name, because the
     * framework finds it by reflection when it unparcels a GiftTag.
     */
    public static final Creator<GiftTag> CREATOR = new Creator<GiftTag>() {
        @Override
        public GiftTag createFromParcel(Parcel source) {
            return new GiftTag(source);
        }

        @Override
        public GiftTag[] newArray(int size) {
            return new GiftTag[size];
        }
    };
}
