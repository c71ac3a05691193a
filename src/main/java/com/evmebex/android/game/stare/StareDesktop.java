/*
 * Pairs the deck currently shown on the desktop with a flag saying whether it is new, and passes
 * both through a Parcel.
 */
package com.evmebex.android.game.stare;

import android.os.Parcel;
import android.os.Parcelable;

public class StareDesktop implements Parcelable {
    public boolean isNew;

    public boolean isIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public StarePokerDeck getDesktopPokerDeck() {
        return desktopPokerDeck;
    }

    public void setDesktopPokerDeck(StarePokerDeck desktopPokerDeck) {
        this.desktopPokerDeck = desktopPokerDeck;
    }

    public StarePokerDeck desktopPokerDeck;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The deck is written first and the flag second, the reverse of declaration order, and the
        // Parcel constructor reads them in this same order. A null deck is carried through by
        // writeParcelable.
        dest.writeParcelable(this.desktopPokerDeck, flags);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
    }

    /**
     * This Parcel constructor is the only one, so outside of unparceling an instance cannot be
     * created with new and no arguments.
     */
    public StareDesktop(Parcel in) {
        this.desktopPokerDeck = in.readParcelable(StarePokerDeck.class.getClassLoader());
        this.isNew = in.readByte() != 0;
    }

    public static final Parcelable.Creator<StareDesktop> CREATOR = new Parcelable.Creator<StareDesktop>() {
        @Override
        public StareDesktop createFromParcel(Parcel source) {
            return new StareDesktop(source);
        }

        @Override
        public StareDesktop[] newArray(int size) {
            return new StareDesktop[size];
        }
    };
}
