/*
 * Holds one page of feed items together with a string kept in next, and parcels both, in that
 * order, so the page can be passed between Android components.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FallItemsEntity implements Parcelable {

    /**
     * This field is read and written through getText and setText. No accessor carries the field's
     * own name.
     */
    public String next;
    public List<FallsListEntity> items;

    public FallItemsEntity(){}

    public List<FallsListEntity> getItems() {
        return items;
    }

    public String getText() {
        return next;
    }

    public void setItems(List<FallsListEntity> items) {
        this.items = items;
    }

    public void setText(String text) {
        this.next = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads next and then items, in this same order. A null items list
        // comes back as null from createTypedArrayList.
        dest.writeString(this.next);
        dest.writeTypedList(this.items);
    }

    public FallItemsEntity(Parcel in) {
        this.next = in.readString();
        this.items = in.createTypedArrayList(FallsListEntity.CREATOR);
    }

    public static final Creator<FallItemsEntity> CREATOR = new Creator<FallItemsEntity>() {
        @Override
        public FallItemsEntity createFromParcel(Parcel source) {
            return new FallItemsEntity(source);
        }

        @Override
        public FallItemsEntity[] newArray(int size) {
            return new FallItemsEntity[size];
        }
    };
}
