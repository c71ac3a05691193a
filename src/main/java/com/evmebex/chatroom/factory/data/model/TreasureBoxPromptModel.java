/*
 * Serializable holder for a user id and an int flag, mapped by Gson to the keys "user_id" and
 * "isshow_winninginfo".
 */
package com.evmebex.chatroom.factory.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TreasureBoxPromptModel implements Serializable {
    @SerializedName("user_id")
   public  int userId;
    /**
     * Gson fills this field from the JSON key above and not from a key named prompt, so a search
     * for this value must check both names.
     */
    @SerializedName("isshow_winninginfo")
   public  int prompt;

    public TreasureBoxPromptModel() {
    }

    public TreasureBoxPromptModel(int user_id, int prompt) {
        this.userId = user_id;
        this.prompt = prompt;
    }

    public int getPrompt() {
        return prompt;
    }

    public int getUserId() {
        return userId;
    }

    public void setPrompt(int prompt) {
        this.prompt = prompt;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
