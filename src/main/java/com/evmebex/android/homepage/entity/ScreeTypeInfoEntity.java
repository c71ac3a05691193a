/*
 * Holds one option as a name, an int id and a selection flag, and copies all three through an
 * Android Parcel. The Parcel constructor reads typename, typeId and the flag in the same order
 * writeToParcel writes them.
 */
package com.evmebex.android.homepage.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ScreeTypeInfoEntity implements Parcelable {

    public String typename;

    /**是不是客户端选择的类型*/
    public boolean isSelect;
    public int typeId;

    public ScreeTypeInfoEntity() {
    }

    public int getTypeId() {
        return typeId;
    }

     public String getTypename() {
        return typename;
    }

    /**
     * The getter follows the JavaBean naming for booleans, so it has the same name as the field,
     * while the setter is setSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }



    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }







    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.typename);
        dest.writeInt(this.typeId);
        // Parcel has no boolean write here, so the flag is stored as one byte: 1 for true and 0
        // for false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public ScreeTypeInfoEntity(Parcel in) {
        this.typename = in.readString();
        this.typeId = in.readInt();
        // Any byte other than zero counts as true, so the 1 written above brings a selected option
        // back as selected.
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ScreeTypeInfoEntity> CREATOR = new Parcelable.Creator<ScreeTypeInfoEntity>() {
        @Override
        public ScreeTypeInfoEntity createFromParcel(Parcel source) {
            return new ScreeTypeInfoEntity(source);
        }

        @Override
        public ScreeTypeInfoEntity[] newArray(int size) {
            return new ScreeTypeInfoEntity[size];
        }
    };
}
