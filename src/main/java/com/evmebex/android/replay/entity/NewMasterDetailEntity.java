/*
 * Response body for a master detail request. It extends RichHttpResult, and Gson fills gameId,
 * godId and godName from their JSON keys.
 */
package com.evmebex.android.replay.entity;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.io.Serializable;

public class NewMasterDetailEntity extends RichHttpResult implements Serializable {

    @SerializedName("game_id")
    public int gameId;
    @SerializedName("god_id")
    public int godId;
    @SerializedName("god_name")
    public String godName;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getGodId() {
        return godId;
    }

    public void setGodId(int godId) {
        this.godId = godId;
    }

    public String getGodName() {
        return godName;
    }

    public void setGodName(String godName) {
        this.godName = godName;
    }
}
