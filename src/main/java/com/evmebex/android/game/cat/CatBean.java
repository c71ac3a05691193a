/*
 * Bundles one game state into a single Parcelable: the gamer list, the room and the current
 * action. writeToParcel writes the list, then the room, then the action. The constructor reads
 * them back in that order, relying on CatGamer.CREATOR and on the nested classes' own parcel code.
 */
package com.evmebex.android.game.cat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CatBean implements Parcelable {
    public List<CatGamer> gamers;
    public CatgRoom gRoom;
    public CatAction action;

    public CatBean(Parcel in) {
        // createTypedArrayList pairs with writeTypedList. A null list written by the sender comes
        // back as null, and an empty list comes back as an empty ArrayList.
        gamers = in.createTypedArrayList(CatGamer.CREATOR);
        gRoom = in.readParcelable(CatgRoom.class.getClassLoader());
        action = in.readParcelable(CatAction.class.getClassLoader());
    }

    public static final Creator<CatBean> CREATOR = new Creator<CatBean>() {
        @Override
        public CatBean createFromParcel(Parcel in) {
            return new CatBean(in);
        }

        @Override
        public CatBean[] newArray(int size) {
            return new CatBean[size];
        }
    };

    public List<CatGamer> getGamers() {
        return gamers;
    }

    public void setGamers(List<CatGamer> gamers) {
        this.gamers = gamers;
    }

    public CatgRoom getgRoom() {
        return gRoom;
    }

    public void setgRoom(CatgRoom gRoom) {
        this.gRoom = gRoom;
    }

    public CatAction getAction() {
        return action;
    }

    public void setAction(CatAction action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "CatBean{" +
                "gamers=" + gamers +
                ", gRoom=" + gRoom +
                ", action=" + action +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order (list, room, action) in step with the constructor. The room and action
        // use writeParcelable, which records their class so the reader's class loader can find
        // each CREATOR.
        dest.writeTypedList(gamers);
        dest.writeParcelable(gRoom, flags);
        dest.writeParcelable(action, flags);
    }
}
