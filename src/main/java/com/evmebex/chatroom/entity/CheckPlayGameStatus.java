/*
 * Describes a game-play status reply: a numeric ygb value, a role, a game-over flag and a nested
 * GameInfo with type, model and count. Gson maps the JSON keys named in the annotations onto the
 * fields, and both classes can also travel through an Android Parcel. The outer writer and Parcel
 * constructor must handle the four fields in the same order, with the nested GameInfo written last
 * as a self-describing Parcelable.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CheckPlayGameStatus implements Parcelable {

    /**
     * Nested game details; its three ints are written and read in declaration order, so adding a
     * field means changing both writeToParcel and the Parcel constructor in step.
     */
    public static class GameInfo implements Parcelable{

        public int game_type;
        public int game_model;
        public int count;

        public int getGame_type() {
            return game_type;
        }

        public void setGame_type(int game_type) {
            this.game_type = game_type;
        }

        public int getGame_model() {
            return game_model;
        }

        public void setGame_model(int game_model) {
            this.game_model = game_model;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public GameInfo(Parcel in) {
            this.game_type = in.readInt();
            this.game_model = in.readInt();
            this.count = in.readInt();
        }

        public static final Creator<GameInfo> CREATOR = new Creator<GameInfo>() {
            @Override
            public GameInfo createFromParcel(Parcel source) {
                return new GameInfo(source);
            }

            @Override
            public GameInfo[] newArray(int size) {
                return new GameInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.game_type);
            dest.writeInt(this.game_model);
            dest.writeInt(this.count);
        }
    }

    /**
     * Filled from the JSON key given in the annotation, not from the field name.
     */
    @SerializedName(value = "d_ygb")
    public int ygb;
    public int role;
    /**
     * Gson reads the key in the annotation; the getter keeps the is prefix while the setter drops
     * it.
     */
    @SerializedName(value = "game_over")
    public boolean isGameOver;
    public GameInfo game_info;

    public int getYgb() {
        return ygb;
    }

    public void setYgb(int ygb) {
        this.ygb = ygb;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isGameOver() {
        return isGameOver;
    }

    public void setGameOver(boolean gameOver) {
        isGameOver = gameOver;
    }

    public GameInfo getGame_info() {
        return game_info;
    }

    public void setGame_info(GameInfo game_info) {
        this.game_info = game_info;
    }

    public CheckPlayGameStatus() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ygb);
        dest.writeInt(this.role);
        // The flag travels as one byte, 1 for true and 0 for false; the Parcel constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.isGameOver ? (byte) 1 : (byte) 0);
        // writeParcelable stores the class name ahead of the fields, so a null game_info is
        // written as null and read back as null.
        dest.writeParcelable(this.game_info, flags);
    }

    public CheckPlayGameStatus(Parcel in) {
        this.ygb = in.readInt();
        this.role = in.readInt();
        this.isGameOver = in.readByte() != 0;
        // Passing GameInfo's class loader lets readParcelable resolve the nested class named in
        // the stream.
        this.game_info = in.readParcelable(GameInfo.class.getClassLoader());
    }

    public static final Creator<CheckPlayGameStatus> CREATOR = new Creator<CheckPlayGameStatus>() {
        @Override
        public CheckPlayGameStatus createFromParcel(Parcel source) {
            return new CheckPlayGameStatus(source);
        }

        @Override
        public CheckPlayGameStatus[] newArray(int size) {
            return new CheckPlayGameStatus[size];
        }
    };
}
