/*
 * Holds one game entry for a room, filled by Gson from JSON and passed between Android components
 * as a Parcelable. The four annotated fields use snake_case keys and the rest map by field name.
 * writeToParcel and the Parcel constructor share a fixed field order that both must keep.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomGameIng implements Parcelable {

    @SerializedName("game_id")
    public long gameId;
    @SerializedName("game_name")
    public String gameName;
    @SerializedName("game_server")
    public String gameServer;
    @SerializedName("game_method")
    public String gameMethod;
    public int free;
    public int status;// 房间状态 0未开 1预约 2正常 3封号
    // 陪玩模块显示 游戏跳转用
    public long game_host_id;
    public int ygb;

    @SerializedName("part_in")
    public int partIn;// 是否参加

    public ChatRoomGameIng() {
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameServer() {
        return gameServer;
    }

    public void setGameServer(String gameServer) {
        this.gameServer = gameServer;
    }

    public String getGameMethod() {
        return gameMethod;
    }

    public void setGameMethod(String gameMethod) {
        this.gameMethod = gameMethod;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public int getStatus() {
        return status;
    }

    public int getPartIn() {
        return partIn;
    }

    public void setPartIn(int partIn) {
        this.partIn = partIn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setYgb(int ygb) {
        this.ygb = ygb;
    }

    public int getYgb() {
        return ygb;
    }

    public long getGame_host_id() {
        return game_host_id;
    }

    public void setGame_host_id(long game_host_id) {
        this.game_host_id = game_host_id;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order differs from declaration order: game_host_id is written last, after partIn,
        // and the reader follows this order, not the field list.
        dest.writeLong(this.gameId);
        dest.writeString(this.gameName);
        dest.writeString(this.gameServer);
        dest.writeString(this.gameMethod);
        dest.writeInt(this.free);
        dest.writeInt(this.status);
        dest.writeInt(this.ygb);
        dest.writeInt(this.partIn);
        dest.writeLong(this.game_host_id);
    }

    /**
     * Reads in the same sequence as writeToParcel, so any change to one needs the same change to
     * the other.
     */
    public ChatRoomGameIng(Parcel in) {
        this.gameId = in.readLong();
        this.gameName = in.readString();
        this.gameServer = in.readString();
        this.gameMethod = in.readString();
        this.free = in.readInt();
        this.status = in.readInt();
        this.ygb = in.readInt();
        this.partIn = in.readInt();
        this.game_host_id = in.readLong();
    }

    /**
     * Looked up by the framework to rebuild instances from a parcel and to create typed arrays.
     */
    public static final Creator<ChatRoomGameIng> CREATOR = new Creator<ChatRoomGameIng>() {
        @Override
        public ChatRoomGameIng createFromParcel(Parcel source) {
            return new ChatRoomGameIng(source);
        }

        @Override
        public ChatRoomGameIng[] newArray(int size) {
            return new ChatRoomGameIng[size];
        }
    };
}
