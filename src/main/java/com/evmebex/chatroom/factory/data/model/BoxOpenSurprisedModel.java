/*
 * Serializable value object carrying a room id, a number sent under the key "key_num" and a box
 * type, with Gson key names given by the annotations.
 */
package com.evmebex.chatroom.factory.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BoxOpenSurprisedModel implements Serializable {
    @SerializedName("room_id")
    public long roomId;
    @SerializedName("key_num")
    public  int num;
    @SerializedName("box_type")
    public  int boxType;

    /**
     * This is the only constructor and it takes all three values; the class has no no-argument
     * constructor.
     */
    public BoxOpenSurprisedModel(long room_id, int num, int type) {
        this.roomId = room_id;
        this.num = num;
        this.boxType = type;
    }

    public int getBoxType() {
        return boxType;
    }

    public int getNum() {
        return num;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setBoxType(int boxType) {
        this.boxType = boxType;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
