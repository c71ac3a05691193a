package com.evmebex.chatroom.factory.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson body of the treasure-box config request: the room whose box is asked for.
 */
public class TreasureBoxConfigModel implements Serializable {
    @SerializedName("room_id")
    public int roomId;

    public TreasureBoxConfigModel(int roomId) {
        this.roomId = roomId;
    }
}
