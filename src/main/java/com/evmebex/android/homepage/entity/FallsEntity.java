/*
 * Holds a name and a list of CategoriesListEntity items, and writes both to an Android Parcel and
 * rebuilds them from one so the object can be passed in an Intent or Bundle. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, categories first and then name.
 * Each list element is rebuilt through CategoriesListEntity.CREATOR.
 */
package com.evmebex.android.homepage.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.replay.entity.CategoriesListEntity;

import java.util.List;

public class FallsEntity implements Parcelable {
    public List<CategoriesListEntity> categories;
    public String name;

    public FallsEntity() {
    }


    public List<CategoriesListEntity> getCategories() {
        return categories;
    }

    public String getName() {
        return name;
    }

    public void setCategories(List<CategoriesListEntity> categories) {
        this.categories = categories;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.categories);
        dest.writeString(this.name);
    }

    public FallsEntity(Parcel in) {
        // writeTypedList writes a null list as a length of -1, and createTypedArrayList turns that
        // back into null, not into an empty list.
        this.categories = in.createTypedArrayList(CategoriesListEntity.CREATOR);
        this.name = in.readString();
    }

    public static final Parcelable.Creator<FallsEntity> CREATOR = new Parcelable.Creator<FallsEntity>() {
        @Override
        public FallsEntity createFromParcel(Parcel source) {
            return new FallsEntity(source);
        }

        @Override
        public FallsEntity[] newArray(int size) {
            return new FallsEntity[size];
        }
    };
}
