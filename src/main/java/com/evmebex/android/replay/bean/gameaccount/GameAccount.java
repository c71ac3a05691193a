/*
 * Holds one game account record and lets it cross Android component boundaries as a Parcelable.
 * Gson's SerializedName fills gameId and regionId from the JSON keys game_id and region_id.
 * writeToParcel and the Parcel constructor form a pair that must keep the same field order: id
 * first, then title, account, gameId and regionId.
 */
package com.evmebex.android.replay.bean.gameaccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GameAccount implements Parcelable {

    public String account;

    @SerializedName("game_id")
    public String gameId;

    public int id;

    @SerializedName("region_id")
    public String regionId;

    public String title;

    /**
     * Leaves every string null and id at 0 until setters or a JSON mapper fill them.
     */
    public GameAccount() {

    }

    public String getAccount() {
        return this.account;
    }

    public String getGameId() {
        return this.gameId;
    }

    public int getId() {
        return this.id;
    }

    public String getRegionId() {
        return this.regionId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * For id 7 the parcel holds the int 7 followed by four strings. Reordering these writes
     * without also reordering the constructor below would shift every value read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.account);
        parcel.writeString(this.gameId);
        parcel.writeString(this.regionId);
    }

    public static final Parcelable.Creator<GameAccount> CREATOR = new Parcelable.Creator<GameAccount>() {
        public GameAccount createFromParcel(Parcel parcel) {
            return new GameAccount(parcel);
        }

        public GameAccount[] newArray(int size) {
            return new GameAccount[size];
        }
    };

    public GameAccount(Parcel parcel) {
        this.id = parcel.readInt();
        this.title = parcel.readString();
        this.account = parcel.readString();
        this.gameId = parcel.readString();
        this.regionId = parcel.readString();
    }
}
