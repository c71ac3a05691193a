/*
 * Carries a game's state for one room: room id and game status, mapped from the JSON keys room_id
 * and game_status, plus a timer, an answer, tips, a describer model and a board list of drawing
 * paths. writeToParcel and the Parcel constructor share the order roomId, gameStatus, timer,
 * answer, tips, describer. The board list is neither written to nor read from the Parcel.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.bigkoo.pickerview.panel.DrawingPath;
import com.google.gson.annotations.SerializedName;
import com.evmebex.chatroom.cmd.bean.ChatRoomGameDescriberModel;

import java.util.List;

public class ChatRoomGameEntity implements Parcelable {

    @SerializedName("room_id")
    public long roomId;
    @SerializedName("game_status")
    public int gameStatus;
    /**
     * These fields have no SerializedName, so Gson matches timer, answer, tips, describer and
     * board by their own field names.
     */
    public int timer;
    public String answer;
    public String tips;
    public ChatRoomGameDescriberModel describer;
    public List<DrawingPath> board;

    public ChatRoomGameEntity() {
    }

    public String getAnswer() {
        return answer;
    }

    public List<DrawingPath> getBoard() {
        return board;
    }

    public ChatRoomGameDescriberModel getDescriber() {
        return describer;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getTimer() {
        return timer;
    }

    public String getTips() {
        return tips;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setBoard(List<DrawingPath> board) {
        this.board = board;
    }

    public void setDescriber(ChatRoomGameDescriberModel describer) {
        this.describer = describer;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The roomId long comes first, so the constructor must call readLong before reading the
        // ints, or every later value shifts.
        dest.writeLong(this.roomId);
        dest.writeInt(this.gameStatus);
        dest.writeInt(this.timer);
        dest.writeString(this.answer);
        dest.writeString(this.tips);
        // writeParcelable records the describer's class name so the reader can find its CREATOR
        // through ChatRoomGameDescriberModel's class loader; a null describer round-trips as null.
        dest.writeParcelable(this.describer, flags);
    }

    public ChatRoomGameEntity(Parcel in) {
        this.roomId = in.readLong();
        this.gameStatus = in.readInt();
        this.timer = in.readInt();
        this.answer = in.readString();
        this.tips = in.readString();
        this.describer = in.readParcelable(ChatRoomGameDescriberModel.class.getClassLoader());
    }

    public static final Creator<ChatRoomGameEntity> CREATOR = new Creator<ChatRoomGameEntity>() {
        @Override
        public ChatRoomGameEntity createFromParcel(Parcel source) {
            return new ChatRoomGameEntity(source);
        }

        @Override
        public ChatRoomGameEntity[] newArray(int size) {
            return new ChatRoomGameEntity[size];
        }
    };
}
