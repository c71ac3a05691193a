/*
 * Holds one stored profile query list, a hash and its game icons, as a greenDAO entity that can
 * also travel in a Parcel. The icon list is a to-many relation. getProfile_query_icon loads it
 * through daoSession on first use and keeps it until resetProfile_query_icon clears it. For that
 * reason the session must be set through __setDaoSession before an unloaded list is read.
 */
package com.evmebex.greendao.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.dao.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 游戏头像个人查询列表实体表
 */
public class GameIconProfileQueryEntity implements Parcelable {

    public Long _id;
    public String profile_query_hash;    //个人查询列表哈希码
    public List<GameIconEntity> profile_query_icon; //个人查询列表游戏列表

    public GameIconProfileQueryEntity(Parcel in) {
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.profile_query_hash = in.readString();
        // Fields are read in the order writeToParcel wrote them. daoSession is not parcelled, so
        // if the list was null when written, reading it on this copy throws DaoException.
        this.profile_query_icon = in.createTypedArrayList(GameIconEntity.CREATOR);
    }

    public GameIconProfileQueryEntity(Long _id, String profile_query_hash) {
        this._id = _id;
        this.profile_query_hash = profile_query_hash;
    }

    public GameIconProfileQueryEntity() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getProfile_query_hash() {
        return this.profile_query_hash;
    }

    public void setProfile_query_hash(String profile_query_hash) {
        this.profile_query_hash = profile_query_hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this._id);
        dest.writeString(this.profile_query_hash);
        // Writes the field itself, not the getter, so an unloaded relation goes out as null
        // instead of triggering a query.
        dest.writeTypedList(this.profile_query_icon);
    }

    public static final Parcelable.Creator<GameIconProfileQueryEntity> CREATOR = new Parcelable.Creator<GameIconProfileQueryEntity>() {
        @Override
        public GameIconProfileQueryEntity createFromParcel(Parcel source) {
            return new GameIconProfileQueryEntity(source);
        }

        @Override
        public GameIconProfileQueryEntity[] newArray(int size) {
            return new GameIconProfileQueryEntity[size];
        }
    };

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<GameIconEntity> getProfile_query_icon() {
        if (profile_query_icon == null) {
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<GameIconEntity> profile_query_iconNew = daoSession.getGameIconEntityDao()
                    ._queryGameIconProfileQueryEntity_Profile_query_icon(_id);
            // The query runs outside the lock. If two threads load at once, the list stored first
            // is kept and the later result is dropped, so all callers see one list.
            synchronized (this) {
                if (profile_query_icon == null) {
                    profile_query_icon = profile_query_iconNew;
                }
            }
        }
        return profile_query_icon;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetProfile_query_icon() {
        profile_query_icon = null;
    }

    public transient AppDaoSession daoSession;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
