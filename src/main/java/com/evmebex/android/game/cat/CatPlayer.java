/*
 * Describes one player row and parcels it, so CatOver and CatQueuePlayer can carry lists of
 * players. The row holds user id, seat, state, party, type, name and icon, origin, score, display
 * state, a follow flag, a list of long ids, a result string and a colour. showState and color are
 * declared lower in the class, but writeToParcel fixes their places in the layout: showState sits
 * between score and isFollowed, and color comes last. The constructor reads the same fourteen
 * values in the same order, and CREATOR calls it.
 */
package com.evmebex.android.game.cat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CatPlayer implements Parcelable {

    public String uid;
    public int seat;
    public int state;
    public int partyId;
    public int type;
    public String userName;
    public String userIcon;
    public int from;
    public int score;
    /**
     * This is an int rather than a boolean and is parcelled with writeInt, so whatever value the
     * sender set survives unchanged.
     */
    public int isFollowed;
    public List<Long> with;
    public String result;

    public CatPlayer(Parcel in) {
        uid = in.readString();
        seat = in.readInt();
        state = in.readInt();
        partyId = in.readInt();
        type = in.readInt();
        userName = in.readString();
        userIcon = in.readString();
        from = in.readInt();
        score = in.readInt();
        // showState is read here, right after score, to match its write position, even though the
        // field is declared near the end of the class.
        showState = in.readInt();
        isFollowed = in.readInt();
        // readList fills the list passed in, so the list is created first. A null list from the
        // sender yields an empty list here rather than null.
        with = new ArrayList<>();
        in.readList(with, Long.class.getClassLoader());
        result = in.readString();
        // color is the last value in the layout, so new fields should be appended after it in both
        // the constructor and writeToParcel.
        color = in.readString();
    }

    public static final Creator<CatPlayer> CREATOR = new Creator<CatPlayer>() {
        @Override
        public CatPlayer createFromParcel(Parcel in) {
            return new CatPlayer(in);
        }

        @Override
        public CatPlayer[] newArray(int size) {
            return new CatPlayer[size];
        }
    };

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getSeat() {
        return seat;
    }

    public void setSeat(int seat) {
        this.seat = seat;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPartyId() {
        return partyId;
    }

    public void setPartyId(int partyId) {
        this.partyId = partyId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<Long> getWith() {
        return with;
    }

    public void setWith(List<Long> with) {
        this.with = with;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String color;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * showState is not included in this string.
     */
    @Override
    public String toString() {
        return "CatPlayer{" +
                "uid='" + uid + '\'' +
                ", seat=" + seat +
                ", state=" + state +
                ", partyId=" + partyId +
                ", type=" + type +
                ", userName='" + userName + '\'' +
                ", userIcon='" + userIcon + '\'' +
                ", from=" + from +
                ", score=" + score +
                ", isFollowed=" + isFollowed +
                ", with=" + with +
                ", result='" + result + '\'' +
                ", color='" + color + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeInt(seat);
        dest.writeInt(state);
        dest.writeInt(partyId);
        dest.writeInt(type);
        dest.writeString(userName);
        dest.writeString(userIcon);
        dest.writeInt(from);
        dest.writeInt(score);
        dest.writeInt(showState);
        dest.writeInt(isFollowed);
        // Written with per-element type tags, which is why the constructor supplies Long's class
        // loader to readList.
        dest.writeList(with);
        dest.writeString(result);
        dest.writeString(color);
    }

    public int getShowState() {
        return showState;
    }

    public void setShowState(int showState) {
        this.showState = showState;
    }

    public int showState ;

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }


}
