/*
 * Carries the extra state for a special game action: whose turn it is, the decks picked in the
 * card-counter selection stage, and the delay-card button flag, remaining count and selectable
 * scenes. Instances are built only from a Parcel through CREATOR, so writeToParcel and the Parcel
 * constructor must use the same field order for a round trip to work.
 */
package com.evmebex.android.game.stare;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 一些特殊动作需要的数据
 */
public class StareActSpecialData implements Parcelable {

    //当前轮谁
    public long curGamer;

    public long getCurGamer() {
        return curGamer;
    }

    public void setCurGamer(long curGamer) {
        this.curGamer = curGamer;
    }

    public List<StarePokerDeck> getSelectPokerDeck() {
        return selectPokerDeck;
    }

    public void setSelectPokerDeck(List<StarePokerDeck> selectPokerDeck) {
        this.selectPokerDeck = selectPokerDeck;
    }

    //记牌器选牌阶段所选牌
    public List<StarePokerDeck> selectPokerDeck;

    //是否显示延时按钮（选牌阶段使用）
    public boolean isShowDelaySceneButton;

    //剩余延时卡数量
    public int delayScene;
    //延时卡可供选择场景
    public List<Integer> delaySceneOptions;

    public List<Integer> getDelaySceneOptions() {
        return delaySceneOptions;
    }

    public void setDelaySceneOptions(List<Integer> delaySceneOptions) {
        this.delaySceneOptions = delaySceneOptions;
    }

    public void setDelayScene(int delayScene) {
        this.delayScene = delayScene;
    }

    public int getDelayScene() {

        return delayScene;
    }

    public boolean isShowDelaySceneButton() {
        return isShowDelaySceneButton;
    }

    public void setShowDelaySceneButton(boolean showDelaySceneButton) {
        isShowDelaySceneButton = showDelaySceneButton;
    }

    @Override
    public String toString() {
        // toString reports only curGamer and selectPokerDeck, so the three delay-card fields never
        // show up in log output.
        return "StareActSpecialData{" +
                "curGamer=" + curGamer +
                ", selectPokerDeck=" + selectPokerDeck +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is curGamer, delayScene, selectPokerDeck, the button flag, then
        // delaySceneOptions. This differs from declaration order, and it is the exact order the
        // Parcel constructor reads back.
        dest.writeLong(this.curGamer);
        dest.writeInt(this.delayScene);
        // writeTypedList records a null list as a null marker, so createTypedArrayList on the read
        // side restores it as null rather than as an empty list.
        dest.writeTypedList(this.selectPokerDeck);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isShowDelaySceneButton ? (byte) 1 : (byte) 0);
        dest.writeList(this.delaySceneOptions);
    }

    public StareActSpecialData(Parcel in) {
        this.curGamer = in.readLong();
        this.delayScene = in.readInt();
        this.selectPokerDeck = in.createTypedArrayList(StarePokerDeck.CREATOR);
        this.isShowDelaySceneButton = in.readByte() != 0;
        // readArrayList needs a class loader to rebuild the elements, and Integer's loader is
        // enough because writeList stores each Integer as a typed value.
        this.delaySceneOptions = in.readArrayList(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<StareActSpecialData> CREATOR = new Parcelable.Creator<StareActSpecialData>() {
        @Override
        public StareActSpecialData createFromParcel(Parcel source) {
            return new StareActSpecialData(source);
        }

        @Override
        public StareActSpecialData[] newArray(int size) {
            return new StareActSpecialData[size];
        }
    };
}
