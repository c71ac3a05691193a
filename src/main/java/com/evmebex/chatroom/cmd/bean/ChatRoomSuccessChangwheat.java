/*
 * Describes a seat move in a chat room: the room, the seat left and the seat taken, the mute
 * value, the user's id and name, role and t. None of the fields has an annotation, so Gson reads
 * each by its exact snake_case name. The Parcel form stores them in declaration order as a long,
 * two Strings, two ints, two Strings and an int.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomSuccessChangwheat implements Parcelable {
    /**
     * from_seat : 2
     * to_seat : 3
     * mute : 0
     * t : 2
     * role : 0
     */

    public long room_id;
    /**
     * The seats are kept as Strings, so Gson stores a JSON number such as 2 as the text "2"; code
     * that compares seats works on text.
     */
    public String from_seat;
    public String to_seat;
    public int mute;
    /**
     * user_id is an int while room_id is a long; the Parcel methods use writeInt and readInt for
     * user_id, so both sides must keep that width.
     */
    public int user_id;
    public String username;
    public String t;
    public int role;

    public long getRoom_id() {
        return room_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public String getFrom_seat() {
        return from_seat;
    }

    public void setFrom_seat(String from_seat) {
        this.from_seat = from_seat;
    }

    public String getTo_seat() {
        return to_seat;
    }

    public void setTo_seat(String to_seat) {
        this.to_seat = to_seat;
    }

    public int getMute() {
        return mute;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public ChatRoomSuccessChangwheat() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.room_id);
        dest.writeString(this.from_seat);
        dest.writeString(this.to_seat);
        dest.writeInt(this.mute);
        dest.writeInt(this.user_id);
        dest.writeString(this.username);
        dest.writeString(this.t);
        dest.writeInt(this.role);
    }

    /**
     * Reads in the order writeToParcel writes; a new field must be added at the same position in
     * both methods.
     */
    public ChatRoomSuccessChangwheat(Parcel in) {
        this.room_id = in.readLong();
        this.from_seat = in.readString();
        this.to_seat = in.readString();
        this.mute = in.readInt();
        this.user_id = in.readInt();
        this.username = in.readString();
        this.t = in.readString();
        this.role = in.readInt();
    }

    public static final Creator<ChatRoomSuccessChangwheat> CREATOR = new Creator<ChatRoomSuccessChangwheat>() {
        @Override
        public ChatRoomSuccessChangwheat createFromParcel(Parcel source) {
            return new ChatRoomSuccessChangwheat(source);
        }

        @Override
        public ChatRoomSuccessChangwheat[] newArray(int size) {
            return new ChatRoomSuccessChangwheat[size];
        }
    };
}
