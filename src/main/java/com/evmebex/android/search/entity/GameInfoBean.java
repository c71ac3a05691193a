/*
 * Wraps one GameEntity for parcelling and for Gson, which fills gameInfo from the JSON key
 * "gameinfo".
 */
package com.evmebex.android.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.gamearea.entity.GameEntity;

public class GameInfoBean implements Parcelable {
    /**
     * The annotation only affects Gson's field naming. Renaming the Java field keeps the JSON
     * mapping, while changing the string breaks it.
     */
    @SerializedName("gameinfo")
    public GameEntity gameInfo;

    public GameInfoBean() {
    }

    public GameEntity getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameEntity gameInfo) {
        this.gameInfo = gameInfo;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.gameInfo, flags);
    }

    public GameInfoBean(Parcel in) {
        // Reads back what writeToParcel wrote with writeParcelable; a null gameInfo comes back as
        // null.
        this.gameInfo = in.readParcelable(GameEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<GameInfoBean> CREATOR = new Parcelable.Creator<GameInfoBean>() {
        @Override
        public GameInfoBean createFromParcel(Parcel source) {
            return new GameInfoBean(source);
        }

        @Override
        public GameInfoBean[] newArray(int size) {
            return new GameInfoBean[size];
        }
    };
}
