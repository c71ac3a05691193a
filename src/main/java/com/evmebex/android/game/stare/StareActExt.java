/*
 * Pairs a remaining-card count with a StareDesktop and parcels them as an int followed by the
 * desktop, which is written through writeParcelable. The constructor reads the same two values in
 * the same order and resolves StareDesktop through its class loader.
 */
package com.evmebex.android.game.stare;

import android.os.Parcel;
import android.os.Parcelable;

public class StareActExt implements Parcelable{
    public int remainPokerCount;
    public StareDesktop desktop;

    public StareActExt(Parcel in) {
        remainPokerCount = in.readInt();
        // If desktop was null when written it reads back as null, so getDesktop can return null
        // after unparceling.
        desktop = in.readParcelable(StareDesktop.class.getClassLoader());
    }

    public int getRemainPokerCount() {
        return remainPokerCount;
    }

    public void setRemainPokerCount(int remainPokerCount) {
        this.remainPokerCount = remainPokerCount;
    }

    public StareDesktop getDesktop() {
        return desktop;
    }

    public void setDesktop(StareDesktop desktop) {
        this.desktop = desktop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(remainPokerCount);
        // Stores the desktop's class name along with its data, which is what readParcelable in the
        // constructor needs.
        dest.writeParcelable(desktop, flags);
    }

    public static final Creator<StareActExt> CREATOR = new Creator<StareActExt>() {
        @Override
        public StareActExt createFromParcel(Parcel in) {
            return new StareActExt(in);
        }

        @Override
        public StareActExt[] newArray(int size) {
            return new StareActExt[size];
        }
    };
}
