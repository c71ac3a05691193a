/*
 * Describes a card with its type, title, reward text, gift and timing values, which Gson fills
 * from the JSON keys in the annotations. It extends VoiceCallCMDBean, whose parcel data comes
 * first. writeToParcel calls the parent before writing its own fields, and the Parcel constructor
 * calls super(in) before reading, so both sides stay aligned.
 */
package com.evmebex.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.voicecall.VoiceCallCMDBean;

public class VoiceCallCardBean extends VoiceCallCMDBean implements Parcelable {
    @SerializedName("card_id")
    public String cardId;
    /**
     * Numeric JSON values land in int fields. A key missing from the JSON leaves its int field at
     * 0 and its string field null.
     */
    @SerializedName("card_type")
    public int cardType;
    @SerializedName("title")
    public String title;
    @SerializedName("rewards")
    public String rewards;
    @SerializedName("gift_id")
    public String giftId;
    @SerializedName("gift_num")
    public int giftNum;
    @SerializedName("record_id")
    public int recordId;
    @SerializedName("interval_time")
    public int intervalTime;

    public boolean isShared() {
        return isShared;
    }

    public void setShared(boolean shared) {
        isShared = shared;
    }

    /**
     * Carries no SerializedName and is parcelled as one byte, 1 for true and 0 for false.
     */
    public boolean isShared;

    public VoiceCallCardBean() {
        super();
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRewards() {
        return rewards;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format: parent fields first, then cardId through intervalTime, then
     * isShared. A new field must go in the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(cardId);
        dest.writeInt(cardType);
        dest.writeString(title);
        dest.writeString(rewards);
        dest.writeString(giftId);
        dest.writeInt(giftNum);
        dest.writeInt(recordId);
        dest.writeInt(intervalTime);
        dest.writeByte((byte) (isShared ? 1 : 0));
    }

    public VoiceCallCardBean(Parcel in) {
        super(in);
        cardId = in.readString();
        cardType = in.readInt();
        title = in.readString();
        rewards = in.readString();
        giftId = in.readString();
        giftNum = in.readInt();
        recordId = in.readInt();
        intervalTime = in.readInt();
        // Any nonzero byte reads as true.
        isShared = in.readByte() != 0;
    }

    /**
     * Lets Parcel.readParcelable rebuild the card, as Session and TurnCardResult do with this
     * class's loader.
     */
    public static final Creator<VoiceCallCardBean> CREATOR = new Creator<VoiceCallCardBean>() {
        @Override
        public VoiceCallCardBean createFromParcel(Parcel in) {
            return new VoiceCallCardBean(in);
        }

        @Override
        public VoiceCallCardBean[] newArray(int size) {
            return new VoiceCallCardBean[size];
        }
    };
}
