/*
 * Carries the result of turning a card: the card itself plus two text values. Gson fills it from
 * JSON, and it passes between components as a Parcelable whose read order matches its write order.
 */
package com.evmebex.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TurnCardResult implements Parcelable {

    /**
     * Reads card, desc and playedNum in the order writeToParcel writes them. card comes back null
     * if null was written.
     */
    public TurnCardResult(Parcel in) {
        card = in.readParcelable(VoiceCallCardBean.class.getClassLoader());
        desc = in.readString();
        playedNum = in.readString();
    }

    public static final Creator<TurnCardResult> CREATOR = new Creator<TurnCardResult>() {
        @Override
        public TurnCardResult createFromParcel(Parcel in) {
            return new TurnCardResult(in);
        }

        @Override
        public TurnCardResult[] newArray(int size) {
            return new TurnCardResult[size];
        }
    };

    /**
     * The JSON keys differ from the field names: data fills card, deac fills desc, and played_num
     * arrives as a string, not a number.
     */
    @SerializedName("data")
    public VoiceCallCardBean card;
    @SerializedName("deac")
    public String desc;
    @SerializedName("played_num")
    public String playedNum;

    public TurnCardResult() {
        super();
    }

    public VoiceCallCardBean getCard() {
        return card;
    }

    public void setCard(VoiceCallCardBean card) {
        this.card = card;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPlayedNum() {
        return playedNum;
    }

    public void setPlayedNum(String playedNum) {
        this.playedNum = playedNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(card, flags);
        dest.writeString(desc);
        dest.writeString(playedNum);
    }
}
