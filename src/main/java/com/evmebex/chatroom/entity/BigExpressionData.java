/*
 * Holds an id, an icon string, a string v, a list of BigExpression items and a list of integers
 * named mine, and carries them between Android components as a Parcelable. Parcel values are
 * positional, so writeToParcel and the Parcel constructor must keep the same field order. CREATOR
 * routes unparcelling through that constructor.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BigExpressionData implements Parcelable {
    public int id;
    public String icon;
    public String v;
    public List<BigExpression> items;
    public List<Integer> mine;

    public BigExpressionData() {
    }


    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public List<BigExpression> getItems() {
        return items;
    }

    public List<Integer> getMine() {
        return mine;
    }

    public String getV() {
        return v;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItems(List<BigExpression> items) {
        this.items = items;
    }

    public void setMine(List<Integer> mine) {
        this.mine = mine;
    }

    public void setV(String v) {
        this.v = v;
    }


    @Override
    public String toString() {
        return "BigExpressionData{" +
                "id=" + id +
                ", icon='" + icon + '\'' +
                ", v='" + v + '\'' +
                ", items=" + items +
                ", mine=" + mine +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, icon, v, items, mine, and the Parcel constructor reads in exactly this
        // order. A new field must go at the same position in both places.
        dest.writeInt(this.id);
        dest.writeString(this.icon);
        dest.writeString(this.v);
        dest.writeTypedList(this.items);
        dest.writeList(this.mine);
    }

    public BigExpressionData(Parcel in) {
        this.id = in.readInt();
        this.icon = in.readString();
        this.v = in.readString();
        // A null items list was written as length -1 and comes back as null here; each element is
        // rebuilt by BigExpression.CREATOR.
        this.items = in.createTypedArrayList(BigExpression.CREATOR);
        // readList appends into an existing list, so one is created first. As a result, a null
        // mine written by writeList comes back as an empty list rather than null.
        this.mine = new ArrayList<Integer>();
        in.readList(this.mine, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<BigExpressionData> CREATOR = new Parcelable.Creator<BigExpressionData>() {
        @Override
        public BigExpressionData createFromParcel(Parcel source) {
            return new BigExpressionData(source);
        }

        @Override
        public BigExpressionData[] newArray(int size) {
            return new BigExpressionData[size];
        }
    };
}
