package com.evmebex.greendao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.green.dao.GameIconProfileBindListEntityDao;

import app.dao.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * 游戏头像个人绑定列表实体表
 */
public class GameIconProfileBindListEntity implements Parcelable {
    public Long _id;
    public String profile_bindlist_hash;    //个人绑定列表哈希码
    public List<GameIconEntity> profile_bindlist_icon; //个人绑定列表游戏列表

    /**
     * _id is not parceled, so a copy from a Parcel has a null _id and no session. The list is
     * restored from the parcel rather than loaded.
     */
    public GameIconProfileBindListEntity(Parcel in) {
        this.profile_bindlist_hash = in.readString();
        this.profile_bindlist_icon = in.createTypedArrayList(GameIconEntity.CREATOR);
    }

    /**
     * Leaves the icon list null so getProfile_bindlist_icon loads it lazily by _id.
     */
    public GameIconProfileBindListEntity(Long _id, String profile_bindlist_hash) {
        this._id = _id;
        this.profile_bindlist_hash = profile_bindlist_hash;
    }

    public GameIconProfileBindListEntity() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getProfile_bindlist_hash() {
        return this.profile_bindlist_hash;
    }

    public void setProfile_bindlist_hash(String profile_bindlist_hash) {
        this.profile_bindlist_hash = profile_bindlist_hash;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: hash first, then the list. Writes the field
        // directly, so no database query runs, and a null list comes back as null.
        dest.writeString(this.profile_bindlist_hash);
        dest.writeTypedList(this.profile_bindlist_icon);
    }

    public static final Parcelable.Creator<GameIconProfileBindListEntity> CREATOR = new Parcelable.Creator<GameIconProfileBindListEntity>() {
        @Override
        public GameIconProfileBindListEntity createFromParcel(Parcel source) {
            return new GameIconProfileBindListEntity(source);
        }

        @Override
        public GameIconProfileBindListEntity[] newArray(int size) {
            return new GameIconProfileBindListEntity[size];
        }
    };

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<GameIconEntity> getProfile_bindlist_icon() {
        // Loads the icons by this row's _id on first access. A detached entity with no list throws
        // rather than returning null.
        if (profile_bindlist_icon == null) {
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<GameIconEntity> profile_bindlist_iconNew = daoSession.getGameIconEntityDao()
                    ._queryGameIconProfileBindListEntity_Profile_bindlist_icon(_id);
            // The query runs outside the lock, so concurrent callers may both query. Only the
            // first assigned result is kept.
            synchronized (this) {
                if (profile_bindlist_icon == null) {
                    profile_bindlist_icon = profile_bindlist_iconNew;
                }
            }
        }
        return profile_bindlist_icon;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetProfile_bindlist_icon() {
        // The next getter call queries again, which needs an attached session.
        profile_bindlist_icon = null;
    }

    /** Used for active entity operations. */
    public transient GameIconProfileBindListEntityDao myDao;

    public transient AppDaoSession daoSession;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null also clears myDao, so delete, refresh and update throw afterwards.
        myDao = daoSession != null ? daoSession.getGameIconProfileBindListEntityDao() : null;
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
