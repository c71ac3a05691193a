/*
 * Pairs a game id with a version string and parcels them, the int first and the string second.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoBatchPay implements Parcelable {
    public int gameId;
    public String version;

    public int getGameId() {
        return gameId;
    }

    public String getVersion() {
        return version;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The constructor reads an int and then a string, matching this order; reversing either
        // side would misread the values.
        parcel.writeInt(this.gameId);
        parcel.writeString(this.version);
    }

    /**
     * The empty constructor leaves gameId at 0 and version null until the setters or Gson fill
     * them.
     */
    public InfoBatchPay() {}

    public InfoBatchPay(Parcel in) {
        this.gameId = in.readInt();
        this.version = in.readString();
    }

    public static final Parcelable.Creator<InfoBatchPay> CREATOR = new Parcelable.Creator<InfoBatchPay>() {
        @Override
        public InfoBatchPay createFromParcel(Parcel source) {
            return new InfoBatchPay(source);
        }

        @Override
        public InfoBatchPay[] newArray(int size) {
            return new InfoBatchPay[size];
        }
    };
}
