/*
 * Holds one province or city entry (a numeric index, a string id and a display name) and can
 * travel between screens as a Parcelable.
 */
package com.evmebex.android.me.adapter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 省市
 */
public class CityAndProvinceBean implements Parcelable {
    /**
     * ID
     */
    public int arryID;
    /**id*/
    public String id;
    /**
     * 省市区的名称
     */
    public String name;

    public int getArryID() {
        return arryID;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setArryID(int arryID) {
        this.arryID = arryID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CityAndProvinceBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.arryID);
    }

    public CityAndProvinceBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.arryID = in.readInt();

    }

    /**
     * Used by Android to rebuild single instances and arrays from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<CityAndProvinceBean> CREATOR = new Parcelable.Creator<CityAndProvinceBean>() {
        @Override
        public CityAndProvinceBean createFromParcel(Parcel source) {
            return new CityAndProvinceBean(source);
        }

        @Override
        public CityAndProvinceBean[] newArray(int size) {
            return new CityAndProvinceBean[size];
        }
    };
}
