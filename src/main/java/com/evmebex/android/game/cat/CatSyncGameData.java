/*
 * Carries a list of CatBean snapshots of a game room through an Android Parcel; the list is the
 * only field, so writeToParcel and the Parcel constructor must keep writing and reading just that
 * one typed list.
 */
package com.evmebex.android.game.cat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 游戏房间数据对象
 */

public class CatSyncGameData implements Parcelable {

    public List<CatBean> gameRoomSnapDatas;

    public CatSyncGameData(Parcel in) {
        // createTypedArrayList rebuilds each element with CatBean.CREATOR and returns null when a
        // null list was written, so callers of getGameRoomSnapDatas must allow for null.
        gameRoomSnapDatas = in.createTypedArrayList(CatBean.CREATOR);
    }

    public List<CatBean> getGameRoomSnapDatas() {
        return gameRoomSnapDatas;
    }

    public void setGameRoomSnapDatas(List<CatBean> gameRoomSnapDatas) {
        this.gameRoomSnapDatas = gameRoomSnapDatas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(gameRoomSnapDatas);
    }

    public static final Creator<CatSyncGameData> CREATOR = new Creator<CatSyncGameData>() {
        @Override
        public CatSyncGameData createFromParcel(Parcel in) {
            return new CatSyncGameData(in);
        }

        @Override
        public CatSyncGameData[] newArray(int size) {
            return new CatSyncGameData[size];
        }
    };
}
