/*
 * Holds auction settings: a list of AuctionUserRels options plus minimum, maximum and default
 * values for service days and for price. Its only constructor reads from a Parcel, and CREATOR
 * calls it. writeToParcel emits the list first, then six ints in min, max, default order, days
 * before price. Values are returned exactly as stored, with no check that a default lies between
 * its min and max.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description 拍卖总关系实体
 */

public class AuctionTotalRelation implements Parcelable {
    /**
     * Field names keep their underscores, and the accessors follow them, for example
     * getService_day_min and setUser_rels.
     */
    public List<AuctionUserRels> user_rels;
    /**
     * Each range is three plain ints. For example, service days of min 1, max 30 and default 7 are
     * parcelled as 1, 30, 7 and read back in that order.
     */
    public int service_day_min;
    public int service_day_max;
    public int service_day_default;
    public int price_min;
    public int price_max;
    public int price_default;

    public List<AuctionUserRels> getUser_rels() {
        return user_rels;
    }

    public int getPrice_default() {
        return price_default;
    }

    public int getPrice_max() {
        return price_max;
    }

    public int getPrice_min() {
        return price_min;
    }

    public int getService_day_default() {
        return service_day_default;
    }

    public int getService_day_max() {
        return service_day_max;
    }

    public int getService_day_min() {
        return service_day_min;
    }

    public void setUser_rels(List<AuctionUserRels> user_rels) {
        this.user_rels = user_rels;
    }

    public void setPrice_default(int price_default) {
        this.price_default = price_default;
    }

    public void setPrice_max(int price_max) {
        this.price_max = price_max;
    }

    public void setPrice_min(int price_min) {
        this.price_min = price_min;
    }

    public void setService_day_default(int service_day_default) {
        this.service_day_default = service_day_default;
    }

    public void setService_day_max(int service_day_max) {
        this.service_day_max = service_day_max;
    }

    public void setService_day_min(int service_day_min) {
        this.service_day_min = service_day_min;
    }

    public AuctionTotalRelation(Parcel in){
        // Reads the list first via AuctionUserRels.CREATOR, then the six ints in the order
        // writeToParcel wrote them. Swapping any two reads would silently exchange those values,
        // for example price_min and price_max.
        this.user_rels = in.createTypedArrayList(AuctionUserRels.CREATOR);
        this.service_day_min = in.readInt();
        this.service_day_max = in.readInt();
        this.service_day_default = in.readInt();
        this.price_min = in.readInt();
        this.price_max = in.readInt();
        this.price_default = in.readInt();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written first so that the constructor can rebuild it before the ints. A null
        // list is written as -1 and read back as null.
        dest.writeTypedList(this.user_rels);
        dest.writeInt(this.service_day_min);
        dest.writeInt(this.service_day_max);
        dest.writeInt(this.service_day_default);
        dest.writeInt(this.price_min);
        dest.writeInt(this.price_max);
        dest.writeInt(this.price_default);
    }

    public static final Parcelable.Creator<AuctionTotalRelation> CREATOR = new Parcelable.Creator<AuctionTotalRelation>() {
        @Override
        public AuctionTotalRelation createFromParcel(Parcel source) {
            return new AuctionTotalRelation(source);
        }

        @Override
        public AuctionTotalRelation[] newArray(int size) {
            return new AuctionTotalRelation[size];
        }
    };
}
