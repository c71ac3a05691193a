/*
 * Pairs a user id with a combo count, which Gson reads from the JSON keys "u" and "c"; it travels
 * between components as a Parcelable.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GiftCombo implements Parcelable {


    @SerializedName("u")
    public String userId;
    @SerializedName("c")
    public long combo;

    public GiftCombo() {
    }

    public long getCombo() {
        return combo;
    }

    public String getUserId() {
        return userId;
    }

    public void setCombo(long combo) {
        this.combo = combo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string goes first and the long second, and the Parcel constructor reads them in that
        // order. Swapping one side only would misread both values.
        dest.writeString(this.userId);
        dest.writeLong(this.combo);
    }

    /**
     * Rebuilds a GiftCombo written by writeToParcel; a null userId comes back as null.
     */
    public GiftCombo(Parcel in) {
        this.userId = in.readString();
        this.combo = in.readLong();
    }

    public static final Creator<GiftCombo> CREATOR = new Creator<GiftCombo>() {
        @Override
        public GiftCombo createFromParcel(Parcel source) {
            return new GiftCombo(source);
        }

        @Override
        public GiftCombo[] newArray(int size) {
            return new GiftCombo[size];
        }
    };
}
