/*
 * Carries the result of a PK round: a room id, the end text (JSON key text), a ranking list of
 * ChatRoomTopBean and an int winner. The Parcel layout is long, string, int and then the typed
 * list. This is not the declaration order, so writeToParcel and the Parcel constructor must be
 * changed together.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Desc: pkend
 */
public class ChatRoomPKEndBean implements Parcelable {
    /**
     * 房间号
     */
    @SerializedName("room_id")
    public long roomId;
    /**
     * 结束话语
     */
    @SerializedName("text")
    public String pkEndText;

    /**
     * pk排行
     */
    public List<ChatRoomTopBean> tops;

    /**
     * winner
     */
    public int winner;

    public ChatRoomPKEndBean() {
    }

    public String getPkEndText() {
        return pkEndText;
    }

    public long getRoomId() {
        return roomId;
    }

    public List<ChatRoomTopBean> getTops() {
        return tops;
    }

    public int getWinner() {
        return winner;
    }

    public void setPkEndText(String pkEndText) {
        this.pkEndText = pkEndText;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setTops(List<ChatRoomTopBean> tops) {
        this.tops = tops;
    }

    public void setWinner(int winner) {
        this.winner = winner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.roomId);
        dest.writeString(this.pkEndText);
        dest.writeInt(this.winner);
        // writeTypedList stores the size and then each element through its own writeToParcel, or
        // -1 for a null list. It sits last so that the fixed-size fields before it are read first.
        dest.writeTypedList(this.tops);
    }

    public ChatRoomPKEndBean(Parcel in) {
        this.roomId = in.readLong();
        this.pkEndText = in.readString();
        this.winner = in.readInt();
        // createTypedArrayList rebuilds each element with ChatRoomTopBean.CREATOR and returns null
        // when -1 was written, so a null tops list stays null and an empty list stays empty.
        this.tops = in.createTypedArrayList(ChatRoomTopBean.CREATOR);
    }

    public static final Parcelable.Creator<ChatRoomPKEndBean> CREATOR = new Parcelable.Creator<ChatRoomPKEndBean>() {
        @Override
        public ChatRoomPKEndBean createFromParcel(Parcel source) {
            return new ChatRoomPKEndBean(source);
        }

        @Override
        public ChatRoomPKEndBean[] newArray(int size) {
            return new ChatRoomPKEndBean[size];
        }
    };
}
