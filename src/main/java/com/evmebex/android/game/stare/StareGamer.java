/*
 * Carries one player's state for the table: member id, hand count, hand cards, current multiple,
 * last operation, and the warning and pokerLock flags. Hand cards travel as a typed list of
 * StarePokers and the last operation as a nested StareLastOperate, so a parceled StareGamer brings
 * its hand and last move along with it.
 */
package com.evmebex.android.game.stare;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 玩家必要信息
 */

public class StareGamer implements Parcelable {

    //    uid long 玩家会员id
    public long uid;
    //    pokerNum int 手牌数量
    public int pokerNum;
    //    myPoker []PokersModel 我的牌，非自己此处为空
    public List<StarePokers> myPokers;
    //    multiple int 当前倍数
    public int multiple;
    //    lastOperate DoModel 最后一次操作
    public StareLastOperate lastOperate;

    /**
     * warning and pokerLock are declared after these accessors, but they are written last in the
     * parcel, one byte each.
     */
    public boolean isWarning() {
        return warning;
    }

    public void setWarning(boolean warning) {
        this.warning = warning;
    }

    public boolean isPokerLock() {
        return pokerLock;
    }

    public void setPokerLock(boolean pokerLock) {
        this.pokerLock = pokerLock;
    }

    public boolean warning;
    public boolean pokerLock;

    public StareLastOperate getLastOperate() {
        return lastOperate;
    }

    public void setLastOperate(StareLastOperate lastOperate) {
        this.lastOperate = lastOperate;
    }

    /**
     * pokerNum is stored separately from myPokers, and nothing here keeps it equal to the list
     * size. This lets the hand count be known even when the list holds no cards.
     */
    public int getPokerNum() {
        return pokerNum;
    }

    public void setPokerNum(int pokerNum) {
        this.pokerNum = pokerNum;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public List<StarePokers> getMyPokers() {
        return myPokers;
    }

    public void setMyPokers(List<StarePokers> myPokers) {
        this.myPokers = myPokers;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeInt(this.pokerNum);
        // A null myPokers is written as a null marker and comes back as null, not as an empty
        // list.
        dest.writeTypedList(this.myPokers);
        dest.writeInt(this.multiple);
        dest.writeParcelable(this.lastOperate, flags);
        dest.writeByte(this.warning ? (byte) 1 : (byte) 0);
        dest.writeByte(this.pokerLock ? (byte) 1 : (byte) 0);
    }

    public StareGamer(Parcel in) {
        this.uid = in.readLong();
        this.pokerNum = in.readInt();
        this.myPokers = in.createTypedArrayList(StarePokers.CREATOR);
        this.multiple = in.readInt();
        // lastOperate may be null, and writeParcelable tags it with its class name so the reader
        // can tell the two cases apart.
        this.lastOperate = in.readParcelable(StareLastOperate.class.getClassLoader());
        this.warning = in.readByte() != 0;
        this.pokerLock = in.readByte() != 0;
    }

    public static final Creator<StareGamer> CREATOR = new Creator<StareGamer>() {
        @Override
        public StareGamer createFromParcel(Parcel source) {
            return new StareGamer(source);
        }

        @Override
        public StareGamer[] newArray(int size) {
            return new StareGamer[size];
        }
    };
}
