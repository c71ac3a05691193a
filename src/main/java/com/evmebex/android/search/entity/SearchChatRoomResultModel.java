/*
 * Carries one section of chat room search results: a heading, a more value and its label, a name,
 * a type code and the item list. writeToParcel and the Parcel constructor handle the five scalar
 * fields first and the list last, in the same order, so the two must change together.
 */
package com.evmebex.android.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchChatRoomResultModel implements Parcelable {
    public String title;
    /**
     * Stored as an int and parcelled with writeInt, so any value survives the round trip
     * unchanged.
     */
    public int more;
    public String more_title;
    public String name;
    public int type;
    public List<ChatRoomItemBean> items;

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

    public List<ChatRoomItemBean> getItems() {
        return items;
    }

    public void setItems(List<ChatRoomItemBean> items) {
        this.items = items;
    }

    public SearchChatRoomResultModel() {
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
        // writeTypedList records no per-element class names. The read side therefore relies on
        // ChatRoomItemBean.CREATOR to rebuild each item.
        dest.writeTypedList(this.items);
    }

    public SearchChatRoomResultModel(Parcel in) {
        this.title = in.readString();
        this.more = in.readInt();
        this.more_title = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        // A list written as null reads back as null here, and an empty list reads back as an empty
        // ArrayList.
        this.items = in.createTypedArrayList(ChatRoomItemBean.CREATOR);
    }

    public static final Parcelable.Creator<SearchChatRoomResultModel> CREATOR = new Parcelable.Creator<SearchChatRoomResultModel>() {
        @Override
        public SearchChatRoomResultModel createFromParcel(Parcel source) {
            return new SearchChatRoomResultModel(source);
        }

        @Override
        public SearchChatRoomResultModel[] newArray(int size) {
            return new SearchChatRoomResultModel[size];
        }
    };
}
