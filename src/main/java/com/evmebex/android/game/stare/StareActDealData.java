/*
 * Carries a deal message: a first-deal flag and, for each user id, the list of StarePokers given
 * to that user. The outer class and the nested StareDealDatas each have a no-arg constructor, for
 * building a message with setters, and a Parcel constructor, for rebuilding one. Each
 * writeToParcel mirrors its own Parcel constructor. The nested list is parceled through
 * StareDealDatas.CREATOR, which in turn parcels each card list through StarePokers.CREATOR.
 */
package com.evmebex.android.game.stare;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 官方：请求发牌
 */

public class StareActDealData implements Parcelable {
    public boolean isFirst;
    public List<StareDealDatas> dealDatas;

    /**
     * Leaves isFirst false and dealDatas null until the setters fill them. A null dealDatas is
     * written as a null list and comes back as null.
     */
    public StareActDealData() {
    }

    public StareActDealData(Parcel in) {
        // The flag is stored as a byte; the 1 written for true, or any nonzero byte, reads back as
        // true.
        isFirst = in.readByte() != 0;
        dealDatas = in.createTypedArrayList(StareDealDatas.CREATOR);
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public List<StareDealDatas> getDealDatas() {
        return dealDatas;
    }

    public void setDealDatas(List<StareDealDatas> dealDatas) {
        this.dealDatas = dealDatas;
    }

    @Override
    public String toString() {
        return "StareActDealData{" +
                "isFirst=" + isFirst +
                ", dealDatas=" + dealDatas +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isFirst ? 1 : 0));
        // Writes the element count and then each StareDealDatas in turn. The constructor reads
        // them back with createTypedArrayList at the same position.
        dest.writeTypedList(dealDatas);
    }

    public static final Creator<StareActDealData> CREATOR = new Creator<StareActDealData>() {
        @Override
        public StareActDealData createFromParcel(Parcel in) {
            return new StareActDealData(in);
        }

        @Override
        public StareActDealData[] newArray(int size) {
            return new StareActDealData[size];
        }
    };

    /**
     * One user's share of the deal: the uid and that user's card list.
     */
    public static class StareDealDatas implements Parcelable{
        public long uid;
        public List<StarePokers> dealPokers;

        public StareDealDatas() {
        }

        /**
         * Reads the uid before the card list, matching the order in writeToParcel.
         */
        public StareDealDatas(Parcel in) {
            uid = in.readLong();
            dealPokers = in.createTypedArrayList(StarePokers.CREATOR);
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public List<StarePokers> getDealPokers() {
            return dealPokers;
        }

        public void setDealPokers(List<StarePokers> dealPokers) {
            this.dealPokers = dealPokers;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(uid);
            // A null dealPokers is written as a null marker, and the reader then gets null rather
            // than an empty list.
            dest.writeTypedList(dealPokers);
        }

        public static final Creator<StareDealDatas> CREATOR = new Creator<StareDealDatas>() {
            @Override
            public StareDealDatas createFromParcel(Parcel in) {
                return new StareDealDatas(in);
            }

            @Override
            public StareDealDatas[] newArray(int size) {
                return new StareDealDatas[size];
            }
        };
    }
}
