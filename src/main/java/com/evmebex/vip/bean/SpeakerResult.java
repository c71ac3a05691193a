/*
 * Holds one count, which Gson reads from the JSON key "remaining_horns_count", and carries it
 * between Android components as a Parcelable. writeToParcel writes a single int and the Parcel
 * constructor reads that int back, so the two must change together.
 */
package com.evmebex.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpeakerResult implements Parcelable {

    @SerializedName("remaining_horns_count")
    public int num;
    public int getNum() {
        return num;
    }
    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.num);
    }


    public SpeakerResult() {
    }

    /**
     * Reads values in the same order that writeToParcel writes them; a new field needs a matching
     * write and read at the same position.
     */
    public SpeakerResult(Parcel in) {
        this.num = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<SpeakerResult> CREATOR = new Parcelable.Creator<SpeakerResult>() {
        @Override
        public SpeakerResult createFromParcel(Parcel source) {
            return new SpeakerResult(source);
        }

        @Override
        public SpeakerResult[] newArray(int size) {
            return new SpeakerResult[size];
        }
    };
}
