/*
 * Holds gameId, heroId, step and an int isGameOrder, and moves them between Android components as
 * a Parcelable. Callers fill the public fields or use the setters. CREATOR rebuilds instances
 * through the Parcel constructor, which reads the layout that writeToParcel produces.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ComProcolsEntity implements Parcelable {
    public String gameId;
    public String heroId;
    public String step;
    /**
     * An int rather than a boolean, so any integer set here is parcelled and returned unchanged by
     * getIsGameOrder.
     */
    public int isGameOrder;

    public ComProcolsEntity() {
    }

    public String getGameId() {
        return this.gameId;
    }

    public String getHeroId() {
        return this.heroId;
    }

    public int getIsGameOrder() {
        return this.isGameOrder;
    }

    public String getStep() {
        return this.step;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setHeroId(String heroId) {
        this.heroId = heroId;
    }

    public void setIsGameOrder(int isGameOrder) {
        this.isGameOrder = isGameOrder;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel layout is gameId, heroId, step, then isGameOrder. The Parcel constructor must read them in the same
     * order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gameId);
        dest.writeString(this.heroId);
        dest.writeString(this.step);
        dest.writeInt(this.isGameOrder);
    }

    /**
     * Consumes three strings and one int. A null written for any of the strings comes back as null
     * through readString.
     */
    public ComProcolsEntity(Parcel in) {
        this.gameId = in.readString();
        this.heroId = in.readString();
        this.step = in.readString();
        this.isGameOrder = in.readInt();
    }

    public static final Parcelable.Creator<ComProcolsEntity> CREATOR = new Parcelable.Creator<ComProcolsEntity>() {
        public ComProcolsEntity createFromParcel(Parcel source) {
            return new ComProcolsEntity(source);
        }

        public ComProcolsEntity[] newArray(int size) {
            return new ComProcolsEntity[size];
        }
    };
}
