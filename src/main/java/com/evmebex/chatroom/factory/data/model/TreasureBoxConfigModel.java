package com.evmebex.chatroom.factory.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson body of the treasure-box config request: the user whose box settings and keys are asked for.
 */
public class TreasureBoxConfigModel implements Serializable {
    @SerializedName("user_id")
    public int userId;

    public TreasureBoxConfigModel(int userId) {
        this.userId = userId;
    }
}
