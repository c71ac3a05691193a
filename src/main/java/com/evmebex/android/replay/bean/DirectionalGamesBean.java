/*
 * Holds a god_id with a list of game entries and a list of activity entries, and moves all three
 * through a Parcel. The lists are parcelled element by element, through each element type's own
 * writeToParcel and CREATOR.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.replay.entity.DirectionalGamesEntity;
import com.evmebex.android.replay.entity.OrderActivityEntity;

import java.util.ArrayList;
import java.util.List;

public class DirectionalGamesBean implements Parcelable{

    public int god_id;
    public List<DirectionalGamesEntity> games;
    /**
     * act is declared as ArrayList, while games is only a List; after unparcelling, both are
     * ArrayLists because createTypedArrayList builds them.
     */
    public ArrayList<OrderActivityEntity> act;

    public ArrayList<OrderActivityEntity> getAct() {
        return act;
    }

    public List<DirectionalGamesEntity> getGames() {
        return games;
    }

    public int getGod_id() {
        return god_id;
    }

    public void setAct(ArrayList<OrderActivityEntity> act) {
        this.act = act;
    }

    public void setGames(List<DirectionalGamesEntity> games) {
        this.games = games;
    }

    public void setGod_id(int god_id) {
        this.god_id = god_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is god_id, then games, then act; the Parcel constructor reads them back
        // in the same order.
        dest.writeInt(this.god_id);
        dest.writeTypedList(this.games);
        dest.writeTypedList(this.act);
    }

    public DirectionalGamesBean() {
    }

    public DirectionalGamesBean(Parcel in) {
        this.god_id = in.readInt();
        // Each list uses its own element CREATOR; a list written as null is read back as null.
        this.games = in.createTypedArrayList(DirectionalGamesEntity.CREATOR);
        this.act = in.createTypedArrayList(OrderActivityEntity.CREATOR);
    }

    public static final Parcelable.Creator<DirectionalGamesBean> CREATOR = new Parcelable.Creator<DirectionalGamesBean>() {
        @Override
        public DirectionalGamesBean createFromParcel(Parcel source) {
            return new DirectionalGamesBean(source);
        }

        @Override
        public DirectionalGamesBean[] newArray(int size) {
            return new DirectionalGamesBean[size];
        }
    };
}
