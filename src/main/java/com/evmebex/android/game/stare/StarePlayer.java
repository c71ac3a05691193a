/*
 * Holds one player's uid, name and icon strings, seat, type, role, state, score and microphone
 * value as a Parcelable, so it can be passed through a Parcel, for example inside a Bundle or
 * Intent. writeToParcel and the Parcel constructor form a pair that must keep the same field
 * order. CREATOR links the two for the framework and for typed lists such as StareRoom.players.
 * The getters and setters only read and write the public fields, which callers can also touch
 * directly.
 */
package com.evmebex.android.game.stare;

import android.os.Parcel;
import android.os.Parcelable;

public class StarePlayer implements Parcelable {

    /**
     * A long, so it is parcelled with writeLong/readLong rather than as an int.
     */
    public long uid;
    public String userName;
    public String userIcon;
    public int seat;
    public int type;
    public int role;
    public int state;
    public int score;
    public int microphone;

    public StarePlayer() {
    }

    public int getMicrophone() {
        return microphone;
    }

    public int getRole() {
        return role;
    }

    public int getScore() {
        return score;
    }

    public int getSeat() {
        return seat;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setMicrophone(int microphone) {
        this.microphone = microphone;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSeat(int seat) {
        this.seat = seat;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Used by readParcelable and createTypedArrayList to rebuild players; newArray only allocates
     * an array whose slots are all null.
     */
    public static final Creator<StarePlayer> CREATOR = new Creator<StarePlayer>() {

        @Override
        public StarePlayer createFromParcel(Parcel source) {
            return new StarePlayer(source);
        }

        @Override
        public StarePlayer[] newArray(int size) {
            return new StarePlayer[size];
        }
    };

    @Override
    public String toString() {
        return "StarePlayer{" +
                "uid=" + uid +
                ", userName='" + userName + '\'' +
                ", userIcon='" + userIcon + '\'' +
                ", seat=" + seat +
                ", type=" + type +
                ", role=" + role +
                ", state=" + state +
                ", score=" + score +
                ", microphone=" + microphone +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes one long, then two strings, then six ints. The Parcel constructor below must read
     * them back in exactly this order, or each later field picks up the bytes of a different one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeString(this.userName);
        dest.writeString(this.userIcon);
        dest.writeInt(this.seat);
        dest.writeInt(this.type);
        dest.writeInt(this.role);
        dest.writeInt(this.state);
        dest.writeInt(this.score);
        dest.writeInt(this.microphone);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a null string written by writeString
     * comes back as null.
     */
    public StarePlayer(Parcel in) {
        this.uid = in.readLong();
        this.userName = in.readString();
        this.userIcon = in.readString();
        this.seat = in.readInt();
        this.type = in.readInt();
        this.role = in.readInt();
        this.state = in.readInt();
        this.score = in.readInt();
        this.microphone = in.readInt();
    }
}
