/*
 * Two int values from JSON keys "n" and "t", copied through a Parcel as n then t. The Parcel
 * constructor, declared after writeToParcel, reads them back in the same order.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UnderCoverReady implements Parcelable {

    public UnderCoverReady() {
    }

    @SerializedName("n")
    public int n;
    @SerializedName("t")
    public int t;


    public int getN() {
        return n;
    }

    public int getT() {
        return t;
    }


    public void setN(int n) {
        this.n = n;
    }

    public void setT(int t) {
        this.t = t;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.n);
        dest.writeInt(this.t);
    }

    /**
     * Only CREATOR calls this. Reversing the two reads would compile and run, yet swap n and t,
     * because both are plain ints.
     */
    public UnderCoverReady(Parcel in) {
        this.n = in.readInt();
        this.t = in.readInt();
    }

    public static final Creator<UnderCoverReady> CREATOR = new Creator<UnderCoverReady>() {
        @Override
        public UnderCoverReady createFromParcel(Parcel source) {
            return new UnderCoverReady(source);
        }

        @Override
        public UnderCoverReady[] newArray(int size) {
            return new UnderCoverReady[size];
        }
    };

}
