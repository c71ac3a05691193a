/*
 * Carries four integer values, mapped by Gson's SerializedName to the JSON keys god_id, game_id,
 * num and act_id, as a parcelable object. activityId is the one field whose Java name differs from
 * its JSON key, act_id. Writing and reading both go in the order godId, gameId, num, activityId,
 * all as ints.
 */
package com.evmebex.android.replay.bean.gameaccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewRequestPriceBean implements Parcelable {

    @SerializedName("god_id")
    public int godId;
    @SerializedName("game_id")
    public int gameId;
    @SerializedName("num")
    public int num;
    @SerializedName("act_id")
    public int activityId;

    /**
     * Leaves every field at 0 until setters or a JSON mapper fill it.
     */
    public NewRequestPriceBean() {

    }

    public int getActivityId() {
        return this.activityId;
    }

    public int getGameId() {
        return this.gameId;
    }

    public int getGodId() {
        return this.godId;
    }

    public int getNum() {
        return this.num;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGodId(int godId) {
        this.godId = godId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.godId);
        parcel.writeInt(this.gameId);
        parcel.writeInt(this.num);
        parcel.writeInt(this.activityId);
    }

    public static final Parcelable.Creator<NewRequestPriceBean> CREATOR = new Parcelable.Creator<NewRequestPriceBean>() {
        public NewRequestPriceBean createFromParcel(Parcel parcel) {
            return new NewRequestPriceBean(parcel);
        }

        public NewRequestPriceBean[] newArray(int size) {
            return new NewRequestPriceBean[size];
        }
    };

    /**
     * Reads the four ints back in the exact order writeToParcel wrote them. Swapping two reads
     * would silently exchange values: for example, godId 3 and gameId 5 would come back as 5 and
     * 3.
     */
    public NewRequestPriceBean(Parcel parcel) {
        this.godId = parcel.readInt();
        this.gameId = parcel.readInt();
        this.num = parcel.readInt();
        this.activityId = parcel.readInt();
    }
}
