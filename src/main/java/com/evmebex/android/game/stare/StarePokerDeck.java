/*
 * Wraps a list of StarePokers together with an int kind and parcels them as one object. The list
 * is written first with writeTypedList and read back with createTypedArrayList using
 * StarePokers.CREATOR, so each element's own parcel format nests inside this one.
 */
package com.evmebex.android.game.stare;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StarePokerDeck implements Parcelable {

    public List<StarePokers> pokers;

    public int kind;

    public int getKind() {
        return kind;
    }

    public List<StarePokers> getPokers() {
        return pokers;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setPokers(List<StarePokers> pokers) {
        this.pokers = pokers;
    }

    @Override
    public String toString() {
        return "StarePokerDeck{" +
                "pokers=" + pokers +
                ", kind=" + kind +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker and comes back as null, while an empty list comes
        // back as an empty ArrayList.
        dest.writeTypedList(this.pokers);
        dest.writeInt(this.kind);
    }

    public StarePokerDeck(Parcel in) {
        this.pokers = in.createTypedArrayList(StarePokers.CREATOR);
        this.kind = in.readInt();
    }

    public static final Parcelable.Creator<StarePokerDeck> CREATOR = new Parcelable.Creator<StarePokerDeck>() {
        @Override
        public StarePokerDeck createFromParcel(Parcel source) {
            return new StarePokerDeck(source);
        }

        @Override
        public StarePokerDeck[] newArray(int size) {
            return new StarePokerDeck[size];
        }
    };
}
