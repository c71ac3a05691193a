/*
 * Describes one room action after it has happened: the previous and current round numbers, an
 * action code, the payload for that action and a deadline. The payload is a StareActionData with
 * one slot per kind of action, nested in the parcel with writeParcelable. A no-argument
 * constructor lets callers build an empty instance and fill it with setters.
 */
package com.evmebex.android.game.stare;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房间动作动过后的操作信息
 */
public class StareAction implements Parcelable {

    public int preRound;

    public int getPreRound() {
        return preRound;
    }

    public void setPreRound(int preRound) {
        this.preRound = preRound;
    }

    public int getCurRound() {
        return curRound;
    }

    public void setCurRound(int curRound) {
        this.curRound = curRound;
    }

    //当前回合
    public int curRound;
    //动作代码
    //1 该谁
    //2 发牌
    //3 叫分
    //4 抢地主
    //5 选牌（明牌）
    //6 加倍（明牌）
    //7 出牌
    //8 结束
    //9 特殊
    public int actCode;

    public int getActCode() {
        return actCode;
    }

    public void setActCode(int actCode) {
        this.actCode = actCode;
    }

    public StareActionData getActionData() {
        return actionData;
    }

    public void setActionData(StareActionData actionData) {
        this.actionData = actionData;
    }


    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    /**
     * deadline is a long that is sent through unchanged; nothing in this class checks it against a
     * clock.
     */
    public long deadline;
    //实际对应数据
    public StareActionData actionData;

    @Override
    public String toString() {
        return "StareAction{" +
                "preRound=" + preRound +
                ", curRound=" + curRound +
                ", actCode=" + actCode +
                ", actionData=" + actionData +
                ", deadline=" + deadline +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.preRound);
        dest.writeInt(this.curRound);
        dest.writeInt(this.actCode);
        // writeParcelable writes the payload's class name before its content, so a null actionData
        // survives the round trip. The reader must therefore use a class loader that can find
        // StareActionData.
        dest.writeParcelable(this.actionData, flags);
        dest.writeLong(this.deadline);
    }

    public StareAction() {
    }

    /**
     * Fields are read in exactly the order writeToParcel wrote them. A mismatch would shift every
     * later value; for example, deadline would be read from bytes that belong to the payload.
     */
    public StareAction(Parcel in) {
        this.preRound = in.readInt();
        this.curRound = in.readInt();
        this.actCode = in.readInt();
        this.actionData = in.readParcelable(StareActionData.class.getClassLoader());
        this.deadline = in.readLong();
    }

    public static final Parcelable.Creator<StareAction> CREATOR = new Parcelable.Creator<StareAction>() {
        @Override
        public StareAction createFromParcel(Parcel source) {
            return new StareAction(source);
        }

        @Override
        public StareAction[] newArray(int size) {
            return new StareAction[size];
        }
    };
}
