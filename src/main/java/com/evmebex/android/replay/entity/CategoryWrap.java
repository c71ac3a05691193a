/*
 * Top-level wrapper for a list of category groups; Gson fills it, and it is parceled as a single
 * typed list.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * desc:  获取Category Bean
 */
public class CategoryWrap implements Parcelable {

    /**
     * Gson maps the JSON key "blocks" onto this field instead of using the field name.
     */
    @SerializedName("blocks")
    public List<CategoriesEntity> categoriesEntities;

    public CategoryWrap() {
    }

    public List<CategoriesEntity> getCategoriesEntities() {
        return categoriesEntities;
    }

    public void setCategoriesEntities(List<CategoriesEntity> categoriesEntities) {
        this.categoriesEntities = categoriesEntities;
    }

    //接口实现
    public static final Creator<CategoryWrap> CREATOR = new Creator<CategoryWrap>() {
        public CategoryWrap createFromParcel(Parcel in) {
            return new CategoryWrap(in);
        }

        public CategoryWrap[] newArray(int size) {
            return new CategoryWrap[size];
        }
    };

    /**
     * The only value in the parcel; CategoriesEntity.CREATOR rebuilds each group.
     */
    public CategoryWrap(Parcel in) {
        //顺序和writeToParcel的输出一定要保持一致
        this.categoriesEntities = in.createTypedArrayList(CategoriesEntity.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(categoriesEntities);
    }
}
