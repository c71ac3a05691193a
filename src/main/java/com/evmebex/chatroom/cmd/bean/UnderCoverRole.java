/*
 * Two int values from JSON keys "f" and "s", copied through a Parcel as two ints with f first.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UnderCoverRole implements Parcelable {

    @SerializedName("f")
    public int f;
    @SerializedName("s")
    public int s;

    public UnderCoverRole() {
    }

    /**
     * Reads f then s to match writeToParcel. Because both are ints, a reversed order would still
     * run but swap the values.
     */
    public UnderCoverRole(Parcel in) {
        f = in.readInt();
        s = in.readInt();
    }

    public static final Creator<UnderCoverRole> CREATOR = new Creator<UnderCoverRole>() {
        @Override
        public UnderCoverRole createFromParcel(Parcel in) {
            return new UnderCoverRole(in);
        }

        @Override
        public UnderCoverRole[] newArray(int size) {
            return new UnderCoverRole[size];
        }
    };

    public int getF() {
        return f;
    }

    public int getS() {
        return s;
    }

    public void setF(int f) {
        this.f = f;
    }

    public void setS(int s) {
        this.s = s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(f);
        dest.writeInt(s);
    }
}
