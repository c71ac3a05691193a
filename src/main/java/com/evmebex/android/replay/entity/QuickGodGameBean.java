/*
 * Holds the three int ids of a quick order's game together with its icon and name, and parcels all
 * five values in field order. CREATOR rebuilds the object through the Parcel constructor, which
 * reads them in the same order.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The game of a quick order: game, region and area ids, with the game's icon and name.
 */
public class QuickGodGameBean implements Parcelable {
    public int id;
    public int regionId;
    public int areaId;
    public String icon;
    public String name;

    public int getId() {
        return id;
    }

    public int getRegionId() {
        return regionId;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public QuickGodGameBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three ints come first and the two strings after. regionId and areaId are adjacent
        // ints, so swapping their reads would not fail; it would quietly exchange the two ids.
        dest.writeInt(this.id);
        dest.writeInt(this.regionId);
        dest.writeInt(this.areaId);
        dest.writeString(this.icon);
        dest.writeString(this.name);
    }

    public QuickGodGameBean(Parcel in) {
        this.id = in.readInt();
        this.regionId = in.readInt();
        this.areaId = in.readInt();
        this.icon = in.readString();
        this.name = in.readString();
    }

    public static final Creator<QuickGodGameBean> CREATOR = new Creator<QuickGodGameBean>() {
        @Override
        public QuickGodGameBean createFromParcel(Parcel source) {
            return new QuickGodGameBean(source);
        }

        @Override
        public QuickGodGameBean[] newArray(int size) {
            return new QuickGodGameBean[size];
        }
    };
}
