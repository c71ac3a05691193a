/*
 * Models one bottom-menu item: a MenuType, display name, drawable icon, unread count, two
 * visibility values, and the game and play fields Gson fills from JSON. The list layer uses it
 * through SeatDiffCallback.DiffItem. isSame matches items by name, isUiContentSame decides whether
 * the shown content changed, and getChangePayload builds a Bundle for a partial refresh. equals
 * and hashCode also rest on name alone, so two entries with the same name count as one item in
 * sets, maps and diffs. Parcelable and clone let an item be passed between components and copied.
 */
package com.evmebex.chatroom.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.GameInfoEntity;

import app.widget.list.diff.SeatDiffCallback;

import java.util.Objects;

/**
 * 底部菜单实体，Type是枚举创建
 */
public class BottomMenuEntity implements SeatDiffCallback.DiffItem<BottomMenuEntity>, Parcelable, Cloneable {

    /**
     * SPEAKER 扩音器
     * PLAYER 音乐播放器
     * EAR 耳麦
     * TEAM_PK 组队游戏
     * PERSONAL_PK 个人游戏
     * MESSAGE 消息
     */
    public enum MenuType {
        /**
         * UNKNOWN is declared first, so it has ordinal 0. Parcels carry constants by name, not by
         * ordinal.
         */
        UNKNOWN,
        SPEAKER, EAR, PLAYER, TEAM_PK, PERSONAL_PK, MESSAGE, SEATHOTNUMBER,COMMON_VIDEO, APPOINTMENT_VIDEO,
        PLAY_GAME_DRAW, PLAY_GAME_UNDERCOVER, PLAY_GAME_INVERTED_CHALLENGE,
        Cat, SONG, APPOINTMENT, WEDDING, POKER, STARE, BIGBOSS, BOJO, PK, MUBER, SUDTOUCHME,WEREWOLF,CLEANSCREEN,CLOSESCREEN,COMPAREPK
    }

    /**
     * type is written to the Parcel by name and restored from it.
     */
    public MenuType type;
    /**
     * Gson reads either the playName or the gameName key into name and writes playName. name is
     * the identity key used by equals, hashCode and isSame.
     */
    @SerializedName(alternate = {"gameName"}, value = "playName")
    public String name;
    /**
     * A drawable resource id. It stays 0 unless the (type, name, icon) constructor or setIcon sets
     * it.
     */
    @DrawableRes
    public int icon;
    public int unReadCount;

    /**
     * Gson fills this from either the playId or the gameId key and writes it back as playId.
     */
    @SerializedName(alternate = {"gameId"}, value = "playId")
    public String gameId;
    /**
     * Holds an android.view.View visibility constant. The typed constructors set it to View.GONE,
     * while the no-arg constructor, which Gson also uses, leaves it at 0, which is View.VISIBLE.
     */
    public int pkVisibility;
    public int appointVisibility;
    public boolean isGameIng;
    public GameInfoEntity gameInfoEntity;
    /**
     * 游戏名称，后台用来判断的
     */
    @SerializedName(value = "gameService")
    public String service;
    /**
     * 游戏链接的打开方式
     */
    @SerializedName(value = "gameMethod")
    public String game_method;
    /**
     * 普通游戏名称
     */
    @SerializedName(value = "gameN")
    public String game_n;
    /**
     * 普通游戏链接
     */
    @SerializedName(value = "gameH")
    public String game_h;
    /**
     * 语音间游戏名字
     */
    @SerializedName(alternate = {"gameSN"}, value = "playImage")
    public String game_s_n;
    /**
     * 语音间游戏链接
     */
    @SerializedName(value = "gameSH")
    public String game_s_h;
    @SerializedName(value = "playStatus")
    public String playStatus;
    @SerializedName(value = "playUrl")
    public String playUrl;

    public boolean isNew;
    /**
     * transient keeps Gson from reading or writing newTag, yet it is still written to and read
     * from the Parcel.
     */
    public transient String newTag;
    /**
     * 提供给定制化UI用的模型
     */
    public transient int modelType;

    public BottomMenuEntity() {
    }

    /**
     * Used for game entries: icon is left at 0 and both visibility fields start as View.GONE.
     */
    public BottomMenuEntity(MenuType type, String name, GameInfoEntity gameInfoEntity) {
        this.type = type;
        this.name = name;
        this.gameInfoEntity = gameInfoEntity;
        pkVisibility = View.GONE;
        appointVisibility = View.GONE;
    }

    public BottomMenuEntity(MenuType type, String name, int icon) {
        this.type = type;
        this.name = name;
        this.icon = icon;
        pkVisibility = View.GONE;
        appointVisibility = View.GONE;
    }

