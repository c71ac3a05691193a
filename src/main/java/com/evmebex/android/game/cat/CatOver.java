/*
 * Holds an end-of-game result and parcels it. The result covers game and room ids, push type,
 * seat, origin, game model and type, an operation timeout, the chat room type, a list of long ids,
 * a total score and a board of CatPlayer entries. The parcel layout does not follow field
 * declaration order: opTimeout and chatRoomType are written right after gType and before the with
 * list, so the constructor and writeToParcel must be edited together. The board is rebuilt through
 * CatPlayer.CREATOR, which applies that class's own positional layout.
 */
package com.evmebex.android.game.cat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CatOver implements Parcelable {
    public long gid;
    public long roomId;//房间Id

    public int pushType;
    public int seat;
    public int from;
    public int gModel;

    public int gType;

    public List<Long> with;

    public int totalScore;

    /**
     * Each entry's parcel layout is defined by CatPlayer, so changes there change what this list
     * expects.
     */
    public List<CatPlayer> board;
    public int chatRoomType;
    public long opTimeout;

    public CatOver(Parcel in) {
        gid = in.readLong();
        roomId = in.readLong();
        pushType = in.readInt();
        seat = in.readInt();
        from = in.readInt();
        gModel = in.readInt();
        gType = in.readInt();
        // opTimeout and chatRoomType are read here, before with, to match where writeToParcel puts
        // them rather than where they are declared.
        opTimeout = in.readLong();
        chatRoomType = in.readInt();
        // with is created first because readList fills an existing list instead of returning one.
        // If the sender's list was null, nothing is added and with ends up empty rather than null.
        with = new ArrayList<>();
        // The untyped readList needs Long's class loader to decode each boxed element written by
        // writeList.
        in.readList(with, Long.class.getClassLoader());
        totalScore = in.readInt();
        board = in.createTypedArrayList(CatPlayer.CREATOR);
    }

    public static final Creator<CatOver> CREATOR = new Creator<CatOver>() {
        @Override
        public CatOver createFromParcel(Parcel in) {
            return new CatOver(in);
        }

        @Override
        public CatOver[] newArray(int size) {
            return new CatOver[size];
        }
    };

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getSeat() {
        return seat;
    }

    public void setSeat(int seat) {
        this.seat = seat;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getgModel() {
        return gModel;
    }

    public void setgModel(int gModel) {
        this.gModel = gModel;
    }

    public int getgType() {
        return gType;
    }

    public void setgType(int gType) {
        this.gType = gType;
    }

    public List<Long> getWith() {
        return with;
    }

    public void setWith(List<Long> with) {
        this.with = with;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public List<CatPlayer> getBoard() {
        return board;
    }

    public void setBoard(List<CatPlayer> board) {
        this.board = board;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public void setChatRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
    }

    public long getOpTimeout() {
        return opTimeout;
    }

    public void setOpTimeout(long opTimeout) {
        this.opTimeout = opTimeout;
    }

    /**
     * Prints gid through board only. roomId, chatRoomType and opTimeout do not appear in this
     * string, so read them through their getters when debugging.
     */
    @Override
    public String toString() {
        return "CatOver{" +
                "gid=" + gid +
                ", pushType=" + pushType +
                ", seat=" + seat +
                ", from=" + from +
                ", gModel=" + gModel +
                ", gType=" + gType +
                ", with=" + with +
                ", totalScore=" + totalScore +
                ", board=" + board +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(gid);
        dest.writeLong(roomId);
        dest.writeInt(pushType);
        dest.writeInt(seat);
        dest.writeInt(from);
        dest.writeInt(gModel);
        dest.writeInt(gType);
        dest.writeLong(opTimeout);
        dest.writeInt(chatRoomType);
        // writeList tags each element with its type, unlike writeTypedList. That is why the reader
        // uses readList with a class loader for this field but createTypedArrayList for board.
        dest.writeList(with);
        dest.writeInt(totalScore);
        dest.writeTypedList(board);
    }
}
