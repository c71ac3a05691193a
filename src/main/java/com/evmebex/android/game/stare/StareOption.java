/*
 * Holds room settings as five ints: mode, player count, base score, delay-card count and the
 * multiple cap. It can be built empty and filled with setters, or rebuilt from a Parcel. The
 * parcel stores the ints in declaration order with no tags, so any change to the field list must
 * be made in writeToParcel and the Parcel constructor together.
 */
package com.evmebex.android.game.stare;

import android.os.Parcel;
import android.os.Parcelable;

public class StareOption implements Parcelable {
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    /**
     * The multiple cap is a plain int; this class does not clamp any StareGamer multiple against
     * it or compare the two.
     */
    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    //模式
    public int mode;
    //玩家
    public int playerCount;
    //底分
    public int score;
    //延时卡数量
    public int scene;
    //倍数上限
    public int multiple;

    @Override
    public String toString() {
        return "StareOption{" +
                "mode=" + mode +
                ", playerCount=" + playerCount +
                ", score=" + score +
                ", scene=" + scene +
                ", multiple=" + multiple +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each int is written raw, and nothing here checks ranges, so zero and negative values
        // pass through unchanged.
        dest.writeInt(this.mode);
        dest.writeInt(this.playerCount);
        dest.writeInt(this.score);
        dest.writeInt(this.scene);
        dest.writeInt(this.multiple);
    }

    public StareOption() {
    }

    public StareOption(Parcel in) {
        this.mode = in.readInt();
        this.playerCount = in.readInt();
        this.score = in.readInt();
        this.scene = in.readInt();
        this.multiple = in.readInt();
    }

    public static final Parcelable.Creator<StareOption> CREATOR = new Parcelable.Creator<StareOption>() {
        @Override
        public StareOption createFromParcel(Parcel source) {
            return new StareOption(source);
        }

        @Override
        public StareOption[] newArray(int size) {
            return new StareOption[size];
        }
    };
}
