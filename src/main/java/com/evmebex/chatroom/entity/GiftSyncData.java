/*
 * Carries a list of gift entities and can be passed through an Android Parcel as a typed list.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.gift.GiftEntity;

import java.util.ArrayList;
import java.util.List;

public class GiftSyncData implements Parcelable {

    public List<GiftEntity> gifts;

    /**
     * Creates and stores an empty ArrayList on first call when the field is null, so callers get a
     * list they can add to; after that call the object also parcels an empty list instead of null.
     */
    public List<GiftEntity> getGifts() {
        if (gifts == null) gifts = new ArrayList<>();
        return gifts;
    }

    public void setGifts(List<GiftEntity> gifts) {
        this.gifts = gifts;
    }

    public GiftSyncData() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.gifts);
    }

    public GiftSyncData(Parcel in) {
        this.gifts = in.createTypedArrayList(GiftEntity.CREATOR);
    }

    public static final Creator<GiftSyncData> CREATOR = new Creator<GiftSyncData>() {
        @Override
        public GiftSyncData createFromParcel(Parcel source) {
            return new GiftSyncData(source);
        }

        @Override
        public GiftSyncData[] newArray(int size) {
            return new GiftSyncData[size];
        }
    };
}
