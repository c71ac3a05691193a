/*
 * Represents one section of user search results: title, more value and label, name, type code and
 * a list of UserItemsBean items. Like the group model, it parcels items with writeList and
 * readList, which keeps a type tag per element. The scalar fields are written and read in the same
 * fixed order ahead of the list.
 */
package com.evmebex.android.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SearchUserResultModel implements Parcelable {
    public String title;
    /**
     * Parcelled as a plain int, so any value set here is restored exactly.
     */
    public int more;
    public String more_title;
    public String name;
    public int type;
    public List<UserItemsBean> items;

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

    public List<UserItemsBean> getItems() {
        return items;
    }

    public void setItems(List<UserItemsBean> items) {
        this.items = items;
    }

    public SearchUserResultModel() {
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
        // writeList stores a type tag with each item, so every element must be a value
        // Parcel.writeValue can handle.
        dest.writeList(this.items);
    }

    public SearchUserResultModel(Parcel in) {
        this.title = in.readString();
        this.more = in.readInt();
        this.more_title = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        // readList fills an existing list instead of creating one, so items is set to a new
        // ArrayList first. It is therefore never null after unparcelling.
        this.items = new ArrayList<UserItemsBean>();
        // UserItemsBean's class loader lets the tagged elements be resolved back to their class.
        in.readList(this.items, UserItemsBean.class.getClassLoader());
    }

    public static final Creator<SearchUserResultModel> CREATOR = new Creator<SearchUserResultModel>() {
        @Override
        public SearchUserResultModel createFromParcel(Parcel source) {
            return new SearchUserResultModel(source);
        }

        @Override
        public SearchUserResultModel[] newArray(int size) {
            return new SearchUserResultModel[size];
        }
    };
}
