/*
 * Gson fills the five fields from the annotated JSON keys. writeToParcel and the Parcel
 * constructor move these fields in one shared order, and CREATOR rebuilds instances from that
 * order.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 房间视频聊天主线麦位信息
 */
public class ChatRoom4VideoSeat implements Parcelable {


    @SerializedName("seat_id")
    public String seatId;
    @SerializedName("seat_num")
    public int seatNum;
    @SerializedName("rank")
    public int rank;
    @SerializedName("caz")
    public String congAiZhi;
    /**
     * Stays null if the JSON has no boss_avatars key, and getBossAvatars then returns null.
     */
    @SerializedName("boss_avatars")
    public List<String> bossAvatars;

    public ChatRoom4VideoSeat() {
    }

    public List<String> getBossAvatars() {
        return bossAvatars;
    }

    public String getCongAiZhi() {
        return congAiZhi;
    }

    public int getRank() {
        return rank;
    }

    public String getSeatId() {
        return seatId;
    }

    public int getSeatNum() {
        return seatNum;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getBossAvatars.
     */
    public void setBossAvatars(List<String> bossAvatars) {
        this.bossAvatars = bossAvatars;
    }

    public void setCongAiZhi(String congAiZhi) {
        this.congAiZhi = congAiZhi;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.seatId);
        dest.writeInt(this.seatNum);
        dest.writeInt(this.rank);
        dest.writeString(this.congAiZhi);
        // A null list is written as a -1 length marker, and createStringArrayList then returns
        // null, so null survives the round trip. An empty list comes back as a new empty
        // ArrayList.
        dest.writeStringList(this.bossAvatars);
    }

    public ChatRoom4VideoSeat(Parcel in) {
        this.seatId = in.readString();
        this.seatNum = in.readInt();
        this.rank = in.readInt();
        this.congAiZhi = in.readString();
        // Must be read last because the list was written last, after the rank and the caz string.
        this.bossAvatars = in.createStringArrayList();
    }

    public static final Creator<ChatRoom4VideoSeat> CREATOR = new Creator<ChatRoom4VideoSeat>() {
        public ChatRoom4VideoSeat createFromParcel(Parcel source) {
            return new ChatRoom4VideoSeat(source);
        }

        public ChatRoom4VideoSeat[] newArray(int size) {
            return new ChatRoom4VideoSeat[size];
        }
    };
}
