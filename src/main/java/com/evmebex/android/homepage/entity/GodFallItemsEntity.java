/*
 * Wraps a list of GodSkillEntity items together with the string held in next, and carries both
 * through an Android Parcel. The parcel holds next first and the items second, and the Parcel
 * constructor reads them in that order. Each item is rebuilt through GodSkillEntity.CREATOR, so
 * that class's own field order governs the rest of the stream.
 */
package com.evmebex.android.homepage.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GodFallItemsEntity implements Parcelable {
    public List<GodSkillEntity> items;
    public String next;

    public GodFallItemsEntity() {
    }


    public List<GodSkillEntity> getItems() {
        return items;
    }

    /**
     * getText and setText read and write the next field; the class has no separate text field.
     */
    public String getText() {
        return next;
    }

    public void setItems(List<GodSkillEntity> items) {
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
        dest.writeString(this.next);
        dest.writeTypedList(this.items);
    }

    public GodFallItemsEntity(Parcel in) {
        this.next = in.readString();
        this.items = in.createTypedArrayList(GodSkillEntity.CREATOR);
    }

    public static final Parcelable.Creator<GodFallItemsEntity> CREATOR = new Parcelable.Creator<GodFallItemsEntity>() {
        @Override
        public GodFallItemsEntity createFromParcel(Parcel source) {
            return new GodFallItemsEntity(source);
        }

        @Override
        public GodFallItemsEntity[] newArray(int size) {
            return new GodFallItemsEntity[size];
        }
    };
}
