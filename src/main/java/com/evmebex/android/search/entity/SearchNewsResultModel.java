/*
 * Holds one section of news search results: title, more value and label, name, type code and a
 * list of NewsItemsBean items. writeToParcel writes the five scalar fields and then the typed
 * list. The Parcel constructor reads them in the identical order, so any new field must be added
 * at matching positions in both.
 */
package com.evmebex.android.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchNewsResultModel implements Parcelable {
    public String title;
    /**
     * Kept as an int and parcelled with writeInt/readInt, so its value passes through unchanged.
     */
    public int more;
    public String more_title;
    public String name;
    public int type;
    public List<NewsItemsBean> items;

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

    public List<NewsItemsBean> getItems() {
        return items;
    }

    public void setItems(List<NewsItemsBean> items) {
        this.items = items;
    }

    public SearchNewsResultModel() {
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
        // The typed list carries no per-item class names, so the reader needs
        // NewsItemsBean.CREATOR to decode each item.
        dest.writeTypedList(this.items);
    }

    public SearchNewsResultModel(Parcel in) {
        this.title = in.readString();
        this.more = in.readInt();
        this.more_title = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        // Gives null back for a null written list, and otherwise a new ArrayList of the items in
        // their original order.
        this.items = in.createTypedArrayList(NewsItemsBean.CREATOR);
    }

    public static final Creator<SearchNewsResultModel> CREATOR = new Creator<SearchNewsResultModel>() {
        @Override
        public SearchNewsResultModel createFromParcel(Parcel source) {
            return new SearchNewsResultModel(source);
        }

        @Override
        public SearchNewsResultModel[] newArray(int size) {
            return new SearchNewsResultModel[size];
        }
    };
}
