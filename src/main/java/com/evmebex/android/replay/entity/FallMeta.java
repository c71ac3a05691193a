/*
 * Groups the feed's category list and banner list, both of BannerEntity, with a list of
 * FiltersEntity, and parcels all three. writeToParcel and the Parcel constructor handle them in
 * the fixed order categories, banners, filters.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.common.entity.BannerEntity;

import java.util.List;

public class FallMeta implements Parcelable {

    /**
     * categories and banners have the same type. If their order is swapped in only one of
     * writeToParcel or the Parcel constructor, nothing fails; each list silently lands in the
     * other's field.
     */
    public List<BannerEntity> categories;
    public List<BannerEntity> banners;
    public List<FiltersEntity> filters;

    public FallMeta(){}

    public List<BannerEntity> getBanners() {
        return banners;
    }

    public List<BannerEntity> getCategories() {
        return categories;
    }

    public List<FiltersEntity> getFilters() {
        return filters;
    }

    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
    }

    public void setCategories(List<BannerEntity> categories) {
        this.categories = categories;
    }

    public void setFilters(List<FiltersEntity> filters) {
        this.filters = filters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.categories);
        dest.writeTypedList(this.banners);
        dest.writeTypedList(this.filters);
    }

    public FallMeta(Parcel in) {
        // Each typed list is rebuilt with its element type's CREATOR. A list written as null is
        // read back as null.
        this.categories = in.createTypedArrayList(BannerEntity.CREATOR);
        this.banners = in.createTypedArrayList(BannerEntity.CREATOR);
        this.filters = in.createTypedArrayList(FiltersEntity.CREATOR);
    }

    public static final Creator<FallMeta> CREATOR = new Creator<FallMeta>() {
        @Override
        public FallMeta createFromParcel(Parcel source) {
            return new FallMeta(source);
        }

        @Override
        public FallMeta[] newArray(int size) {
            return new FallMeta[size];
        }
    };
}
