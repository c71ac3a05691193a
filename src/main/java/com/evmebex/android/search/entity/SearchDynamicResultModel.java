/*
 * Wraps one section of dynamic search results: title, more value and label, name, type code and
 * the list of DynamicItemsBean items. The scalar fields are parcelled first and the list last. The
 * Parcel constructor reads in the same order, so the two methods must be changed as a pair.
 */
package com.evmebex.android.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchDynamicResultModel implements Parcelable {
    public String title;
    /**
     * Parcelled as a plain int, so whatever number is set here is restored exactly.
     */
    public int more;
    public String more_title;
    public String name;
    public int type;
    public List<DynamicItemsBean> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMore() {
        return more;
    }

    public void setMore(int more) {
        this.more = more;
    }

    public String getMore_title() {
        return more_title;
    }

    public void setMore_title(String more_title) {
        this.more_title = more_title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<DynamicItemsBean> getItems() {
        return items;
    }

    public void setItems(List<DynamicItemsBean> items) {
        this.items = items;
    }

    public SearchDynamicResultModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.more);
        dest.writeString(this.more_title);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        // The items are written without class names. Rebuilding them depends on
        // DynamicItemsBean.CREATOR on the read side.
        dest.writeTypedList(this.items);
    }

    public SearchDynamicResultModel(Parcel in) {
        this.title = in.readString();
        this.more = in.readInt();
        this.more_title = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        // Returns null if a null list was written, and otherwise a new ArrayList holding the
        // decoded items in their original order.
        this.items = in.createTypedArrayList(DynamicItemsBean.CREATOR);
    }

    public static final Parcelable.Creator<SearchDynamicResultModel> CREATOR = new Parcelable.Creator<SearchDynamicResultModel>() {
        @Override
        public SearchDynamicResultModel createFromParcel(Parcel source) {
            return new SearchDynamicResultModel(source);
        }

        @Override
        public SearchDynamicResultModel[] newArray(int size) {
            return new SearchDynamicResultModel[size];
        }
    };
}
