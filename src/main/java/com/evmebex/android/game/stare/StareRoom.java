/*
 * Carries a whole room snapshot: ids, name, a StareOption, state ints, the dealer and scene
 * counters, and the list of StarePlayer entries. writeToParcel and the Parcel constructor handle
 * twelve values in one fixed order. They hand the option to StareOption's own parcel code and each
 * player to StarePlayer.writeToParcel and StarePlayer.CREATOR. The accessors read and write fields
 * with no checks, so a room can be filled through setters or direct field access before it is
 * parcelled.
 */
package com.evmebex.android.game.stare;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StareRoom implements Parcelable {

    public long iD;
    public long oID;
    public String unionId;
    public String gName;
    public StareOption gOption;
    public int gState;
    public int cursor;//对应中心位子
    public long landowner;//该鬼的庄主
    public int pokerCount;//发牌数
    public int currentScene;//x场
    public int maxScene;//总场数
    public List<StarePlayer> players;//该角色的全部信息

    public StareRoom() {
    }

    public int getCurrentScene() {
        return currentScene;
    }

    public int getCursor() {
        return cursor;
    }

    public long getLandowner() {
        return landowner;
    }

    public int getMaxScene() {
        return maxScene;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this room.
     */
    public List<StarePlayer> getPlayers() {
        return players;
    }

    public int getPokerCount() {
        return pokerCount;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getgName() {
        return gName;
    }

    public StareOption getgOption() {
        return gOption;
    }

    /**
     * Reads gState; setgStare below writes the same field, and toString prints it under the label
     * gStare.
     */
    public int getgStare() {
        return gState;
    }

    public long getiD() {
        return iD;
    }

    public long getoID() {
        return oID;
    }

    public void setCurrentScene(int currentScene) {
        this.currentScene = currentScene;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void setLandowner(long landowner) {
        this.landowner = landowner;
    }

    public void setMaxScene(int maxScene) {
        this.maxScene = maxScene;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setPlayers(List<StarePlayer> players) {
        this.players = players;
    }

    public void setPokerCount(int pokerCount) {
        this.pokerCount = pokerCount;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    public void setgOption(StareOption gOption) {
        this.gOption = gOption;
    }

    public void setgStare(int gState) {
        this.gState = gState;
    }

    public void setiD(long iD) {
        this.iD = iD;
    }

    public void setoID(long oID) {
        this.oID = oID;
    }

    @Override
    public String toString() {
        return "StareRoom{" +
                "iD=" + iD +
                ", oID=" + oID +
                ", unionId='" + unionId + '\'' +
                ", gName='" + gName + '\'' +
                ", gOption=" + gOption +
                ", gStare=" + gState +
                ", cursor=" + cursor +
                ", landowner=" + landowner +
                ", pokerCount=" + pokerCount +
                ", currentScene=" + currentScene +
                ", maxScene=" + maxScene +
                ", players=" + players +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in this order: two longs, two strings, the option, gState and cursor, landowner
        // as a long, three ints, then the players list. The Parcel constructor must match this
        // value for value.
        dest.writeLong(this.iD);
        dest.writeLong(this.oID);
        dest.writeString(this.unionId);
        dest.writeString(this.gName);
        // A null option is allowed. The class name written first lets readParcelable either return
        // null or rebuild the right type.
        dest.writeParcelable(this.gOption, flags);
        dest.writeInt(this.gState);
        dest.writeInt(this.cursor);
        dest.writeLong(this.landowner);
        dest.writeInt(this.pokerCount);
        dest.writeInt(this.currentScene);
        dest.writeInt(this.maxScene);
        dest.writeTypedList(this.players);
    }

    public StareRoom(Parcel in) {
        this.iD = in.readLong();
        this.oID = in.readLong();
        this.unionId = in.readString();
        this.gName = in.readString();
        // StareOption's class loader resolves the class name that writeParcelable stored.
        this.gOption = in.readParcelable(StareOption.class.getClassLoader());
        this.gState = in.readInt();
        this.cursor = in.readInt();
        this.landowner = in.readLong();
        this.pokerCount = in.readInt();
        this.currentScene = in.readInt();
        this.maxScene = in.readInt();
        // A null players list written by writeTypedList comes back as null, not as an empty list.
        this.players = in.createTypedArrayList(StarePlayer.CREATOR);
    }

    public static final Creator<StareRoom> CREATOR = new Creator<StareRoom>() {
        @Override
        public StareRoom createFromParcel(Parcel source) {
            return new StareRoom(source);
        }

        @Override
        public StareRoom[] newArray(int size) {
            return new StareRoom[size];
        }
    };
}
