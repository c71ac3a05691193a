/*
 * Serializable holder for a type, a room id and an offset, mapped by Gson to the keys "type",
 * "room_id" and "offset".
 */
package com.evmebex.chatroom.factory.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomAvailableUserModel implements Serializable {
    @SerializedName("type")
    public  int type;

    @SerializedName("room_id")
    public long roomId;

    @SerializedName("offset")
    public int offset;

    public RoomAvailableUserModel() {
    }

    public int getOffset() {
        return offset;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getType() {
        return type;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets all three fields at once, while the no-argument constructor leaves them at zero, the
     * Java default for int and long.
     */
    public RoomAvailableUserModel(int type, long roomId, int offset) {
        this.type = type;
        this.roomId = roomId;
        this.offset = offset;
    }
}
