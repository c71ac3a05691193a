/*
 * Represents a region with an int id, a name and a nested list of IdNameBean sub-entries. It
 * parcels id, then name, then the list. RegionBean also implements BaseMarker and can appear
 * inside the region1 list of SettingInfoEntity.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.homepage.godfall.marker.BaseMarker;

import java.util.List;

public class RegionBean implements Parcelable, BaseMarker {
    public int id;
    public String name;
    public List<IdNameBean> region2;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<IdNameBean> getRegion2() {
        return region2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegion2(List<IdNameBean> region2) {
        this.region2 = region2;
    }

    public RegionBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // writeTypedList writes the element count and then each element's fields, without class
        // names; a null list is written as -1 and reads back as null.
        dest.writeTypedList(this.region2);
    }

    public RegionBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        // Because no class names were written, the element type's CREATOR must be passed in to
        // rebuild each IdNameBean.
        this.region2 = in.createTypedArrayList(IdNameBean.CREATOR);
    }

    public static final Creator<RegionBean> CREATOR = new Creator<RegionBean>() {
        @Override
        public RegionBean createFromParcel(Parcel source) {
            return new RegionBean(source);
        }

        @Override
        public RegionBean[] newArray(int size) {
            return new RegionBean[size];
        }
    };
}
