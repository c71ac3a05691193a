/*
 * A Parcelable command carrying the game mode, the player count, the confirm deadline and the
 * game's terms. The terms are a nested Parcelable Game, written inside the outer parcel after the
 * three plain fields. Both classes read their fields in the same order they write them.
 */
package com.valrodex.android.game.cards.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Command that a card game waits for its players to confirm: the game's terms, player count and the deadline (server seconds).
 */
public class ChatRoomFMGameWaitConfirmBean implements Parcelable {

    public int game_mode;
    public int playerCount;
    /**
     * Because this is a long, the parcel uses writeLong and readLong for it, between the two ints
     * and the nested game.
     */
    public long deadline;
    public Game game;

    public int getGame_mode() {
        return game_mode;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public long getDeadline() {
        return deadline;
    }

    public Game getGame() {
        return game;
    }

    public void setGame_mode(int game_mode) {
        this.game_mode = game_mode;
    }

    /**
     * The game's terms: base score, number of rounds, and the multiplier cap (0: no cap).
     */
    public static class Game implements Parcelable {
        public int score;
        public int scene;
        public int multiple;

        public int getScore() {
            return score;
        }

        public int getScene() {
            return scene;
        }

        public int getMultiple() {
            return multiple;
        }

        public Game() {
        }

        /**
         * Reads score, scene and multiple in writeToParcel's order; all three are ints, so a wrong
         * order would still read without error but would swap the values.
         */
        public Game(Parcel in) {
            score = in.readInt();
            scene = in.readInt();
            multiple = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(score);
            dest.writeInt(scene);
            dest.writeInt(multiple);
        }

        public static final Creator<Game> CREATOR = new Creator<Game>() {
            @Override
            public Game createFromParcel(Parcel in) {
                return new Game(in);
            }

            @Override
            public Game[] newArray(int size) {
                return new Game[size];
            }
        };
    }

    public ChatRoomFMGameWaitConfirmBean() {
    }

    public ChatRoomFMGameWaitConfirmBean(Parcel in) {
        game_mode = in.readInt();
        playerCount = in.readInt();
        deadline = in.readLong();
        // readParcelable needs a class loader that can find Game, because writeParcelable stored
        // Game's class name before its fields; a null game comes back as null.
        game = in.readParcelable(Game.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(game_mode);
        dest.writeInt(playerCount);
        dest.writeLong(deadline);
        // The flags pass through to Game, whose writeToParcel does not use them.
        dest.writeParcelable(game, flags);
    }

    /**
     * Android looks this field up by name to rebuild the bean.
     */
    public static final Creator<ChatRoomFMGameWaitConfirmBean> CREATOR = new Creator<ChatRoomFMGameWaitConfirmBean>() {
        @Override
        public ChatRoomFMGameWaitConfirmBean createFromParcel(Parcel in) {
            return new ChatRoomFMGameWaitConfirmBean(in);
        }

        @Override
        public ChatRoomFMGameWaitConfirmBean[] newArray(int size) {
            return new ChatRoomFMGameWaitConfirmBean[size];
        }
    };
}
