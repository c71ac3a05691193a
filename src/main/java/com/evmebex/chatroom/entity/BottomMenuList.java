/*
 * Carries the bottom-menu payload parsed from JSON. It holds whether play is enabled, with its
 * error text and gaming id, a list of MenuFunc entries, and two lists of GameInfoEntity mapped
 * from the menuPlays and menuGames keys. The outer class and its nested MenuFunc each parcel their
 * fields by hand, and each Parcel constructor must read in its writer's order. The outer
 * constructor rebuilds the lists through MenuFunc.CREATOR and GameInfoEntity.CREATOR.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.GameInfoEntity;

import java.util.List;

public class BottomMenuList implements Parcelable {

    public boolean playStatus;//玩法状态,true表示开启
    public String playStatusErrMsg;
    public String gamingId;

    /**
     * The annotation pins the JSON key to menuFuncs, so renaming the field does not change
     * parsing.
     */
    @SerializedName("menuFuncs")
    public List<MenuFunc> menuFuncs;//功能列表
    @SerializedName(value = "menuPlays")
    public List<GameInfoEntity> menu_plays;//可玩游戏主列表
    @SerializedName(value = "menuGames")
    public List<GameInfoEntity> menu_games;//可玩游戏扩展列表

    public List<MenuFunc> getMenuFuncs() {
        return menuFuncs;
    }

    public void setMenuFuncs(List<MenuFunc> menuFuncs) {
        this.menuFuncs = menuFuncs;
    }

    public List<GameInfoEntity> getMenu_plays() {
        return menu_plays;
    }

    public void setMenu_plays(List<GameInfoEntity> menu_plays) {
        this.menu_plays = menu_plays;
    }

    public List<GameInfoEntity> getMenu_games() {
        return menu_games;
    }

    public void setMenu_games(List<GameInfoEntity> menu_games) {
        this.menu_games = menu_games;
    }

    public boolean isPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(boolean playStatus) {
        this.playStatus = playStatus;
    }

    public String getPlayStatusErrMsg() {
        return playStatusErrMsg;
    }

    public void setPlayStatusErrMsg(String playStatusErrMsg) {
        this.playStatusErrMsg = playStatusErrMsg;
    }

    public String getGamingId() {
        return gamingId;
    }

    public void setGamingId(String gamingId) {
        this.gamingId = gamingId;
    }

    @Override
    public String toString() {
        return "BottomMenuList{" +
                "menuFuncs=" + menuFuncs +
                ", menu_plays=" + menu_plays +
                ", menu_games=" + menu_games +
                ", playStatus=" + playStatus +
                ", gamingId='" + gamingId + '\'' +
                ", playStatusErrMsg='" + playStatusErrMsg + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lists go first, then the boolean as one byte, then gamingId and playStatusErrMsg.
        // This differs from the toString order; only the constructor below must match it. A null
        // list comes back as null.
        dest.writeTypedList(this.menuFuncs);
        dest.writeTypedList(this.menu_plays);
        dest.writeTypedList(this.menu_games);
        dest.writeByte(this.playStatus ? (byte) 1 : (byte) 0);
        dest.writeString(this.gamingId);
        dest.writeString(this.playStatusErrMsg);
    }

    public BottomMenuList(Parcel in) {
        this.menuFuncs = in.createTypedArrayList(MenuFunc.CREATOR);
        this.menu_plays = in.createTypedArrayList(GameInfoEntity.CREATOR);
        this.menu_games = in.createTypedArrayList(GameInfoEntity.CREATOR);
        // Any non-zero byte reads as true, which matches the 1 or 0 written above.
        this.playStatus = in.readByte() != 0;
        this.gamingId = in.readString();
        this.playStatusErrMsg = in.readString();
    }

    public static final Parcelable.Creator<BottomMenuList> CREATOR = new Parcelable.Creator<BottomMenuList>() {
        @Override
        public BottomMenuList createFromParcel(Parcel source) {
            return new BottomMenuList(source);
        }

        @Override
        public BottomMenuList[] newArray(int size) {
            return new BottomMenuList[size];
        }
    };


    /**
     * One menu function entry. Its only constructor takes a Parcel, and its parcel order is id,
     * name, status, btn_url, isNew.
     */
    public static class MenuFunc implements Parcelable{

        public int id;
        public int status;
        public String name;
        public boolean isNew;
        public String btn_url;

        /**
         * Reads in exactly writeToParcel's order. Reading status before name would read an int
         * from the string slot and shift every later field.
         */
        public MenuFunc(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.status = in.readInt();
            this.btn_url = in.readString();
            this.isNew = in.readByte() != 0;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public boolean isNew() {
            return isNew;
        }

        public void setNew(boolean aNew) {
            isNew = aNew;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBtn_url() {
            return btn_url;
        }

        public void setBtn_url(String btn_url) {
            this.btn_url = btn_url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.status);
            dest.writeString(this.btn_url);
            dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        }


        public static final Parcelable.Creator<MenuFunc> CREATOR = new Parcelable.Creator<MenuFunc>() {
            @Override
            public MenuFunc createFromParcel(Parcel source) {
                return new MenuFunc(source);
            }

            @Override
            public MenuFunc[] newArray(int size) {
                return new MenuFunc[size];
            }
        };

    }


}
