/*
 * Deprecated Parcelable record of one account binding. It holds owner and record ids plus the
 * bound avatar, description, game, hero, type, name, realm and region, and a binding record id.
 * Fields are public and also have getters and setters, and an eleven-argument constructor fills
 * all of them at once. Parceling covers only nine of the eleven fields: writeToParcel writes them,
 * and the Parcel constructor that CREATOR calls reads them back in the same order.
 */
package com.evmebex.android.core.parse.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
/**
 * 账号绑定记录
 * */
public class BindRecord implements Parcelable {

    /**主键*/
    public String id;
    /**用户ID*/
    public String user_id;
    /**绑定头像*/
    public String avatar;
    /**绑定说明*/
    public String description;
    /**游戏ID*/
    public String gameId;
    /**绑定英雄*/
    public String heroId;
    /**绑定类型*/
    public String type;
    /**绑定昵称*/
    public String name;
    /**绑定大区*/
    public String realmId;
    /**绑定区服*/
    public String regionId;
    /**绑定记录ID*/
    public String userBindId;

    public BindRecord() {
    }

    /**
     * Static accessor that returns the same CREATOR instance the framework finds through the
     * field.
     */
    public static Parcelable.Creator<BindRecord> getCREATOR() {
        return CREATOR;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getHeroId() {
        return heroId;
    }

    public void setHeroId(String heroId) {
        this.heroId = heroId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getUserBindId() {
        return userBindId;
    }

    public void setUserBindId(String userBindId) {
        this.userBindId = userBindId;
    }

    /**
     * Arguments follow field declaration order, from id to userBindId, and are stored as given
     * with no null checks.
     */
    public BindRecord(String id, String user_id, String avatar, String description, String gameId, String heroId, String type, String name, String realmId, String regionId, String userBindId) {
        this.id = id;
        this.user_id = user_id;
        this.avatar = avatar;
        this.description = description;
        this.gameId = gameId;
        this.heroId = heroId;
        this.type = type;
        this.name = name;
        this.realmId = realmId;
        this.regionId = regionId;
        this.userBindId = userBindId;
    }

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    /**保存对象到Parcel中*/
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id and user_id are not written, so a BindRecord read back from a parcel has both null
        // even if the sender set them.
        dest.writeString(avatar);
        dest.writeString(description);
        dest.writeString(gameId);
        dest.writeString(heroId);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(realmId);
        dest.writeString(regionId);
        dest.writeString(userBindId);
    }

    /**从Parcel中读取数据*/
    public BindRecord(Parcel source){
        // Reads the nine strings in the exact order writeToParcel wrote them, from avatar to
        // userBindId. Adding or moving a field means changing both methods together.
        avatar = source.readString();
        description = source.readString();
        gameId = source.readString();
        heroId = source.readString();
        type = source.readString();
        name = source.readString();
        realmId = source.readString();
        regionId = source.readString();
        userBindId = source.readString();
    }
    /**
     * The framework looks up this public static CREATOR field by name to unparcel BindRecord
     * instances, and createFromParcel passes the parcel to the Parcel constructor.
     */
    public static final Parcelable.Creator<BindRecord> CREATOR = new Creator<BindRecord>() {
        @Override
        public BindRecord[] newArray(int size) {
            return new BindRecord[size];
        }

        @Override
        public BindRecord createFromParcel(Parcel source) {
            return new BindRecord(source);
        }
    };
}
