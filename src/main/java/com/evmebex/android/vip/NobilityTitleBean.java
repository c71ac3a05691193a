/*
 * Holds one nobility title as Gson parses it from the keys name, desc, icon, o_p, c_p, o_g and
 * c_g. It also holds an id that has no @SerializedName, so Gson maps it to a key named id. The
 * bean is a Parcelable: writeToParcel writes the id first and then the other seven fields, and the
 * Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.evmebex.android.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

//贵族等级称号
public class NobilityTitleBean implements Parcelable {
    @SerializedName("name")
    public String name;

    @SerializedName("desc")
    public String desc;

    @SerializedName("icon")
    public String icon;

    @SerializedName("o_p")
    public int o_p;

    @SerializedName("c_p")
    public int c_p;

    @SerializedName("o_g")
    public int o_g;

    @SerializedName("c_g")
    public int c_g;

    /**
     * Gson matches this field to the key id by its field name. It is the first value in the parcel
     * even though it is declared last.
     */
    public long id;

    public int getC_g() {
        return c_g;
    }

    public int getC_p() {
        return c_p;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getO_g() {
        return o_g;
    }

    public int getO_p() {
        return o_p;
    }

    public void setC_g(int c_g) {
        this.c_g = c_g;
    }

    public void setC_p(int c_p) {
        this.c_p = c_p;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setO_g(int o_g) {
        this.o_g = o_g;
    }

    public void setO_p(int o_p) {
        this.o_p = o_p;
    }

    /**
     * Gson uses this no-argument constructor when it parses; every field starts at null or 0 until
     * it is filled.
     */
    public NobilityTitleBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: long id, three strings, then the ints o_p, c_p, o_g and
        // c_g. Changing one side without the other shifts every later value.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(icon);
        dest.writeInt(o_p);
        dest.writeInt(c_p);
        dest.writeInt(o_g);
        dest.writeInt(c_g);
    }

    /**
     * Reads in exactly the writeToParcel order; a null string written with writeString comes back
     * as null.
     */
    public NobilityTitleBean(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.desc = in.readString();
        this.icon = in.readString();
        this.o_p = in.readInt();
        this.c_p = in.readInt();
        this.o_g = in.readInt();
        this.c_g = in.readInt();
    }

    /**
     * Sets all eight fields directly and takes id first, as in the parcel order.
     */
    public NobilityTitleBean(long id, String name, String desc, String icon, int o_p, int c_p, int o_g, int c_g) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.icon = icon;
        this.o_p = o_p;
        this.c_p = c_p;
        this.o_g = o_g;
        this.c_g = c_g;
    }

    /**
     * Required by the Parcelable contract; Android finds this static field by name to rebuild
     * beans and arrays of them.
     */
    public static final Creator<NobilityTitleBean> CREATOR = new Creator<NobilityTitleBean>() {
        @Override
        public NobilityTitleBean createFromParcel(Parcel source) {
            return new NobilityTitleBean(source);
        }

        @Override
        public NobilityTitleBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new NobilityTitleBean[size];
        }
    };
}
