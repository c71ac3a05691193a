package com.evmebex.greendao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.green.dao.GameIconFriendListEntityDao;

import app.dao.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * 游戏头像好友列表实体表
 */
public class GameIconFriendListEntity implements Parcelable {

    public Long _id;
    public String friend_list_hash;      //好友列表哈希码
    public List<GameIconEntity> friend_list_icon;  //好友列表绑定游戏列表

    /**
     * _id is not parceled, so a copy from a Parcel has a null _id and no session. The list is
     * restored from the parcel rather than loaded.
     */
    public GameIconFriendListEntity(Parcel in) {
        this.friend_list_hash = in.readString();
        this.friend_list_icon = in.createTypedArrayList(GameIconEntity.CREATOR);
    }

    /**
     * Leaves the icon list null so getFriend_list_icon loads it lazily by _id.
     */
    public GameIconFriendListEntity(Long _id, String friend_list_hash) {
        this._id = _id;
        this.friend_list_hash = friend_list_hash;
    }

    public GameIconFriendListEntity() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getFriend_list_hash() {
        return this.friend_list_hash;
    }

    public void setFriend_list_hash(String friend_list_hash) {
        this.friend_list_hash = friend_list_hash;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: hash first, then the list. Writes the field
        // directly, so no database query runs, and a null list comes back as null.
        dest.writeString(this.friend_list_hash);
        dest.writeTypedList(this.friend_list_icon);
    }

    public static final Parcelable.Creator<GameIconFriendListEntity> CREATOR = new Parcelable.Creator<GameIconFriendListEntity>() {
        @Override
        public GameIconFriendListEntity createFromParcel(Parcel source) {
            return new GameIconFriendListEntity(source);
        }

        @Override
        public GameIconFriendListEntity[] newArray(int size) {
            return new GameIconFriendListEntity[size];
        }
    };

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<GameIconEntity> getFriend_list_icon() {
        // Loads the icons by this row's _id on first access. A detached entity with no list throws
        // rather than returning null.
        if (friend_list_icon == null) {
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<GameIconEntity> friend_list_iconNew = daoSession.getGameIconEntityDao()
                    ._queryGameIconFriendListEntity_Friend_list_icon(_id);
            // The query runs outside the lock, so concurrent callers may both query. Only the
            // first assigned result is kept.
            synchronized (this) {
                if (friend_list_icon == null) {
                    friend_list_icon = friend_list_iconNew;
                }
            }
        }
        return friend_list_icon;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetFriend_list_icon() {
        // The next getter call queries again, which needs an attached session.
        friend_list_icon = null;
    }

    /** Used for active entity operations. */
    public transient GameIconFriendListEntityDao myDao;

    public transient AppDaoSession daoSession;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null also clears myDao, so delete, refresh and update throw afterwards.
        myDao = daoSession != null ? daoSession.getGameIconFriendListEntityDao() : null;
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
