/*
 * Carries a next-turn message: an int curGamer, a TipsDTO with a kind and a card list, and a
 * StareButton holding one style value. The outer class writes both nested objects with
 * writeParcelable, and its constructor resolves each one through the nested class's class loader.
 * Each nested class then parcels its own fields through its own constructor and writeToParcel
 * pair. The read order must mirror the write order at both levels.
 */
package com.evmebex.android.game.stare;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 下一个比赛轮次
 */

public class StareActNextData implements Parcelable{

    /**
     * "curGamer": 1234,  //当前应该出牌的用户id
     * "tips":{
     *      "kind": 1,
     *      "pos": [              //推荐打法，keyCode
     *
     *      ]
     * },
     * "button": {//按钮样式
     *      "styleType": 1,//1-显示"不要"和"出牌"，2-隐藏"不要"键
     * }
     */

    public int curGamer;
    public TipsDTO tips;
    public StareButton button;

    /**
     * Reads in the order int, tips, button, matching writeToParcel. tips and button come back null
     * if they were null when written.
     */
    public StareActNextData(Parcel in) {
        curGamer = in.readInt();
        tips = in.readParcelable(TipsDTO.class.getClassLoader());
        button = in.readParcelable(StareButton.class.getClassLoader());
    }

    public int getCurGamer() {
        return curGamer;
    }

    public void setCurGamer(int curGamer) {
        this.curGamer = curGamer;
    }

    public TipsDTO getTips() {
        return tips;
    }

    public void setTips(TipsDTO tips) {
        this.tips = tips;
    }

    public StareButton getButton() {
        return button;
    }

    public void setButton(StareButton button) {
        this.button = button;
    }

    @Override
    public String toString() {
        return "StareActNextData{" +
                "curGamer=" + curGamer +
                ", tips=" + tips +
                ", button=" + button +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(curGamer);
        // writeParcelable stores each nested object's class name with its data, which lets the
        // readParcelable calls in the constructor pick the right CREATOR.
        dest.writeParcelable(tips, flags);
        dest.writeParcelable(button, flags);
    }

    public static final Creator<StareActNextData> CREATOR = new Creator<StareActNextData>() {
        @Override
        public StareActNextData createFromParcel(Parcel in) {
            return new StareActNextData(in);
        }

        @Override
        public StareActNextData[] newArray(int size) {
            return new StareActNextData[size];
        }
    };

    /**
     * A suggestion made of an int kind and a list of StarePokers. kind is stored as given and
     * nothing here checks it against the cards.
     */
    public static class TipsDTO implements Parcelable {
        public int kind;
        public List<StarePokers> pokers;

        /**
         * Reads kind before the card list, the order writeToParcel uses. A list that was null when
         * written reads back as null.
         */
        public TipsDTO(Parcel in) {
            kind = in.readInt();
            pokers = in.createTypedArrayList(StarePokers.CREATOR);
        }

        public int getKind() {
            return kind;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }

        public List<StarePokers> getPokers() {
            return pokers;
        }

        public void setPokers(List<StarePokers> pokers) {
            this.pokers = pokers;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(kind);
            dest.writeTypedList(pokers);
        }

        /**
         * Lets readParcelable in the outer constructor rebuild tips once it has resolved this
         * class.
         */
        public static final Creator<TipsDTO> CREATOR = new Creator<TipsDTO>() {
            @Override
            public TipsDTO createFromParcel(Parcel in) {
                return new TipsDTO(in);
            }

            @Override
            public TipsDTO[] newArray(int size) {
                return new TipsDTO[size];
            }
        };
    }

    /**
     * Wraps a single int style value so that it can be parceled as its own object inside the outer
     * message.
     */
    public static class StareButton implements Parcelable{
        public int styleType;

        /**
         * The whole parcel payload is this one int, written by writeToParcel below.
         */
        public StareButton(Parcel in) {
            styleType = in.readInt();
        }

        public int getStyleType() {
            return styleType;
        }

        public void setStyleType(int styleType) {
            this.styleType = styleType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(styleType);
        }

        /**
         * Lets readParcelable in the outer constructor rebuild button.
         */
        public static final Creator<StareButton> CREATOR = new Creator<StareButton>() {
            @Override
            public StareButton createFromParcel(Parcel in) {
                return new StareButton(in);
            }

            @Override
            public StareButton[] newArray(int size) {
                return new StareButton[size];
            }
        };
    }
}
