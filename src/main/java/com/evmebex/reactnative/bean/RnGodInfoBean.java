/*
 * Holds ids and labels decoded from JSON by Gson and passed between Android components as a
 * Parcelable. Gson maps each field through its SerializedName, and writeToParcel plus the Parcel
 * constructor copy all seven fields in one matching order.
 */
package com.evmebex.reactnative.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RnGodInfoBean implements Parcelable {
    /**
     * Gson fills godId from god_id or from any of the four alternate keys. If one JSON object
     * holds several of them, the one processed last wins, and a quoted number such as "42" still
     * parses into the int.
     */
    @SerializedName(value = "god_id", alternate = {"user_id", "userId", "anchor_id", "id"})
    public int godId;
    @SerializedName(value = "gameId", alternate = "game_id")
    public int gameId;
    @SerializedName(value = "numberGames")
    public String numberGames;
    @SerializedName(value = "privilegeOrder")
    public int privilegeOrder;//特权单
    /**
     * The key is the capitalised RecomName, matching the field. Gson matches keys
     * case-sensitively, so a recomName key would not bind.
     */
    @SerializedName(value = "RecomName")
    public String RecomName;
    @SerializedName(value = "source")
    public String source;
    @SerializedName(value = "activityID")
    public String activityID;

    /**
     * CREATOR lets Android rebuild the bean from a Parcel, while newArray only allocates and
     * leaves every slot null.
     */
    public static final Parcelable.Creator<RnGodInfoBean> CREATOR = new Parcelable.Creator<RnGodInfoBean>() {
        @Override
        public RnGodInfoBean createFromParcel(Parcel source) {
            return new RnGodInfoBean(source);
        }

        @Override
        public RnGodInfoBean[] newArray(int size) {
            return new RnGodInfoBean[size];
        }
    };

    public RnGodInfoBean() {
    }

    public String getActivityID() {
        return activityID;
    }

    public int getGameId() {
        return gameId;
    }

    public int getGodId() {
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

    public String getSource() {
        return source;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGodId(int godId) {
        this.godId = godId;
    }

    public void setNumberGames(String numberGames) {
        this.numberGames = numberGames;
    }

    public void setPrivilegeOrder(int privilegeOrder) {
        this.privilegeOrder = privilegeOrder;
    }

    public void setRecomName(String recomName) {
        RecomName = recomName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The slot order is godId, gameId, numberGames, privilegeOrder, RecomName, source,
        // activityID. The constructor reads the same seven in the same order, so a new field must
        // go at the same position in both.
        dest.writeInt(this.godId);
        dest.writeInt(this.gameId);
        dest.writeString(this.numberGames);
        dest.writeInt(this.privilegeOrder);
        dest.writeString(this.RecomName);
        dest.writeString(this.source);
        dest.writeString(this.activityID);
    }

    public RnGodInfoBean(Parcel in) {
        this.godId = in.readInt();
        this.gameId = in.readInt();
        this.numberGames = in.readString();
        this.privilegeOrder = in.readInt();
        this.RecomName = in.readString();
        this.source = in.readString();
        this.activityID = in.readString();
    }
}
