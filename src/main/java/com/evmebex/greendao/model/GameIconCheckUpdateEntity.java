package com.evmebex.greendao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.green.dao.GameIconCheckUpdateEntityDao;

import app.dao.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * 游戏头像检查更新实体表
 */
public class GameIconCheckUpdateEntity implements Parcelable {

    public Long _id;
    public String five_checkUpdate_hash;    //五个之哈希码
    public List<GameIconEntity> five_checkUpdate_icon;//五个绑定游戏列表

    /**
     * _id is not part of the parcel, so a copy from a Parcel has a null _id and no session. The
     * list is restored from the parcel rather than loaded.
     */
    public GameIconCheckUpdateEntity(Parcel in) {
        this.five_checkUpdate_hash = in.readString();
        this.five_checkUpdate_icon = in.createTypedArrayList(GameIconEntity.CREATOR);
    }

    /**
     * Leaves the icon list null so getFive_checkUpdate_icon loads it lazily by _id.
     */
    public GameIconCheckUpdateEntity(Long _id, String five_checkUpdate_hash) {
        this._id = _id;
        this.five_checkUpdate_hash = five_checkUpdate_hash;
    }

    public GameIconCheckUpdateEntity() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getFive_checkUpdate_hash() {
        return this.five_checkUpdate_hash;
    }

    public void setFive_checkUpdate_hash(String five_checkUpdate_hash) {
        this.five_checkUpdate_hash = five_checkUpdate_hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: hash first, then the list. Writes the field
        // directly, so no database query runs, and a null list comes back as null.
        dest.writeString(this.five_checkUpdate_hash);
        dest.writeTypedList(this.five_checkUpdate_icon);
    }

    public static final Parcelable.Creator<GameIconCheckUpdateEntity> CREATOR = new Parcelable.Creator<GameIconCheckUpdateEntity>() {
        @Override
        public GameIconCheckUpdateEntity createFromParcel(Parcel source) {
            return new GameIconCheckUpdateEntity(source);
        }

        @Override
        public GameIconCheckUpdateEntity[] newArray(int size) {
            return new GameIconCheckUpdateEntity[size];
        }
    };

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<GameIconEntity> getFive_checkUpdate_icon() {
        // Loads the icons by this row's _id on first access. A detached entity with no list throws
        // rather than returning null.
        if (five_checkUpdate_icon == null) {
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<GameIconEntity> five_checkUpdate_iconNew = daoSession.getGameIconEntityDao()
                    ._queryGameIconCheckUpdateEntity_Five_checkUpdate_icon(_id);
            // The query runs outside the lock, so concurrent callers may both query. Only the
            // first assigned result is kept.
            synchronized (this) {
                if (five_checkUpdate_icon == null) {
                    five_checkUpdate_icon = five_checkUpdate_iconNew;
                }
            }
        }
        return five_checkUpdate_icon;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetFive_checkUpdate_icon() {
        // The next getter call queries again, which needs an attached session.
        five_checkUpdate_icon = null;
    }

    /** Used for active entity operations. */
    public transient GameIconCheckUpdateEntityDao myDao;

    public transient AppDaoSession daoSession;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null also clears myDao, so delete, refresh and update throw afterwards.
        myDao = daoSession != null ? daoSession.getGameIconCheckUpdateEntityDao() : null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
