/*
 * Carries a list of GodInOrder entries for one game, together with the pd_id string, on top of the
 * HttpResult fields it extends. Parcelling is chained: the superclass writes and reads its own
 * part first, and this class then appends gameId, the gods list and pd_id. Both the superclass
 * order and the subclass order must stay in step.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.retrofit.HttpResult;

import java.util.ArrayList;

public class PDGodList extends HttpResult implements Parcelable {
    @SerializedName("game_id")
    public long gameId;
    @SerializedName("gods")
    public ArrayList<GodInOrder> gods;
    public String pd_id;

    public long getGameId() {
        return gameId;
    }

    public ArrayList<GodInOrder> getGods() {
        return gods;
    }

    public String getPd_id() {
        return pd_id;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setGods(ArrayList<GodInOrder> gods) {
        this.gods = gods;
    }

    public void setPd_id(String pd_id) {
        this.pd_id = pd_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calling super first keeps the inherited fields at the front of the parcel, matching
        // super(in) in the Parcel constructor. Dropping either call would misalign every field
        // after it.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.gameId);
        dest.writeTypedList(this.gods);
        dest.writeString(this.pd_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PDGodList() {
    }

    public PDGodList(Parcel in) {
        super(in);
        this.gameId = in.readLong();
        this.gods = in.createTypedArrayList(GodInOrder.CREATOR);
        this.pd_id = in.readString();
    }

    public static final Creator<PDGodList> CREATOR = new Creator<PDGodList>() {
        @Override
        public PDGodList createFromParcel(Parcel source) {
            return new PDGodList(source);
        }

        @Override
        public PDGodList[] newArray(int size) {
            return new PDGodList[size];
        }
    };
}