    /**
     * Carries the game names, links, service and open method in one call. Like the other typed
     * constructors, it sets both visibility fields to View.GONE.
     */
    public BottomMenuEntity(MenuType type, String name, String game_n, String game_h, String game_s_n, String game_s_h, String service, String game_method) {
        this.type = type;
        this.name = name;
        this.game_n = game_n;
        this.game_h = game_h;
        this.game_s_n = game_s_n;
        this.game_s_h = game_s_h;
        this.service = service;
        this.game_method = game_method;
        pkVisibility = View.GONE;
        appointVisibility = View.GONE;
    }

    public MenuType getType() {
        return type;
    }

    public void setType(MenuType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public GameInfoEntity getGameInfoEntity() {
        return gameInfoEntity;
    }

    public void setGameInfoEntity(GameInfoEntity gameInfoEntity) {
        this.gameInfoEntity = gameInfoEntity;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getPkVisibility() {
        return pkVisibility;
    }

    public void setPkVisibility(int pkVisibility) {
        this.pkVisibility = pkVisibility;
    }

    public int getAppointVisibility() {
        return appointVisibility;
    }

    public void setAppointVisibility(int appointVisibility) {
        this.appointVisibility = appointVisibility;
    }

    public boolean isGameIng() {
        return isGameIng;
    }

    public void setGameIng(boolean gameIng) {
        isGameIng = gameIng;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getGame_method() {
        return game_method;
    }

    public void setGame_method(String game_method) {
        this.game_method = game_method;
    }

    public String getGame_n() {
        return game_n;
    }

    public void setGame_n(String game_n) {
        this.game_n = game_n;
    }

    public String getGame_h() {
        return game_h;
    }

    public void setGame_h(String game_h) {
        this.game_h = game_h;
    }

    public String getGame_s_n() {
        return game_s_n;
    }

    public void setGame_s_n(String game_s_n) {
        this.game_s_n = game_s_n;
    }

    public String getGame_s_h() {
        return game_s_h;
    }

    public void setGame_s_h(String game_s_h) {
        this.game_s_h = game_s_h;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getNewTag() {
        return newTag;
    }

    public void setNewTag(String newTag) {
        this.newTag = newTag;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class check rather than instanceof, so a subclass instance never equals a
        // BottomMenuEntity.
        if (o == null || BottomMenuEntity.class != o.getClass()) return false;
        // Only name decides equality, and this.name must be non-null here. If the other entry's
        // name is null, the result is false.
        return this.name.equals(((BottomMenuEntity) o).name);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null name. Hashing the same single field that equals uses
        // keeps equal entries in the same bucket.
        return Objects.hashCode(name);
    }

    @Override
    public boolean isUiContentSame(BottomMenuEntity newItem) {
        // Compares the fields that feed the menu UI: primitives are boxed for Objects.equals, and
        // gameInfoEntity uses its own equals. gameId, playUrl, playStatus, isNew and newTag are
        // not compared, so a change in only those fields reports the content as the same.
        return Objects.equals(type, newItem.type)
                && Objects.equals(name, newItem.name)
                && Objects.equals(icon, newItem.icon)
                && Objects.equals(unReadCount, newItem.unReadCount)
                && Objects.equals(pkVisibility, newItem.pkVisibility)
                && Objects.equals(appointVisibility, newItem.appointVisibility)
                && Objects.equals(isGameIng, newItem.isGameIng)
                && Objects.equals(gameInfoEntity, newItem.gameInfoEntity)
                && Objects.equals(service, newItem.service)
                && Objects.equals(game_method, newItem.game_method)
                && Objects.equals(game_n, newItem.game_n)
                && Objects.equals(game_h, newItem.game_h)
                && Objects.equals(game_s_n, newItem.game_s_n)
                && Objects.equals(game_s_h, newItem.game_s_h);
    }

    // 返回true意味着比较的是同一个item对象，只是内容有所改变。
    @Override
    public boolean isSame(BottomMenuEntity newItem) {
        // Uses the same identity rule as equals: two items are the same slot when their names
        // match, and this.name must be non-null.
        return name.equals(newItem.name);
    }

    // 返回null意味着Item的内容未改变，不为null意味着要进行局部Item刷新
    @Override
    public Object getChangePayload(BottomMenuEntity newItem) {
        // Only the keys name, icon, pkVisibility and unReadCount can appear. For example, if only
        // unReadCount differs (3 versus 5), the Bundle holds just the unReadCount key. If nothing
        // differs, the empty Bundle becomes null, which means no partial refresh.
        Bundle bundle = new Bundle();
        if (!name.equals(newItem.name)) {
            bundle.putString("name", name);
        }
        if (icon != newItem.icon) {
            bundle.putInt("icon", icon);
        }
        if (pkVisibility != newItem.pkVisibility) {
            bundle.putInt("pkVisibility", pkVisibility);
        }
        if (unReadCount != newItem.unReadCount) {
            bundle.putInt("unReadCount", unReadCount);
        }
        return bundle.size() == 0 ? null : bundle;
    }


    @NonNull
    @Override
    public BottomMenuEntity clone() {
        // Builds a fresh entity through the no-arg constructor and setters. gameInfoEntity is
        // shared by reference, not copied.
        BottomMenuEntity entity = new BottomMenuEntity();
        entity.setType(this.type);
        entity.setName(this.name);
        entity.setIcon(this.icon);
        entity.setUnReadCount(this.unReadCount);
        entity.setPkVisibility(this.pkVisibility);
        entity.setAppointVisibility(this.appointVisibility);
        entity.setGameIng(this.isGameIng);
        entity.setGameInfoEntity(this.gameInfoEntity);
        entity.setService(this.service);
        entity.setGame_method(this.game_method);
        entity.setGame_n(this.game_n);
        entity.setGame_h(this.game_h);
        entity.setGame_s_n(this.game_s_n);
        entity.setGame_s_h(this.game_s_h);
        return entity;
    }

    @Override
    public String toString() {
        return "BottomMenuEntity{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", icon=" + icon +
                ", unReadCount=" + unReadCount +
                ", pkVisibility=" + pkVisibility +
                ", appointVisibility=" + appointVisibility +
                ", isGameIng=" + isGameIng +
                ", gameInfoEntity=" + gameInfoEntity +
                ", service='" + service + '\'' +
                ", game_method='" + game_method + '\'' +
                ", game_n='" + game_n + '\'' +
                ", game_h='" + game_h + '\'' +
                ", game_s_n='" + game_s_n + '\'' +
                ", game_s_h='" + game_s_h + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format, and the Parcel constructor must read the same
        // sequence. Each boolean goes as one byte (1 for true, 0 for false), and modelType is not
        // written.
        dest.writeInt(this.icon);
        dest.writeInt(this.unReadCount);
        dest.writeInt(this.pkVisibility);
        dest.writeInt(this.appointVisibility);
        dest.writeByte(this.isGameIng ? (byte) 1 : (byte) 0);
        // writeParcelable also records the class name, which the constructor resolves with
        // GameInfoEntity's class loader; a null value is allowed.
        dest.writeParcelable(this.gameInfoEntity, flags);
        dest.writeString(this.service);
        dest.writeString(this.game_method);
        dest.writeString(this.game_n);
        dest.writeString(this.game_h);
        dest.writeString(this.game_s_n);
        dest.writeString(this.game_s_h);
        dest.writeString(this.name);
        dest.writeString(this.gameId);
        dest.writeString(this.playUrl);
        dest.writeString(this.playStatus);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeString(this.newTag);
        // type goes last as its enum name, or as null when it is missing, so reordering MenuType
        // constants does not change what a parcel means.
        dest.writeString(this.type == null ? null : this.type.name());

    }

    /**
     * This reads in exactly the order writeToParcel writes.
     */
    public BottomMenuEntity(Parcel in) {
        this.icon = in.readInt();
        this.unReadCount = in.readInt();
        this.pkVisibility = in.readInt();
        this.appointVisibility = in.readInt();
        this.isGameIng = in.readByte() != 0;
        this.gameInfoEntity = in.readParcelable(GameInfoEntity.class.getClassLoader());
        this.service = in.readString();
        this.game_method = in.readString();
        this.game_n = in.readString();
        this.game_h = in.readString();
        this.game_s_n = in.readString();
        this.game_s_h = in.readString();
        this.name = in.readString();
        this.gameId = in.readString();
        this.playUrl = in.readString();
        this.playStatus = in.readString();
        this.isNew = in.readByte() != 0;
        this.newTag = in.readString();
        // Reverses the name encoding: null stays null, and any other string is mapped with
        // valueOf. valueOf throws IllegalArgumentException for a name that MenuType no longer has.
        String typeName = in.readString();
        this.type = typeName == null ? null : MenuType.valueOf(typeName);
    }

    /**
     * Lets Parcel and Bundle rebuild entities, including the lists written by
     * BottomMenuGroup.writeToParcel and getChangePayload, through the Parcel constructor.
     */
    public static final Parcelable.Creator<BottomMenuEntity> CREATOR = new Parcelable.Creator<BottomMenuEntity>() {
        @Override
        public BottomMenuEntity createFromParcel(Parcel source) {
            return new BottomMenuEntity(source);
        }

        @Override
        public BottomMenuEntity[] newArray(int size) {
            return new BottomMenuEntity[size];
        }
    };

}
