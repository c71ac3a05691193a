/*
 * Holds a new-visit count and a visit total, filled from JSON by Gson and parcelable for transfer
 * between Android components. writeToParcel writes the int and then the string, and the Parcel
 * constructor reached through CREATOR reads them in that order.
 */
package com.evmebex.android.me.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VisitCountBean implements Parcelable{

    /**
     * Gson fills this field from the JSON key new_visit_count, so the Java field name can change
     * without touching the JSON mapping.
     */
    @SerializedName("new_visit_count")
    public int newVisitCount;
    /**
     * The total is kept as a string read from the key visit_total, unlike the integer new-visit
     * count.
     */
    @SerializedName("visit_total")
    public String visitTotal;

    public VisitCountBean() {
    }

    public int getNewVisitCount() {
        return newVisitCount;
    }

    public void setNewVisitCount(int newVisitCount) {
        this.newVisitCount = newVisitCount;
    }

    public String getVisitTotal() {
        return visitTotal;
    }

    public void setVisitTotal(String visitTotal) {
        this.visitTotal = visitTotal;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(newVisitCount);
        parcel.writeString(visitTotal);
    }

    public VisitCountBean(Parcel parcel) {
        super();
        newVisitCount = parcel.readInt();
        visitTotal = parcel.readString();
    }

    public static final Creator<VisitCountBean> CREATOR = new Creator<VisitCountBean>() {
        @Override
        public VisitCountBean[] newArray(int size) {
            return new VisitCountBean[size];
        }

        @Override
        public VisitCountBean createFromParcel(Parcel source) {
            return new VisitCountBean(source);
        }
    };
}
