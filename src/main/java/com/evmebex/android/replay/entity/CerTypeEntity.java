/*
 * A named certification type code that implements BaseMarker and Parcelable, parceling name and
 * then cerType.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.homepage.godfall.marker.BaseMarker;

public class CerTypeEntity implements Parcelable, BaseMarker{

    public String name;
    public int cerType;

    public CerTypeEntity() {
    }

    /**
     * Returns the same value as getCerType, so the type code serves as the marker id.
     */
    public int getId() {
        return cerType;
    }

    public int getCerType() {
        return cerType;
    }

    public void setCerType(int cerType) {
        this.cerType = cerType;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }



    //接口实现
    public static final Creator<CerTypeEntity> CREATOR = new Creator<CerTypeEntity>() {
        public CerTypeEntity createFromParcel(Parcel in) {
            return new CerTypeEntity(in);
        }

        public CerTypeEntity[] newArray(int size) {
            return new CerTypeEntity[size];
        }
    };

    /**
     * Reads the string before the int, matching writeToParcel.
     */
    public CerTypeEntity(Parcel in) {
        //顺序和writeToParcel的输出一定要保持一致
        this.name = in.readString();
        this.cerType = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(cerType);
    }

    /**
     * Yields only the name, so anything that renders the object as text shows the name; it returns
     * null when name is unset.
     */
    @Override
    public String toString() {
        return name;
    }
}
