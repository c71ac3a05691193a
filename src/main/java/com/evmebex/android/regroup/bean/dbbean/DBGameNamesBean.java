package com.evmebex.android.regroup.bean.dbbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.green.dao.DBGameNamesBeanDao;

import app.dao.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * Parcelable entity with DAO support. Its game_name_icon list is a to-many relation loaded lazily
 * through daoSession.
 */
public class DBGameNamesBean implements Parcelable{

    public Long _id;
    public String game_name_hash;
    public List<DBGameNameBean> game_name_icon;
    public DBGameNamesBean(Long _id, String game_name_hash) {
        this._id = _id;
        this.game_name_hash = game_name_hash;
    }

    public DBGameNamesBean() {
    }

    /**
     * readValue lets a null _id come back as null. The list comes back null if it was null when
     * written.
     */
    public DBGameNamesBean(Parcel in) {
        _id = (Long) in.readValue(Long.class.getClassLoader());
        game_name_hash = in.readString();
        game_name_icon = in.createTypedArrayList(DBGameNameBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag with the value, which is what lets _id be null.
        dest.writeValue(_id);
        dest.writeString(game_name_hash);
        // Writes only the list that is already loaded. daoSession is transient and not written, so
        // on a copy where the list is null, getGame_name_icon throws DaoException.
        dest.writeTypedList(game_name_icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DBGameNamesBean> CREATOR = new Creator<DBGameNamesBean>() {
        @Override
        public DBGameNamesBean createFromParcel(Parcel in) {
            return new DBGameNamesBean(in);
        }

        @Override
        public DBGameNamesBean[] newArray(int size) {
            return new DBGameNamesBean[size];
        }
    };

    public String getGame_name_hash() {
        return game_name_hash;
    }

    public Long get_id() {
        return _id;
    }

    public void setGame_name_hash(String game_name_hash) {
        this.game_name_hash = game_name_hash;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
    /** Used to resolve relations */
    public transient AppDaoSession daoSession;
    /** Used for active entity operations. */
    public transient DBGameNamesBeanDao myDao;
    /** Attaches the entity to a DAO session. */
    public void __setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
        // Without a session, myDao stays null and delete, refresh and update throw DaoException.
        myDao = daoSession != null ? daoSession.getDBGameNamesBeanDao() : null;
    }
    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<DBGameNameBean> getGame_name_icon() {
        if (game_name_icon == null) {
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both query. The re-check below
            // keeps only the first result.
            List<DBGameNameBean> game_name_iconNew = daoSession.getDBGameNameBeanDao()
                    ._queryDBGameNamesBean_Game_name_icon(_id);
            synchronized (this) {
                if (game_name_icon == null) {
                    game_name_icon = game_name_iconNew;
                }
            }
        }
        return game_name_icon;
    }
    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetGame_name_icon() {
        game_name_icon = null;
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
