/*
 * Holds the payload of one game action as a set of optional slots, one for each action kind named
 * in the action-code comments above its fields, plus an actExt slot that has no code. Each slot is
 * an independent Parcelable that may be null. writeToParcel and the Parcel constructor pass all
 * six slots in a fixed order, and each is tagged with its class name so that null and filled slots
 * can be told apart on reading.
 */
package com.evmebex.android.game.stare;

import android.os.Parcel;
import android.os.Parcelable;

public class StareActionData implements Parcelable {
    //1 该谁
    public StareActNextData actNextData;
    //2 发牌
    public StareActDealData actDealData;
    //3 叫分
    //4 抢地主
    //5 选牌（明牌）
    //6 加倍（明牌）
    //7 出牌
    public StareActExpressData actExpressData;
    //8 结束
    public StareActGameOverData actGameOverData;
    //9 特殊
    public StareActSpecialData actSpecialData;

    public StareActExt getActExt() {
        return actExt;
    }

    public void setActExt(StareActExt actExt) {
        this.actExt = actExt;
    }

    /**
     * actExt has no action-code label and is written last in the parcel, after the five coded
     * slots.
     */
    public StareActExt actExt;

    public StareActNextData getActNextData() {
        return actNextData;
    }

    public void setActNextData(StareActNextData actNextData) {
        this.actNextData = actNextData;
    }

    public StareActDealData getActDealData() {
        return actDealData;
    }

    public void setActDealData(StareActDealData actDealData) {
        this.actDealData = actDealData;
    }

    public StareActExpressData getActExpressData() {
        return actExpressData;
    }

    public void setActExpressData(StareActExpressData actExpressData) {
        this.actExpressData = actExpressData;
    }

    public StareActGameOverData getActGameOverData() {
        return actGameOverData;
    }

    public StareActSpecialData getActSpecialData() {
        return actSpecialData;
    }

    public void setActSpecialData(StareActSpecialData actSpecialData) {
        this.actSpecialData = actSpecialData;
    }

    public void setActGameOverData(StareActGameOverData actGameOverData) {
        this.actGameOverData = actGameOverData;
    }

    @Override
    public String toString() {
        // toString lists the slots in the same order the parcel uses, so a logged instance matches
        // what is sent.
        return "StareActionData{" +
                "actNextData=" + actNextData +
                ", actDealData=" + actDealData +
                ", actExpressData=" + actExpressData +
                ", actSpecialData=" + actSpecialData +
                ", actGameOverData=" + actGameOverData +
                ", actExt=" + actExt +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six slots are written in this order: next, deal, express, special, game over, ext.
        // The constructor below must read them in the same order.
        dest.writeParcelable(this.actNextData, flags);
        dest.writeParcelable(this.actDealData, flags);
        dest.writeParcelable(this.actExpressData, flags);
        dest.writeParcelable(this.actSpecialData, flags);
        dest.writeParcelable(this.actGameOverData, flags);
        dest.writeParcelable(this.actExt, flags);
    }

    public StareActionData() {
    }

    public StareActionData(Parcel in) {
        // Each readParcelable gets the loader of its own slot's class, which it uses to resolve
        // the class name stored just before that slot.
        this.actNextData = in.readParcelable(StareActNextData.class.getClassLoader());
        this.actDealData = in.readParcelable(StareActDealData.class.getClassLoader());
        this.actExpressData = in.readParcelable(StareActExpressData.class.getClassLoader());
        this.actSpecialData = in.readParcelable(StareActSpecialData.class.getClassLoader());
        this.actGameOverData = in.readParcelable(StareActGameOverData.class.getClassLoader());
        this.actExt = in.readParcelable(StareActExt.class.getClassLoader());
    }

    public static final Parcelable.Creator<StareActionData> CREATOR = new Parcelable.Creator<StareActionData>() {
        @Override
        public StareActionData createFromParcel(Parcel source) {
            return new StareActionData(source);
        }

        @Override
        public StareActionData[] newArray(int size) {
            return new StareActionData[size];
        }
    };
}
