/*
 * Parcelable wrapper around a list of Long gift ids. The list is written with writeList, which
 * tags each element with its type, and read back with readArrayList using Long's class loader.
 */
package com.evmebex.android.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GiftNewUser  implements Parcelable{
    public List<Long> gift_id;

    public GiftNewUser(Parcel in) {
        // Returns null if a null list was written. Otherwise the raw ArrayList is assigned without
        // a generic check, and its elements come back as Long values.
        gift_id = in.readArrayList(Long.class.getClassLoader());
    }


    public List<Long> getGift_id() {
        return gift_id;
    }

    public void setGift_id(List<Long> gift_id) {
        this.gift_id = gift_id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A single list is the only content, so this one call and the constructor's one read make
        // up the whole parcel layout.
        dest.writeList(gift_id);
    }


    public static final Creator<GiftNewUser> CREATOR = new Creator<GiftNewUser>() {
        @Override
        public GiftNewUser createFromParcel(Parcel in) {
            return new GiftNewUser(in);
        }

        @Override
        public GiftNewUser[] newArray(int size) {
            return new GiftNewUser[size];
        }
    };
}
