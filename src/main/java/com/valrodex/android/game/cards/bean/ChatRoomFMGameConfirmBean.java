/*
 * A Parcelable command carrying the game mode, the player count and the ids of the users that
 * confirmed; the parcel holds these three fields in a fixed order.
 */
package com.valrodex.android.game.cards.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Command that one more player confirmed a card game: the players that confirmed so far, out of the game's player count.
 */
public class ChatRoomFMGameConfirmBean implements Parcelable {

    public int game_mode;
    public int playerCount;
    public String[] users;

    public int getGame_mode() {
        return game_mode;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public String[] getUsers() {
        return users;
    }

    public void setGame_mode(int game_mode) {
        this.game_mode = game_mode;
    }

    public ChatRoomFMGameConfirmBean() {
    }

    /**
     * Reads in the order writeToParcel writes: two ints, then the array; another order would swap
     * the mode and the count.
     */
    public ChatRoomFMGameConfirmBean(Parcel in) {
        game_mode = in.readInt();
        playerCount = in.readInt();
        // A null users array written by writeStringArray comes back as null, not as an empty
        // array.
        users = in.createStringArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(game_mode);
        dest.writeInt(playerCount);
        dest.writeStringArray(users);
    }

    /**
     * Android finds this static field by name to rebuild the bean from a parcel.
     */
    public static final Creator<ChatRoomFMGameConfirmBean> CREATOR = new Creator<ChatRoomFMGameConfirmBean>() {
        @Override
        public ChatRoomFMGameConfirmBean createFromParcel(Parcel in) {
            return new ChatRoomFMGameConfirmBean(in);
        }

        @Override
        public ChatRoomFMGameConfirmBean[] newArray(int size) {
            return new ChatRoomFMGameConfirmBean[size];
        }
    };
}
