/*
 * Pairs a type name with an ArrayList of ScreeTypeInfoEntity options and carries both across an
 * Android Parcel. writeToParcel puts typeName before the list, and the Parcel constructor reads
 * them back in that order. Each option is rebuilt through ScreeTypeInfoEntity.CREATOR, so its
 * selection flag travels with it.
 */
package com.evmebex.android.homepage.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ScreeTypeEntity implements Parcelable{
    public ArrayList<ScreeTypeInfoEntity> list;
    public String typeName;

    public ScreeTypeEntity() {
    }


    public ArrayList<ScreeTypeInfoEntity> getList() {
        return list;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setList(ArrayList<ScreeTypeInfoEntity> list) {
        this.list = list;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.typeName);
        dest.writeTypedList(this.list);
    }

    public ScreeTypeEntity(Parcel in) {
        this.typeName = in.readString();
        // createTypedArrayList returns an ArrayList, which matches the declared field type. A null
        // list, written as -1, comes back as null.
        this.list = in.createTypedArrayList(ScreeTypeInfoEntity.CREATOR);
    }

    public static final Parcelable.Creator<ScreeTypeEntity> CREATOR = new Parcelable.Creator<ScreeTypeEntity>() {
        @Override
        public ScreeTypeEntity createFromParcel(Parcel source) {
            return new ScreeTypeEntity(source);
        }

        @Override
        public ScreeTypeEntity[] newArray(int size) {
            return new ScreeTypeEntity[size];
        }
    };
}
