/*
 * Groups a list of gift entities with a createdtime string for Gson parsing and Parcel transfer.
 * writeToParcel puts the string first and the typed list second, and the Parcel constructor reads
 * them back in that order, using the gift entity's CREATOR to rebuild each element.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.gift.GiftEntity;

import java.util.List;

public class GiftListEntity implements Parcelable {

    /**
     * Kept as a string; nothing here parses it.
     */
    public String createdtime;
    public List<GiftEntity> gifts;

    public String getCreatedtime() {
        return createdtime;
    }

    public void setCreatedtime(String createdtime) {
        this.createdtime = createdtime;
    }

    public List<GiftEntity> getGifts() {
        return gifts;
    }

    public void setGifts(List<GiftEntity> gifts) {
        this.gifts = gifts;
    }

    public GiftListEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createdtime);
        dest.writeTypedList(this.gifts);
    }

    public GiftListEntity(Parcel in) {
        this.createdtime = in.readString();
        // Yields an ArrayList, or null if the list was null when written.
        this.gifts = in.createTypedArrayList(GiftEntity.CREATOR);
    }

    public static final Creator<GiftListEntity> CREATOR = new Creator<GiftListEntity>() {
        @Override
        public GiftListEntity createFromParcel(Parcel source) {
            return new GiftListEntity(source);
        }

        @Override
        public GiftListEntity[] newArray(int size) {
            return new GiftListEntity[size];
        }
    };
}
