/*
 * Carries a message with a toast text, the sender id, a sender role flag, a multiple, a win value,
 * a deck and a cover flag, and parcels it for use across Android components. The deck is written
 * with writeParcelable, which stores the concrete class name ahead of the deck's own fields. The
 * constructor then finds StarePokerDeck's CREATOR through the class loader it passes in. Reading
 * and writing follow one fixed field order.
 */
package com.evmebex.android.game.stare;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 表情
 */

public class StareActExpressData implements Parcelable{

    /**
     * "toastText": "",//toast 内容
     * "from": 10086,//发送者
     * "flag": 1,//发送者身份 1=发送人, 2=接受人
     * "multiple": 2,//本场比赛中的炸弹数量
     * "win": 2,
     * "playDeck": {}//玩家手牌,结构见表[table:playDeck],同push 埋底牌消息
     * "isCover": true，//是否盖牌
     */

    public String toastText;
    public long from;
    public int flag;
    public int multiple;
    public int win;
    public StarePokerDeck playDeck;
    public boolean isCover;

    /**
     * Field order is String, long, three ints, the parcelable deck, then a byte, and it must stay
     * identical to writeToParcel.
     */
    public StareActExpressData(Parcel in) {
        toastText = in.readString();
        from = in.readLong();
        flag = in.readInt();
        multiple = in.readInt();
        win = in.readInt();
        // StarePokerDeck's class loader is passed so the stored class name can be resolved. A deck
        // that was null when written comes back as null.
        playDeck = in.readParcelable(StarePokerDeck.class.getClassLoader());
        // isCover is read last because it is written last. Any nonzero byte reads as true.
        isCover = in.readByte() != 0;
    }

    public String getToastText() {
        return toastText;
    }

    public void setToastText(String toastText) {
        this.toastText = toastText;
    }

    public long getFrom() {
        return from;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public int getWin() {
        return win;
    }

    public void setWin(int win) {
        this.win = win;
    }

    public StarePokerDeck getPlayDeck() {
        return playDeck;
    }

    public void setPlayDeck(StarePokerDeck playDeck) {
        this.playDeck = playDeck;
    }

    public boolean isCover() {
        return isCover;
    }

    public void setCover(boolean cover) {
        isCover = cover;
    }

    @Override
    public String toString() {
        return "StareActExpressData{" +
                "toastText='" + toastText + '\'' +
                ", from=" + from +
                ", flag=" + flag +
                ", multiple=" + multiple +
                ", win=" + win +
                ", playDeck=" + playDeck +
                ", isCover=" + isCover +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toastText);
        dest.writeLong(from);
        dest.writeInt(flag);
        dest.writeInt(multiple);
        dest.writeInt(win);
        // writeParcelable records the deck's class name before its data, and writes only a null
        // marker when playDeck is null.
        dest.writeParcelable(playDeck, flags);
        dest.writeByte((byte) (isCover ? 1 : 0));
    }

    /**
     * Rebuilds instances for the framework by forwarding the Parcel to the constructor.
     */
    public static final Creator<StareActExpressData> CREATOR = new Creator<StareActExpressData>() {
        @Override
        public StareActExpressData createFromParcel(Parcel in) {
            return new StareActExpressData(in);
        }

        @Override
        public StareActExpressData[] newArray(int size) {
            return new StareActExpressData[size];
        }
    };
}
