/*
 * Wraps a count and a list of GameAccount entries and makes the pair parcelable. Each entry is
 * nested through GameAccount's own writeToParcel and CREATOR.
 */
package com.evmebex.android.replay.bean.gameaccount;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GameAccountsBean implements Parcelable {

    /**
     * Stored separately from items, so nothing here keeps it equal to items.size().
     */
    public int count;
    public List<GameAccount> items;


    public int getCount() {
        return this.count;
    }

    public List<GameAccount> getItems() {
        return this.items;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(List<GameAccount> items) {
        this.items = items;
    }

    public GameAccountsBean() {

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.count);
        // Writes a length prefix and then each element. A null list is written as a marker, so
        // createTypedArrayList gives back null rather than an empty list.
        parcel.writeTypedList(this.items);
    }

    public GameAccountsBean(Parcel parcel) {
        this.count = parcel.readInt();
        this.items = parcel.createTypedArrayList(GameAccount.CREATOR);
    }

    public static final Parcelable.Creator<GameAccountsBean> CREATOR = new Parcelable.Creator<GameAccountsBean>() {
        public GameAccountsBean createFromParcel(Parcel parcel) {
            return new GameAccountsBean(parcel);
        }

        public GameAccountsBean[] newArray(int size) {
            return new GameAccountsBean[size];
        }
    };

}
