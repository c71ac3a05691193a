/*
 * Pairs a group_id with a string v and carries both across Android Parcels. Only plain getters and
 * setters sit between construction and writeToParcel.
 */
package com.evmebex.android.regroup.bean.dbbean;

import android.os.Parcel;
import android.os.Parcelable;

public class DBGroupMembersRelBean implements Parcelable {
    public String v;
    public String group_id;

    public DBGroupMembersRelBean() {
    }

    public DBGroupMembersRelBean(String v, String group_id) {
        this.v = v;
        this.group_id = group_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getV() {
        return v;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setV(String v) {
        this.v = v;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order v then group_id must match the Parcel constructor below. Swapping either side
        // swaps the two values on read.
        dest.writeString(this.v);
        dest.writeString(this.group_id);
    }

    public DBGroupMembersRelBean(Parcel in) {
        this.v = in.readString();
        this.group_id = in.readString();
    }

    /**
     * Android looks up this public static CREATOR by name when it unparcels the bean.
     */
    public static final Creator<DBGroupMembersRelBean> CREATOR = new Creator<DBGroupMembersRelBean>() {
        @Override
        public DBGroupMembersRelBean createFromParcel(Parcel source) {
            return new DBGroupMembersRelBean(source);
        }

        @Override
        public DBGroupMembersRelBean[] newArray(int size) {
            return new DBGroupMembersRelBean[size];
        }
    };
}
