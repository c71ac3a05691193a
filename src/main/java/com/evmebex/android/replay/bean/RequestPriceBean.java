/*
 * Bundles a game id, a region id, a list of ReqGod entries and a pdId string, which Gson maps to
 * JSON keys and which can also move through a Parcel. writeToParcel writes the two ints, then the
 * list, then pdId. The Parcel constructor reads them back in that order, using ReqGod.CREATOR to
 * rebuild each list element.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestPriceBean implements Parcelable {
    @SerializedName("game_id")
    public int gameId;
    @SerializedName("gods")
    public List<ReqGod> gods;
    @SerializedName("pd_id")
    public String pdId;
    @SerializedName("region_id")
    public int regionId;

    public RequestPriceBean() {
    }

    public int getGameId() {
        return this.gameId;
    }

    public List<ReqGod> getGods() {
        return this.gods;
    }

    public String getPdId() {
        return this.pdId;
    }

    public int getRegionId() {
        return this.regionId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGods(List<ReqGod> gods) {
        this.gods = gods;
    }

    public void setPdId(String pdId) {
        this.pdId = pdId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.gameId);
        dest.writeInt(this.regionId);
        // writeTypedList writes the element count and then each ReqGod through its own
        // writeToParcel; a null list is written as a count of -1.
        dest.writeTypedList(this.gods);
        dest.writeString(this.pdId);
    }

    public RequestPriceBean(Parcel in) {
        this.gameId = in.readInt();
        this.regionId = in.readInt();
        // A count of -1 yields null here, so a list that was null before parceling stays null
        // instead of becoming empty.
        this.gods = in.createTypedArrayList(ReqGod.CREATOR);
        this.pdId = in.readString();
    }

    public static final Creator<RequestPriceBean> CREATOR = new Creator<RequestPriceBean>() {
        public RequestPriceBean createFromParcel(Parcel source) {
            return new RequestPriceBean(source);
        }

        public RequestPriceBean[] newArray(int size) {
            return new RequestPriceBean[size];
        }
    };
}
