/*
 * Holds a snapshot of one game action and moves it across Android component boundaries as a
 * Parcelable. The snapshot covers rounds, action code and direction, the acting and target gamer,
 * the previous and played cards, a timeout, card extension data, and light and card counters.
 * Nested CatCard and CatCarExt objects are written with writeParcelable and read back with
 * readParcelable using their own class loaders, which lets the framework find their CREATORs. The
 * constructor and writeToParcel share one positional layout of fifteen values, and CREATOR builds
 * instances through that constructor.
 */
package com.evmebex.android.game.cat;

import android.os.Parcel;
import android.os.Parcelable;

public class CatAction implements Parcelable {
    public int preRound;
    public int curRound;
    public int actCode;
    public int actDirect;
    public int actionCount;
    public int currentGamer;
    public int toGamer;
    public CatCard lastCard;
    public CatCard playCard;

    public long timeoutAt;
    public CatCarExt cardExt;
    public int lightColor;
    public int totalCardNum;
    /**
     * The -1 applies only to field initialisation. The Parcel constructor overwrites it with
     * whatever the sender wrote, so an unparcelled copy carries the sender's value.
     */
    public int guiCardNum = -1;
    public int executor;

    /**
     * This field is not part of the parcel layout: it is neither written nor read. An instance
     * built from a parcel therefore holds 0 here whatever the sender had set.
     */
    public int lightPercent;

    /**
     * Reads must mirror writeToParcel position by position. timeoutAt is a long sitting between
     * two parcelables, so reading it as an int would shift every later value. readParcelable
     * returns null wherever the writer passed a null card or extension.
     */
    public CatAction(Parcel in) {
        preRound = in.readInt();
        curRound = in.readInt();
        actCode = in.readInt();
        actDirect = in.readInt();
        actionCount = in.readInt();
        currentGamer = in.readInt();
        toGamer = in.readInt();
        lastCard = in.readParcelable(CatCard.class.getClassLoader());
        playCard = in.readParcelable(CatCard.class.getClassLoader());
        timeoutAt = in.readLong();
        cardExt = in.readParcelable(CatCarExt.class.getClassLoader());
        lightColor = in.readInt();
        totalCardNum = in.readInt();
        guiCardNum = in.readInt();
        executor = in.readInt();
    }

    public static final Creator<CatAction> CREATOR = new Creator<CatAction>() {
        @Override
        public CatAction createFromParcel(Parcel in) {
            return new CatAction(in);
        }

        @Override
        public CatAction[] newArray(int size) {
            return new CatAction[size];
        }
    };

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

    public int getActCode() {
        return actCode;
    }

    public void setActCode(int actCode) {
        this.actCode = actCode;
    }

    public int getActDirect() {
        return actDirect;
    }

    public void setActDirect(int actDirect) {
        this.actDirect = actDirect;
    }

    public int getActionCount() {
        return actionCount;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public int getCurrentGamer() {
        return currentGamer;
    }

    public void setCurrentGamer(int currentGamer) {
        this.currentGamer = currentGamer;
    }

    public int getToGamer() {
        return toGamer;
    }

    public void setToGamer(int toGamer) {
        this.toGamer = toGamer;
    }

    public CatCard getLastCard() {
        return lastCard;
    }

    public void setLastCard(CatCard lastCard) {
        this.lastCard = lastCard;
    }

    public CatCard getPlayCard() {
        return playCard;
    }

    public void setPlayCard(CatCard playCard) {
        this.playCard = playCard;
    }

    public long getTimeoutAt() {
        return timeoutAt;
    }

    public void setTimeoutAt(long timeoutAt) {
        this.timeoutAt = timeoutAt;
    }

    public CatCarExt getCardExt() {
        return cardExt;
    }

    public void setCardExt(CatCarExt cardExt) {
        this.cardExt = cardExt;
    }

    public int getLightColor() {
        return lightColor;
    }

    public void setLightColor(int lightColor) {
        this.lightColor = lightColor;
    }

    public int getTotalCardNum() {
        return totalCardNum;
    }

    public void setTotalCardNum(int totalCardNum) {
        this.totalCardNum = totalCardNum;
    }

    public int getGuiCardNum() {
        return guiCardNum;
    }

    public void setGuiCardNum(int guiCardNum) {
        this.guiCardNum = guiCardNum;
    }

    public int getExecutor() {
        return executor;
    }

    public void setExecutor(int executor) {
        this.executor = executor;
    }

    public int getLightPercent() {
        return lightPercent;
    }

    public void setLightPercent(int lightPercent) {
        this.lightPercent = lightPercent;
    }

    /**
     * lightPercent is included here, so a freshly unparcelled instance logs 0 for it.
     */
    @Override
    public String toString() {
        return "CatAction{" +
                "preRound=" + preRound +
                ", curRound=" + curRound +
                ", actCode=" + actCode +
                ", actDirect=" + actDirect +
                ", actionCount=" + actionCount +
                ", currentGamer=" + currentGamer +
                ", toGamer=" + toGamer +
                ", lastCard=" + lastCard +
                ", playCard=" + playCard +
                ", timeoutAt=" + timeoutAt +
                ", cardExt=" + cardExt +
                ", lightColor=" + lightColor +
                ", totalCardNum=" + totalCardNum +
                ", guiCardNum=" + guiCardNum +
                ", executor=" + executor +
                ", lightPercent=" + lightPercent +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * New fields must be appended here and read at the same point in the constructor. The flags
     * are passed unchanged to the nested parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(preRound);
        dest.writeInt(curRound);
        dest.writeInt(actCode);
        dest.writeInt(actDirect);
        dest.writeInt(actionCount);
        dest.writeInt(currentGamer);
        dest.writeInt(toGamer);
        dest.writeParcelable(lastCard, flags);
        dest.writeParcelable(playCard, flags);
        dest.writeLong(timeoutAt);
        dest.writeParcelable(cardExt, flags);
        dest.writeInt(lightColor);
        dest.writeInt(totalCardNum);
        dest.writeInt(guiCardNum);
        dest.writeInt(executor);
    }
}
