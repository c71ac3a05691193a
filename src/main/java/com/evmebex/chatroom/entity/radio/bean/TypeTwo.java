/*
 * Wraps a single list of Team objects so it can pass through an Android Parcel as one value. Each
 * Team's own parcel code writes and reads its fields.
 */
package com.evmebex.chatroom.entity.radio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TypeTwo implements Parcelable {

    public List<Team> rank_list;

    public TypeTwo() {
    }

    public List<Team> getRank_list() {
        return rank_list;
    }

    public void setRank_list(List<Team> rank_list) {
        this.rank_list = rank_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list size and then each Team. A null list is written as -1.
        dest.writeTypedList(this.rank_list);
    }

    public TypeTwo(Parcel in) {
        // Team.CREATOR rebuilds each entry in order, and a list written as null comes back as
        // null.
        this.rank_list = in.createTypedArrayList(Team.CREATOR);
    }

    public static final Parcelable.Creator<TypeTwo> CREATOR = new Parcelable.Creator<TypeTwo>() {
        @Override
        public TypeTwo createFromParcel(Parcel source) {
            return new TypeTwo(source);
        }

        @Override
        public TypeTwo[] newArray(int size) {
            return new TypeTwo[size];
        }
    };
}
