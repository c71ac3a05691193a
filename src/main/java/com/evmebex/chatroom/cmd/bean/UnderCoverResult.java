/*
 * Describes a game outcome with a winning-side string, a can_vote int, a word pair and a list of
 * UnderCoverResultSide entries. Parcelling nests: the word pair goes through writeParcelable,
 * which stores its class name, and the side list goes through writeTypedList, which defers to
 * UnderCoverResultSide's own writeToParcel. The Parcel constructor reverses both steps, using
 * readParcelable with the word class's loader and createTypedArrayList with
 * UnderCoverResultSide.CREATOR.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnderCoverResult implements Parcelable {

    public UnderCoverResult() {

    }

    public String win_side;
    public int can_vote;
    public UnderCoverResultWord words;
    public List<UnderCoverResultSide> result;

    public int getCan_vote() {
        return can_vote;
    }

    public List<UnderCoverResultSide> getResult() {
        return result;
    }

    public String getWin_side() {
        return win_side;
    }

    public UnderCoverResultWord getWords() {
        return words;
    }

    public void setCan_vote(int can_vote) {
        this.can_vote = can_vote;
    }

    public void setResult(List<UnderCoverResultSide> result) {
        this.result = result;
    }

    public void setWin_side(String win_side) {
        this.win_side = win_side;
    }

    public void setWords(UnderCoverResultWord words) {
        this.words = words;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is string, int, nested word, typed list, matching writeToParcel. A null words object
     * reads back as null. A null result list reads back as null, while an empty list reads back
     * empty.
     */
    public UnderCoverResult(Parcel in) {
        win_side = in.readString();
        can_vote = in.readInt();
        words = in.readParcelable(UnderCoverResultWord.class.getClassLoader());
        result = in.createTypedArrayList(UnderCoverResultSide.CREATOR);
    }

    public static final Creator<UnderCoverResult> CREATOR = new Creator<UnderCoverResult>() {
        @Override
        public UnderCoverResult createFromParcel(Parcel in) {
            return new UnderCoverResult(in);
        }

        @Override
        public UnderCoverResult[] newArray(int size) {
            return new UnderCoverResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(win_side);
        dest.writeInt(can_vote);
        // The parent's flags are forwarded so the nested word object is written under the same
        // conditions as this object.
        dest.writeParcelable(words, flags);
        // Each side's bytes include its own nested user list, so this one call writes the whole
        // tree of sides and users.
        dest.writeTypedList(result);
    }

    /**
     * Word pair of farmer and spy strings plus an int taken from the JSON key "id" into wId. It is
     * parcelled as that int followed by the two strings.
     */
    public static class UnderCoverResultWord implements Parcelable {
        @SerializedName("id")
        public int wId;
        public String farmer;
        public String spy;

        public String getFarmer() {
            return farmer;
        }

        public String getSpy() {
            return spy;
        }

        public int getwId() {
            return wId;
        }

        public void setFarmer(String farmer) {
            this.farmer = farmer;
        }

        public void setSpy(String spy) {
            this.spy = spy;
        }

        public void setwId(int wId) {
            this.wId = wId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public UnderCoverResultWord() {

        }

        /**
         * Reads wId, farmer and spy in the order writeToParcel writes them. readParcelable in the
         * outer class reaches this constructor through CREATOR.
         */
        public UnderCoverResultWord(Parcel in) {
            wId = in.readInt();
            farmer = in.readString();
            spy = in.readString();
        }

        public static final Creator<UnderCoverResultWord> CREATOR = new Creator<UnderCoverResultWord>() {
            @Override
            public UnderCoverResultWord createFromParcel(Parcel in) {
                return new UnderCoverResultWord(in);
            }

            @Override
            public UnderCoverResultWord[] newArray(int size) {
                return new UnderCoverResultWord[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(wId);
            dest.writeString(farmer);
            dest.writeString(spy);
        }
    }

}
