/*
 * Parcelable holding one score text string, read by the Parcel constructor and written by
 * writeToParcel.
 */
package com.evmebex.android.game.poker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A player's finished hand in a card game snapshot: the score text the seat shows.
 */
public class Done implements Parcelable {

    public String score_text;

    /**
     * This is the only constructor, so every instance is built from a Parcel, normally through
     * CREATOR.
     */
    public Done(Parcel in) {
        score_text = in.readString();
    }

    public static final Creator<Done> CREATOR = new Creator<Done>() {
        @Override
        public Done createFromParcel(Parcel in) {
            return new Done(in);
        }

        @Override
        public Done[] newArray(int size) {
            return new Done[size];
        }
    };

    public String getScore_text() {
        return score_text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(score_text);
    }
}
