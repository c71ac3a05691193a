/*
 * Wraps the string v and a list of BigExpressionData categories. It prints both in toString and
 * parcels them, string first and list second.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BigExpressionCategories implements Parcelable {
    public String v;
    public List<BigExpressionData> categories;

    public String getV() {
        return v;
    }

    public List<BigExpressionData> getCategories() {
        return categories;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setCategories(List<BigExpressionData> categories) {
        this.categories = categories;
    }

    @Override
    public String toString() {
        // The list part relies on each BigExpressionData's own toString, giving output like
        // BigExpressionCategories{v='x', categories=[...]}. A null v prints as v='null'.
        return "BigExpressionCategories{" +
                "v='" + v + '\'' +
                ", categories=" + categories +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.v);
        dest.writeTypedList(this.categories);
    }

    /**
     * This is the class's only constructor. It reads the string before the list to match
     * writeToParcel and rebuilds the list through BigExpressionData.CREATOR.
     */
    public BigExpressionCategories(Parcel in) {
        this.v = in.readString();
        this.categories = in.createTypedArrayList(BigExpressionData.CREATOR);
    }

    public static final Creator<BigExpressionCategories> CREATOR = new Creator<BigExpressionCategories>() {
        @Override
        public BigExpressionCategories createFromParcel(Parcel source) {
            return new BigExpressionCategories(source);
        }

        @Override
        public BigExpressionCategories[] newArray(int size) {
            return new BigExpressionCategories[size];
        }
    };
}
