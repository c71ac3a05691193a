/*
 * Groups a party id with its list of CatPlayer entries and parcels them, the id first and then the
 * list. Unlike the other game classes here, it also has a no-argument constructor, so it can be
 * built in code and filled through its setters before being parcelled.
 */
package com.evmebex.android.game.cat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CatQueuePlayer implements Parcelable {
    public int partyId;
    public List<CatPlayer> catPlayerList;

    public List<CatPlayer> getCatPlayerList() {
        return catPlayerList;
    }

    public void setCatPlayerList(List<CatPlayer> catPlayerList) {
        this.catPlayerList = catPlayerList;
    }

    public int getPartyId() {
        return partyId;
    }

    public void setPartyId(int partyId) {
        this.partyId = partyId;
    }

    @Override
    public int describeContents(){
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeInt(partyId);
        dest.writeTypedList(catPlayerList);
    }

    /**
     * Reads the same two values in the same order as writeToParcel.
     */
    public CatQueuePlayer(Parcel in) {
        partyId = in.readInt();
        // CatPlayer.CREATOR rebuilds each element using CatPlayer's own layout. A null list from
        // the sender comes back as null.
        catPlayerList = in.createTypedArrayList(CatPlayer.CREATOR);
    }

    public static final Creator<CatQueuePlayer> CREATOR = new Creator<CatQueuePlayer>() {
        @Override
        public CatQueuePlayer createFromParcel(Parcel in) {
            return new CatQueuePlayer(in);
        }

        @Override
        public CatQueuePlayer[] newArray(int size) {
            return new CatQueuePlayer[size];
        }
    };

    /**
     * Leaves partyId at 0 and catPlayerList null until the setters are called.
     */
    public CatQueuePlayer(){

    }
}
