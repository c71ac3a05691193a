/*
 * Describes an order request that can be filled from JSON through Gson, using the @SerializedName
 * keys, and passed between components as a Parcel. The JSON keys and the parcel order are
 * independent. Renaming a Java field leaves the JSON key unchanged, while reordering writeToParcel
 * means reordering the Parcel constructor too.
 */
package com.evmebex.webview.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreateOrderEntity implements Parcelable {

    /**
     * godId and gameId start as "", while the other strings start as null. When Gson builds the
     * object through the no-arg constructor, these defaults remain if the JSON omits the key.
     */
    @SerializedName("godId")
    public String godId = "";
    @SerializedName("gameId")
    public String gameId = "";
    @SerializedName("numberGames")
    public String numberGames;
    @SerializedName("privilegeOrder")
    public int privilegeOrder;
    /**
     * The key "RecomName" is capitalised, and Gson matches it case-sensitively, so JSON sending
     * "recomName" would leave this field null.
     */
    @SerializedName("RecomName")
    public String RecomName;
    @SerializedName("activityID")
    public String activityID;

    public String getActivityID() {
        return activityID;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGodId() {
        return godId;
    }

    public String getNumberGames() {
        return numberGames;
    }

    public int getPrivilegeOrder() {
        return privilegeOrder;
    }

    public String getRecomName() {
        return RecomName;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGodId(String godId) {
        this.godId = godId;
    }

    public void setNumberGames(String numberGames) {
        this.numberGames = numberGames;
    }

    public void setPrivilegeOrder(int privilegeOrder) {
        this.privilegeOrder = privilegeOrder;
    }

    public void setRecomName(String recomName) {
        // The parameter differs from the field only in case, so the assignment needs no this
        // qualifier.
        RecomName = recomName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five strings with one int after the third. The reader has to call readInt at exactly
        // that fourth position.
        dest.writeString(this.godId);
        dest.writeString(this.gameId);
        dest.writeString(this.numberGames);
        dest.writeInt(this.privilegeOrder);
        dest.writeString(this.RecomName);
        dest.writeString(this.activityID);
    }

    public CreateOrderEntity() {
    }

    /**
     * Reads in writeToParcel's order; a mismatch would give privilegeOrder bytes that belong to a
     * string.
     */
    public CreateOrderEntity(Parcel in) {
        this.godId = in.readString();
        this.gameId = in.readString();
        this.numberGames = in.readString();
        this.privilegeOrder = in.readInt();
        this.RecomName = in.readString();
        this.activityID = in.readString();
    }

    public static final Creator<CreateOrderEntity> CREATOR = new Creator<CreateOrderEntity>() {
        @Override
        public CreateOrderEntity createFromParcel(Parcel source) {
            return new CreateOrderEntity(source);
        }

        @Override
        public CreateOrderEntity[] newArray(int size) {
            return new CreateOrderEntity[size];
        }
    };
}
