/*
 * A named group of category items, parceled with the list first and the name after it;
 * CategoryWrap holds a list of these groups.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CategoriesEntity implements Parcelable {

    public String name;
    public List<CategoriesListEntity> categories;

    public CategoriesEntity() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CategoriesListEntity> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesListEntity> categories) {
        this.categories = categories;
    }


    //接口实现
    public static final Creator<CategoriesEntity> CREATOR = new Creator<CategoriesEntity>() {
        public CategoriesEntity createFromParcel(Parcel in) {
            return new CategoriesEntity(in);
        }

        public CategoriesEntity[] newArray(int size) {
            return new CategoriesEntity[size];
        }
    };

    public CategoriesEntity(Parcel in) {
        //顺序和writeToParcel的输出一定要保持一致
        this.categories = in.createTypedArrayList(CategoriesListEntity.CREATOR);
        this.name = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Must stay ahead of the name to match the read order.
        dest.writeTypedList(categories);
        dest.writeString(name);
    }
}
