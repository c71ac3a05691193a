/*
 * Represents one section of group search results with the same shape as the other result models:
 * title, more value and label, name, type code and items. Unlike the typed-list models, it parcels
 * items with writeList and readList. This stores a type tag with each element and resolves it
 * through a class loader. The scalar order in writeToParcel and the Parcel constructor must stay
 * identical.
 */
package com.evmebex.android.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SearchGroupResultModel implements Parcelable {
    public String title;
    public int more;
    public String more_title;
    public String name;
    public int type;
    public List<GroupItemsBean> items;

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

    public List<GroupItemsBean> getItems() {
        return items;
    }

    public void setItems(List<GroupItemsBean> items) {
        this.items = items;
    }

    public SearchGroupResultModel() {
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
        // writeList tags every element with its type, so each item must be a value that
        // Parcel.writeValue can handle.
        dest.writeList(this.items);
    }

    public SearchGroupResultModel(Parcel in) {
        this.title = in.readString();
        this.more = in.readInt();
        this.more_title = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        // readList only adds to an existing list, so items starts as a new ArrayList. After
        // unparcelling, items is never null, even when nothing was read into it.
        this.items = new ArrayList<GroupItemsBean>();
        // GroupItemsBean's class loader is passed so the tagged elements can be resolved by class.
        in.readList(this.items, GroupItemsBean.class.getClassLoader());
    }

    public static final Creator<SearchGroupResultModel> CREATOR = new Creator<SearchGroupResultModel>() {
        @Override
        public SearchGroupResultModel createFromParcel(Parcel source) {
            return new SearchGroupResultModel(source);
        }

        @Override
        public SearchGroupResultModel[] newArray(int size) {
            return new SearchGroupResultModel[size];
        }
    };
}
