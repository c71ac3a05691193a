/*
 * Carries five strings describing a game pendant (id, name, image, jump URL and play status) so
 * they can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor are a matched pair. The constructor reads the strings back in exactly the order they
 * were written, and CREATOR is the hook the framework uses to call that constructor.
 */
package com.evmebex.android.game;

import android.os.Parcel;
import android.os.Parcelable;

public class GamePendantEntity implements Parcelable {
    public String gameID;
    public String gameName;
    public String gameImg;
    public String jumpUrl;
    public String playStatus;

    /**
     * This is the only constructor, so an instance can only be built from a parcel. Fields are
     * read by position: swapping two reads would silently put, for example, the game name into
     * gameID.
     */
    public GamePendantEntity(Parcel in) {
        gameID = in.readString();
        gameName = in.readString();
        gameImg = in.readString();
        jumpUrl = in.readString();
        playStatus = in.readString();
    }

    public String getGameID() {
        return gameID;
    }

    public String getGameImg() {
        return gameImg;
    }

    public String getGameName() {
        return gameName;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getPlayStatus() {
        return playStatus;
    }

    public void setGameID(String gameID) {
        this.gameID = gameID;
    }

    public void setGameImg(String gameImg) {
        this.gameImg = gameImg;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }

    @Override
    public String toString() {
        return "GamePendantEntity{" +
                "gameID='" + gameID + '\'' +
                ", gameName='" + gameName + '\'' +
                ", gameImg='" + gameImg + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", playStatus='" + playStatus + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order gameID, gameName, gameImg, jumpUrl, playStatus is the parcel layout. Any new
     * field must be written and read at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gameID);
        dest.writeString(this.gameName);
        dest.writeString(this.gameImg);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.playStatus);
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<GamePendantEntity> CREATOR = new Creator<GamePendantEntity>() {

        public GamePendantEntity createFromParcel(Parcel source) {
            return new GamePendantEntity(source);
        }

        public GamePendantEntity[] newArray(int size) {
            return new GamePendantEntity[size];
        }
    };
}
