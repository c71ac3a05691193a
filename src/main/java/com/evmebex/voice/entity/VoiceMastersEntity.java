/*
 * Holds a count and a list of MasterDetailsEntity items and passes both between components as a
 * Parcelable.
 */
package com.evmebex.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.replay.entity.MasterDetailsEntity;

import java.util.List;

public class VoiceMastersEntity implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        // writeTypedList stores each element through its own writeToParcel without a class name,
        // so the CREATOR rebuilds every element as a MasterDetailsEntity. A null list is written
        // as a marker and read back as null.
        dest.writeTypedList(items);
    }

    public VoiceMastersEntity(Parcel in) {
        count = in.readInt();
        items = in.createTypedArrayList(MasterDetailsEntity.CREATOR);
    }

    public static final Creator<VoiceMastersEntity> CREATOR = new Creator<VoiceMastersEntity>() {
        @Override
        public VoiceMastersEntity createFromParcel(Parcel in) {
            return new VoiceMastersEntity(in);
        }

        @Override
        public VoiceMastersEntity[] newArray(int size) {
            return new VoiceMastersEntity[size];
        }
    };

    public VoiceMastersEntity() {
        super();
    }
    /**
     * count is stored separately from items and is never checked against items.size().
     */
    public int count;
    public List<MasterDetailsEntity> items;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MasterDetailsEntity> getItems() {
        return items;
    }

    public void setItems(List<MasterDetailsEntity> items) {
        this.items = items;
    }
}
