/*
 * Pairs an int position with a list of CatCard and parcels both, pos first and then the card list,
 * so a CatAction can carry them as its cardExt. The Parcel constructor reads them back in the same
 * order through CatCard.CREATOR.
 */
package com.evmebex.android.game.cat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CatCarExt implements Parcelable {
    public int pos;
    public List<CatCard> cards;

    public CatCarExt(Parcel in) {
        pos = in.readInt();
        // A null list written by writeTypedList comes back as null, so callers of getCards must
        // handle a missing list.
        cards = in.createTypedArrayList(CatCard.CREATOR);
    }

    public static final Creator<CatCarExt> CREATOR = new Creator<CatCarExt>() {
        @Override
        public CatCarExt createFromParcel(Parcel in) {
            return new CatCarExt(in);
        }

        @Override
        public CatCarExt[] newArray(int size) {
            return new CatCarExt[size];
        }
    };

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public List<CatCard> getCards() {
        return cards;
    }

    public void setCards(List<CatCard> cards) {
        this.cards = cards;
    }

    @Override
    public String toString() {
        return "CatCarExt{" +
                "pos=" + pos +
                ", cards=" + cards +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pos);
        dest.writeTypedList(cards);
    }
}
