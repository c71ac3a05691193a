/*
 * Serializable holder for a user id and an int sound setting, mapped by Gson to the keys "user_id"
 * and "isopen_sound".
 */
package com.evmebex.chatroom.factory.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TreasureBoxSoundModel implements Serializable {
    @SerializedName("user_id")
   public  int userId;
    @SerializedName("isopen_sound")
   public  int openSound;

    public TreasureBoxSoundModel() {
    }

    /**
     * The snake_case parameters match the JSON keys, and their values land in the camel-case
     * fields userId and openSound.
     */
    public TreasureBoxSoundModel(int user_id, int open_sound) {
        this.userId = user_id;
        this.openSound = open_sound;
    }

    public int getOpenSound() {
        return openSound;
    }

    public int getUserId() {
        return userId;
    }

    public void setOpenSound(int openSound) {
        this.openSound = openSound;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
