/*
 * Holds the basic state of one game room and moves it through a Parcel field by field.
 * writeToParcel writes nine values in a fixed order, and the Parcel constructor reads them back in
 * that same order, ending with the typed list of CatPlayer. Any field that is added, removed or
 * reordered must change both methods together, or every later read gets the wrong value. The
 * fields are public and also exposed through plain getters and setters.
 */
package com.evmebex.android.game.cat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 游戏房间 基础信息
 */

public class CatgRoom implements Parcelable {
    public String gid;
    public String gName;          //游戏名称
    public int    gType;          //游戏类型
    public int    gModel;         //游戏版本
    public String owner; //群主
    public int    state; //游戏状态

    public int    actDirect; //当前轮回方向
    public int    totalCardNum; //游戏规则限定的总卡牌数量

    public List<CatPlayer> players; //当前房间所有玩家集合

    /**
     * The only constructor rebuilds a room from a Parcel; strings and ints carry no tags in the
     * stream, so a read out of order silently shifts every value after it.
     */
    public CatgRoom(Parcel in) {
        gid = in.readString();
        gName = in.readString();
        gType = in.readInt();
        gModel = in.readInt();
        owner = in.readString();
        state = in.readInt();
        actDirect = in.readInt();
        totalCardNum = in.readInt();
        // Read last because it is written last; it comes back as null if a null player list was
        // written.
        players = in.createTypedArrayList(CatPlayer.CREATOR);
    }

    public int getActDirect() {
        return actDirect;
    }

    public String getGid() {
        return gid;
    }

    public String getOwner() {
        return owner;
    }

    public List<CatPlayer> getPlayers() {
        return players;
    }

    public int getState() {
        return state;
    }

    public int getTotalCardNum() {
        return totalCardNum;
    }

    public int getgModel() {
        return gModel;
    }

    public String getgName() {
        return gName;
    }

    public int getgType() {
        return gType;
    }

    public void setActDirect(int actDirect) {
        this.actDirect = actDirect;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPlayers(List<CatPlayer> players) {
        this.players = players;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotalCardNum(int totalCardNum) {
        this.totalCardNum = totalCardNum;
    }

    public void setgModel(int gModel) {
        this.gModel = gModel;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    public void setgType(int gType) {
        this.gType = gType;
    }

    public static final Creator<CatgRoom> CREATOR = new Creator<CatgRoom>() {
        @Override
        public CatgRoom createFromParcel(Parcel source) {
            return new CatgRoom(source);
        }

        @Override
        public CatgRoom[] newArray(int size) {
            return new CatgRoom[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gid);
        dest.writeString(gName);
        dest.writeInt(gType);
        dest.writeInt(gModel);
        dest.writeString(owner);
        dest.writeInt(state);
        dest.writeInt(actDirect);
        dest.writeInt(totalCardNum);
        // Each player is written with its own writeToParcel and without a class name, so the
        // reader has to supply CatPlayer.CREATOR.
        dest.writeTypedList(players);
    }

    @Override
    public String toString() {
        // players is rendered through the List's toString, which calls toString on each CatPlayer
        // in turn.
        return "CatgRoom{" +
                "gid='" + gid + '\'' +
                ", gName='" + gName + '\'' +
                ", gType=" + gType +
                ", gModel=" + gModel +
                ", owner='" + owner + '\'' +
                ", state=" + state +
                ", actDirect=" + actDirect +
                ", totalCardNum=" + totalCardNum +
                ", players=" + players +
                '}';
    }
}
