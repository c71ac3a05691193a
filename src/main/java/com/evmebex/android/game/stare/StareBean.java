/*
 * Bundles the server room snapshot for the game: the room object, the list of players in the room
 * and the latest game action. It nests the other Parcelables of this package, so sending one
 * StareBean also carries the gamers, with their hands and last operations, and the action, with
 * its payload.
 */
package com.evmebex.android.game.stare;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 斗地主srv房间对象
 */
public class StareBean implements Parcelable {
    //房间对象
    public StareRoom gRoom;
    //房间玩家
    public List<StareGamer> gamers;
    //游戏动作
    public StareAction action;

    public StareRoom getgRoom() {
        return gRoom;
    }

    public void setgRoom(StareRoom gRoom) {
        this.gRoom = gRoom;
    }

    public List<StareGamer> getGamers() {
        return gamers;
    }

    public void setGamers(List<StareGamer> gamers) {
        this.gamers = gamers;
    }

    public StareAction getAction() {
        return action;
    }

    public void setAction(StareAction action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "StareBean{" +
                "gRoom=" + gRoom +
                ", gamers=" + gamers +
                ", action=" + action +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The room and the action are nullable and are written with their class names. The gamers
        // list is written as a typed list, so the read side needs StareGamer.CREATOR rather than a
        // class loader.
        dest.writeParcelable(this.gRoom, flags);
        dest.writeTypedList(this.gamers);
        dest.writeParcelable(this.action, flags);
    }

    public StareBean() {
    }

    public StareBean(Parcel in) {
        this.gRoom = in.readParcelable(StareRoom.class.getClassLoader());
        this.gamers = in.createTypedArrayList(StareGamer.CREATOR);
        this.action = in.readParcelable(StareAction.class.getClassLoader());
    }

    public static final Creator<StareBean> CREATOR = new Creator<StareBean>() {
        @Override
        public StareBean createFromParcel(Parcel source) {
            return new StareBean(source);
        }

        @Override
        public StareBean[] newArray(int size) {
            return new StareBean[size];
        }
    };
}
