/*
 * Serializable holder pairing a room id with a number, mapped by Gson to the keys "room_id" and
 * "num".
 */
package com.evmebex.chatroom.factory.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TreasureBoxBuyKeysModel implements Serializable {
    @SerializedName("room_id")
   public  long roomId;
    @SerializedName("num")
   public int num;

    public TreasureBoxBuyKeysModel() {
    }

    /**
     * The parameter names follow the JSON keys while the fields use camel case; the no-argument
     * constructor leaves both fields at zero.
     */
    public TreasureBoxBuyKeysModel(long room_id, int num) {
        this.roomId = room_id;
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
