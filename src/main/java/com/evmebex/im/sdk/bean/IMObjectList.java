/*
 * Parcelable holder for a list of ContentMessage items with a count and a version. The parcel
 * layout is count, version, then the typed list, and the Parcel constructor reads them back in
 * that order.
 */
package com.evmebex.im.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class IMObjectList implements Parcelable {

    public int count;
    public int version;
    public List<ContentMessage> items;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setItems(List<ContentMessage> items) {
        this.items = items;
    }

    public List<ContentMessage> getItems() {
        // When items is null, this returns a new empty list each time, so adding to that list does
        // not store anything in this object.
        return items == null ? new ArrayList<>() : items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeInt(this.version);
        // Written with writeTypedList and read with createTypedArrayList(ContentMessage.CREATOR),
        // so ContentMessage must write and read its own fields consistently.
        dest.writeTypedList(this.items);
    }

    public IMObjectList() {
    }

    public IMObjectList(Parcel in) {
        this.count = in.readInt();
        this.version = in.readInt();
        this.items = in.createTypedArrayList(ContentMessage.CREATOR);
    }

    public static final Parcelable.Creator<IMObjectList> CREATOR = new Parcelable.Creator<IMObjectList>() {
        @Override
        public IMObjectList createFromParcel(Parcel source) {
            return new IMObjectList(source);
        }

        @Override
        public IMObjectList[] newArray(int size) {
            return new IMObjectList[size];
        }
    };
}
