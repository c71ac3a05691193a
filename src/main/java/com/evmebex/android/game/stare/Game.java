/*
 * Holds four int values for a hand (mode, multiple, score and the encoded scene number) and
 * parcels them as four ints in declaration order. Nothing in this class splits scene into its
 * digits; it is stored and copied as one whole int.
 */
package com.evmebex.android.game.stare;

import android.os.Parcel;
import android.os.Parcelable;

public class Game implements Parcelable{
    public int mode;//游戏模式 0-常规场，1-记分场
    public int multiple;//就是siteBox的倍数
    public int score;//就是siteBox的积分
    /**
     * Parceled as a single int, so whatever digit layout a caller builds is kept exactly as is
     * through writeToParcel and the constructor.
     */
    public int scene;//本手牌盘面，数字位对应为 十万千百十个，圈当前-1，0-空，1-单张，2-对，3-连对，4-飞机，5-顺子

    /**
     * Reads the four ints in the same order writeToParcel writes them. Swapping any two would
     * exchange their values silently.
     */
    public Game(Parcel in) {
        mode = in.readInt();
        multiple = in.readInt();
        score = in.readInt();
        scene = in.readInt();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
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

    @Override
    public String toString() {
        return "Game{" +
                "mode=" + mode +
                ", multiple=" + multiple +
                ", score=" + score +
                ", scene=" + scene +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode);
        dest.writeInt(multiple);
        dest.writeInt(score);
        dest.writeInt(scene);
    }

    /**
     * The framework calls this to rebuild a Game. It only forwards the Parcel to the constructor.
     */
    public static final Creator<Game> CREATOR = new Creator<Game>() {
        @Override
        public Game createFromParcel(Parcel in) {
            return new Game(in);
        }

        @Override
        public Game[] newArray(int size) {
            return new Game[size];
        }
    };
}
