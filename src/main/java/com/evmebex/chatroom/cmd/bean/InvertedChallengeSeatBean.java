/*
 * Carries seat counts and a list of per-seat entries, each holding a user id, a seat state and a
 * tip string. Gson fills the fields from JSON using the SerializedName keys, or the field name
 * where there is no annotation. The outer bean and its nested seat type both implement Parcelable,
 * so the whole message, list included, can be passed between Android components. Each type's
 * Parcel constructor reads its fields in exactly the order its writeToParcel writes them.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 逆向对决队列消息
 */
public class InvertedChallengeSeatBean implements Parcelable {
    public int v;
    @SerializedName("seat_num")
    public int seatNum;
    @SerializedName("ready_num")
    public int readyNum;
    /**
     * Bound to the JSON key "seat" by field name and null when that key is absent. A null list is
     * parcelled as a negative length by writeTypedList, and createTypedArrayList turns that back
     * into null.
     */
    public List<InvertedChallengeSeat> seat;
    
    public InvertedChallengeSeatBean(){
        
    }

    public int getReadyNum() {
        return readyNum;
    }

    public List<InvertedChallengeSeat> getSeat() {
        return seat;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public void setReadyNum(int readyNum) {
        this.readyNum = readyNum;
    }

    public void setSeat(List<InvertedChallengeSeat> seat) {
        this.seat = seat;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public static class InvertedChallengeSeat implements Parcelable {
        /**
         * Has no annotation, so its field name is the JSON key, and renaming the field changes
         * which key Gson reads.
         */
        public long user_id;
        @SerializedName("seat_state")
        public int seatState;
        @SerializedName("game_tip")
        public String gameTip;

        public InvertedChallengeSeat(){

        }

        public String getGameTip() {
            return gameTip;
        }

        public int getSeatState() {
            return seatState;
        }

        public long getUser_id() {
            return user_id;
        }

        public void setGameTip(String gameTip) {
            this.gameTip = gameTip;
        }

        public void setSeatState(int seatState) {
            this.seatState = seatState;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order long, int, string must match the Parcel constructor below. A null gameTip
            // is carried through as null by writeString and readString.
            dest.writeLong(this.user_id);
            dest.writeInt(this.seatState);
            dest.writeString(this.gameTip);
        }

        public InvertedChallengeSeat(Parcel in) {
            this.user_id = in.readLong();
            this.seatState = in.readInt();
            this.gameTip = in.readString();
        }

        public static final Creator<InvertedChallengeSeat> CREATOR = new Creator<InvertedChallengeSeat>() {
            @Override
            public InvertedChallengeSeat createFromParcel(Parcel source) {
                return new InvertedChallengeSeat(source);
            }

            @Override
            public InvertedChallengeSeat[] newArray(int size) {
                return new InvertedChallengeSeat[size];
            }
        };
    }

    /**
     * Reads v, seatNum, readyNum, then the seat list, mirroring writeToParcel field for field.
     */
    public InvertedChallengeSeatBean(Parcel in) {
        this.v = in.readInt();
        this.seatNum = in.readInt();
        this.readyNum = in.readInt();
        // Rebuilds each element with the nested CREATOR, so every element must have been written
        // by InvertedChallengeSeat.writeToParcel through writeTypedList.
        this.seat = in.createTypedArrayList(InvertedChallengeSeat.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.v);
        dest.writeInt(this.seatNum);
        dest.writeInt(this.readyNum);
        // writeTypedList writes the size and then each element's own fields, with no class names,
        // which is why the reader must supply InvertedChallengeSeat.CREATOR.
        dest.writeTypedList(this.seat);
    }

    public static final Creator<InvertedChallengeSeatBean> CREATOR = new Creator<InvertedChallengeSeatBean>() {
        @Override
        public InvertedChallengeSeatBean createFromParcel(Parcel source) {
            return new InvertedChallengeSeatBean(source);
        }

        @Override
        public InvertedChallengeSeatBean[] newArray(int size) {
            return new InvertedChallengeSeatBean[size];
        }
    };
}
