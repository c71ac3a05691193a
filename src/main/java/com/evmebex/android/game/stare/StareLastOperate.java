/*
 * Records the latest operation at the table: an operation code, the uid that made it and, for play
 * moves, the deck that was played. It is built only from a Parcel, which reads the three fields in
 * the order writeToParcel writes them.
 */
package com.evmebex.android.game.stare;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 最后一次操作
 */

public class StareLastOperate implements Parcelable {
    //动作
//    操作操作对应值
//    0	放弃操作
//    1	叫1分
//    2	叫2分
//    3	叫3分
//    4	过牌（叫分过）
//    5	抢地主
//    6	加倍
    public int opCode;
    //    操作uid
    public long OpUid;
    //opcode为8时，playDeck有值
    public StarePokerDeck playDeck;

    public int getOpCode() {
        return opCode;
    }

    public void setOpCode(int opCode) {
        this.opCode = opCode;
    }

    public long getOpUid() {
        return OpUid;
    }

    /**
     * setOpUid assigns the capitalized field OpUid directly, because the parameter name differs
     * from it only in case.
     */
    public void setOpUid(long opUid) {
        OpUid = opUid;
    }

    public StarePokerDeck getPlayDeck() {
        return playDeck;
    }

    public void setPlayDeck(StarePokerDeck playDeck) {
        this.playDeck = playDeck;
    }

    public StareLastOperate(Parcel in) {
        opCode = in.readInt();
        OpUid = in.readLong();
        playDeck = in.readParcelable(StarePokerDeck.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.opCode);
        dest.writeLong(this.OpUid);
        // playDeck is written with writeParcelable, so a null deck for non-play codes is carried
        // through and read back as null.
        dest.writeParcelable(this.playDeck, flags);
    }


    public static final Parcelable.Creator<StareLastOperate> CREATOR = new Parcelable.Creator<StareLastOperate>() {
        @Override
        public StareLastOperate createFromParcel(Parcel source) {
            return new StareLastOperate(source);
        }

        @Override
        public StareLastOperate[] newArray(int size) {
            return new StareLastOperate[size];
        }
    };
}
