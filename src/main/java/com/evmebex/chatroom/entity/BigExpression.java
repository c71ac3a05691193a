/*
 * Describes one large-expression item with an id, a name, the string slt, the string list zt, a
 * boolean type, and the flags isUnlock and isChecked. Gson fills zt from the JSON key "zt2" and
 * type from "st". The other fields carry no @SerializedName. In the Parcel form, type is written
 * after the two flags rather than in declaration order, and the constructor reads it in that same
 * position.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description 大表情的bean
 */

public class BigExpression implements Parcelable {
    public int id;
    public String name;
    public String slt;
    /**
     * No alternate name is given, so Gson fills this list only from "zt2".
     */
    @SerializedName(value = "zt2")
    public List<String> zt;
    /**
     * The JSON key "st" maps to this boolean, and its getter is named isType.
     */
    @SerializedName(value = "st")
    public boolean type;

    public boolean isUnlock;
    public boolean isChecked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlt() {
        return slt;
    }

    public List<String> getZt() {
        return zt;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isType() {
        return type;
    }

    public boolean isUnlock() {
        return isUnlock;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlt(String slt) {
        this.slt = slt;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public void setUnlock(boolean unlock) {
        isUnlock = unlock;
    }

    public void setZt(List<String> zt) {
        this.zt = zt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.slt);
        // writeStringList stores a null list as -1, which createStringArrayList turns back into
        // null.
        dest.writeStringList(this.zt);
        dest.writeByte(this.isUnlock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        // type is written last, after the two flags, and the Parcel constructor reads the three
        // bytes in the same sequence. Reordering either side would swap the three booleans'
        // values.
        dest.writeByte(this.type ? (byte) 1 : (byte) 0);
    }

    public BigExpression() {
    }

    /**
     * Reads id, name, slt and the string list, then the three flag bytes, treating any nonzero
     * byte as true.
     */
    public BigExpression(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.slt = in.readString();
        this.zt = in.createStringArrayList();
        this.isUnlock = in.readByte() != 0;
        this.isChecked = in.readByte() != 0;
        this.type = in.readByte() != 0;
    }

    public static final Creator<BigExpression> CREATOR = new Creator<BigExpression>() {
        @Override
        public BigExpression createFromParcel(Parcel source) {
            return new BigExpression(source);
        }

        @Override
        public BigExpression[] newArray(int size) {
            return new BigExpression[size];
        }
    };
}
