/*
 * Holds an end-of-call summary whose amounts and duration are kept as strings; it is parsed from
 * JSON and carried as a Parcelable.
 */
package com.evmebex.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CallFinishCardBean implements Parcelable {
    public String consume;

    public String income;
    /**
     * Only giftIncome and sessionId are renamed; the other fields use their own names as JSON
     * keys.
     */
    @SerializedName("gift_income")
    public String giftIncome;
    public String duration;
    /**
     * sub is the only int field and is parceled with writeInt between duration and sessionId.
     */
    public int sub;
    @SerializedName("session_id")
    public String sessionId;

    public String getConsume() {
        return consume;
    }

    public String getDuration() {
        return duration;
    }

    public String getGiftIncome() {
        return giftIncome;
    }

    public String getIncome() {
        return income;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getSub() {
        return sub;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setGiftIncome(String giftIncome) {
        this.giftIncome = giftIncome;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSub(int sub) {
        this.sub = sub;
    }

    public CallFinishCardBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay consume, income, giftIncome, duration, sub, sessionId to match
        // the parcel constructor, or every later field is misread.
        dest.writeString(this.consume);
        dest.writeString(this.income);
        dest.writeString(this.giftIncome);
        dest.writeString(this.duration);
        dest.writeInt(this.sub);
        dest.writeString(this.sessionId);
    }

    public CallFinishCardBean(Parcel in) {
        this.consume = in.readString();
        this.income = in.readString();
        this.giftIncome = in.readString();
        this.duration = in.readString();
        this.sub = in.readInt();
        this.sessionId = in.readString();
    }

    /**
     * The platform uses this static creator to rebuild instances from a parcel and to allocate
     * arrays.
     */
    public static final Creator<CallFinishCardBean> CREATOR = new Creator<CallFinishCardBean>() {
        @Override
        public CallFinishCardBean createFromParcel(Parcel source) {
            return new CallFinishCardBean(source);
        }

        @Override
        public CallFinishCardBean[] newArray(int size) {
            return new CallFinishCardBean[size];
        }
    };
}
