/*
 * Represents one gamer in a game state: a user id, a party id, a card count and the gamer's own
 * cards, parcelled in that order. CatBean carries a list of these and rebuilds it through CREATOR.
 */
package com.evmebex.android.game.cat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CatGamer implements Parcelable {
    public String uid;
    public int partyId;
    /**
     * This count is stored separately from myCards, and nothing here keeps it equal to
     * myCards.size(). For example, cardNum can arrive as 5 while myCards is null.
     */
    public int cardNum;
    public List<CatCard> myCards;

    public CatGamer(Parcel in) {
        uid = in.readString();
        partyId = in.readInt();
        cardNum = in.readInt();
        // myCards is read last because writeToParcel writes it last. Each element is rebuilt by
        // CatCard.CREATOR, and a null list from the sender comes back as null.
        myCards = in.createTypedArrayList(CatCard.CREATOR);
    }

    public static final Creator<CatGamer> CREATOR = new Creator<CatGamer>() {
        @Override
        public CatGamer createFromParcel(Parcel in) {
            return new CatGamer(in);
        }

        @Override
        public CatGamer[] newArray(int size) {
            return new CatGamer[size];
        }
    };

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getPartyId() {
        return partyId;
    }

    public void setPartyId(int partyId) {
        this.partyId = partyId;
    }

    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public List<CatCard> getMyCards() {
        return myCards;
    }

    public void setMyCards(List<CatCard> myCards) {
        this.myCards = myCards;
    }

    @Override
    public String toString() {
        return "CatGamer{" +
                "uid='" + uid + '\'' +
                ", partyId=" + partyId +
                ", cardNum=" + cardNum +
                ", myCards=" + myCards +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeInt(partyId);
        dest.writeInt(cardNum);
        dest.writeTypedList(myCards);
    }
}
