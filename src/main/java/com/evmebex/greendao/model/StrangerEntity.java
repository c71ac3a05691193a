/*
 * Stores one stranger's profile row for the logged-in user, keyed by compositeKeys, with its game
 * icons as a lazily loaded to-many relation. setUserId keeps the key consistent: it reads the
 * logged-in user from AppMaster and rebuilds parentId and compositeKeys. The other setters and the
 * full constructor store values as given. getGame_icons queries by compositeKeys through
 * daoSession, so both the key and the session must be in place before an unloaded list is read.
 */
package com.evmebex.greendao.model;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.greendao.model.val.StringStrangerGameIcon;

import app.dao.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 陌生人实体表: a chat partner who is not a friend, keyed by compositeKeys (userId + "_" + the
 * logged-in user id, which is parentId).
 */
public class StrangerEntity {

    public String compositeKeys;
    public String userId;
    public String nickName;
    public String avatar;
    public String gouhao;
    public String update_time;
    public String tag;
    public long lastUpdateTime;
    public String parentId;
    public List<StringStrangerGameIcon> game_icons;

    /**
     * The full constructor stores compositeKeys and parentId as passed and does not rebuild them
     * from userId, so callers must pass a matching set.
     */
    public StrangerEntity(String compositeKeys, String userId, String nickName, String avatar, String gouhao, String update_time, String tag, long lastUpdateTime, String parentId) {
        this.compositeKeys = compositeKeys;
        this.userId = userId;
        this.nickName = nickName;
        this.avatar = avatar;
        this.gouhao = gouhao;
        this.update_time = update_time;
        this.tag = tag;
        this.lastUpdateTime = lastUpdateTime;
        this.parentId = parentId;
    }

    public StrangerEntity() {
    }

    public String getCompositeKeys() {
        return this.compositeKeys;
    }

    public void setCompositeKeys(String compositeKeys) {
        this.compositeKeys = compositeKeys;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Also sets parentId to the logged-in user and rebuilds compositeKeys: user "42" seen by "7"
     * gives "42_7".
     */
    public void setUserId(String userId) {
        this.userId = userId;
        this.parentId = AppMaster.getInstance().getUserId_2();
        this.compositeKeys = userId + "_" + parentId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGouhao() {
        return this.gouhao;
    }

    public void setGouhao(String gouhao) {
        this.gouhao = gouhao;
    }

    public String getUpdate_time() {
        return this.update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getParentId() {
        return this.parentId;
    }

    /**
     * setParentId alone leaves compositeKeys as it was; call setUserId or set both fields to keep
     * the key in step.
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<StringStrangerGameIcon> getGame_icons() {
        if (game_icons == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queries with compositeKeys, not userId, so changing the key after the list has
            // loaded leaves the old list in place until resetGame_icons.
            List<StringStrangerGameIcon> game_iconsNew = daoSession.getStringStrangerGameIconDao()._queryStrangerEntity_Game_icons(compositeKeys);
            synchronized (this) {
                if (game_icons == null) {
                    game_icons = game_iconsNew;
                }
            }
        }
        return game_icons;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetGame_icons() {
        // The next getGame_icons after this runs a new query, so an entity with no session will
        // then throw.
        game_icons = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** Used to resolve relations */
    public transient AppDaoSession daoSession;
}
