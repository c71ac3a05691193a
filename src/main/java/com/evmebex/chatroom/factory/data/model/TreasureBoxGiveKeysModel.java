/*
 * Serializable holder for a room id, a target id and a number, mapped by Gson to the keys
 * "room_id", "target_id" and "num".
 */
package com.evmebex.chatroom.factory.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TreasureBoxGiveKeysModel implements Serializable {
    @SerializedName("room_id")
   public long roomId;
    /**
     * The target id is held as an int, while roomId is a long.
     */
    @SerializedName("target_id")
   public int targetId;
    @SerializedName("num")
   public int num;

    public TreasureBoxGiveKeysModel() {
    }

    /**
     * Sets all three fields in one call, while the no-argument constructor leaves each of them at
     * zero.
     */
    public TreasureBoxGiveKeysModel(long room_id, int target_id, int num) {
        this.roomId = room_id;
        this.targetId = target_id;
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
