/*
 * Holds a room id and a user id as strings, which Gson binds to the JSON keys room_id and user_id.
 * It parcels them as two strings, written and read in the same order.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InvertedChallengeResultCMD implements Parcelable {

    /**
     * room_id : string 房间id
     * user_id : string 用户id
     */

    public InvertedChallengeResultCMD() {
    }

    /**
     * These ids are strings, unlike the long ids in ChatRoomUserMsgNotify, so no numeric parsing
     * happens, and a null value stays null through a Parcel round trip.
     */
    public String room_id;
    public String user_id;

    public String getRoom_id() {
        return room_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.room_id);
        dest.writeString(this.user_id);
    }

    /**
     * Reads room_id before user_id, as writeToParcel writes them; swapping one side only would
     * exchange the two ids.
     */
    public InvertedChallengeResultCMD(Parcel in) {
        this.room_id = in.readString();
        this.user_id = in.readString();
    }

    public static final Creator<InvertedChallengeResultCMD> CREATOR = new Creator<InvertedChallengeResultCMD>() {
        @Override
        public InvertedChallengeResultCMD createFromParcel(Parcel source) {
            return new InvertedChallengeResultCMD(source);
        }

        @Override
        public InvertedChallengeResultCMD[] newArray(int size) {
            return new InvertedChallengeResultCMD[size];
        }
    };
}
