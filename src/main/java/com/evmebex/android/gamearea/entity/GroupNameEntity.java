package com.evmebex.android.gamearea.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.green.dao.GroupNameEntityDao;
import com.evmebex.android.regroup.bean.dbbean.DBGameNameBean;

import app.dao.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Named group of DBGameNameBean items. group_item is loaded lazily through the attached DAO
 * session.
 */
public class GroupNameEntity implements Parcelable {
    public Long _id;                           // id
    public String group_name;                  // 分组名
    public List<DBGameNameBean> group_item;    // 分组下游戏项

    public GroupNameEntity(Long _id, String group_name) {
        this._id = _id;
        this.group_name = group_name;
    }

    public GroupNameEntity() {
    }

    public GroupNameEntity(Parcel in) {
        // A presence byte comes first: 0 means _id is null, anything else means a long follows.
        // This must mirror writeToParcel.
        if (in.readByte() == 0) {
            this._id = null;
        } else {
            this._id = in.readLong();
        }
        this.group_name = in.readString();
        // daoSession and myDao are transient and not parceled. A copy whose list arrived null
        // cannot load it, so getGroup_item on that copy throws.
        this.group_item = in.createTypedArrayList(DBGameNameBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this._id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this._id);
        }
        dest.writeString(this.group_name);
        dest.writeTypedList(this.group_item);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getGroup_name() {
        return this.group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setGroup_item(List<DBGameNameBean> group_item) {
        this.group_item = group_item;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<DBGameNameBean> getGroup_item() {
        // Items are matched on group_name, not _id. After changing group_name, call
        // resetGroup_item so the next access reloads.
        if (group_item == null) {
            // A local copy, so a concurrent detach cannot null the session between the check and
            // the query.
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<DBGameNameBean> group_itemNew = daoSession.getDBGameNameBeanDao()
                    ._queryGroupNameEntity_Group_item(group_name);
            // The query runs outside the lock. If two threads race, the first stored list wins and
            // the other result is dropped.
            synchronized (this) {
                if (group_item == null) {
                    group_item = group_itemNew;
                }
            }
        }
        return group_item;
    }

    /**
     * Returns the field without loading it, so this may be null.
     */
    public List<DBGameNameBean> getGroup_items() {
        return group_item;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetGroup_item() {
        group_item = null;
    }

    /** Used to resolve relations */
    public transient AppDaoSession daoSession;

    /** Used for active entity operations. */
    public transient GroupNameEntityDao myDao;

    public static final Parcelable.Creator<GroupNameEntity> CREATOR = new Parcelable.Creator<GroupNameEntity>() {
        @Override
        public GroupNameEntity createFromParcel(Parcel source) {
            return new GroupNameEntity(source);
        }

        @Override
        public GroupNameEntity[] newArray(int size) {
            return new GroupNameEntity[size];
        }
    };

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Attaches the entity to a DAO session, or detaches it when the session is null. */
    public void __setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null also clears myDao, so delete, refresh and update then throw.
        myDao = daoSession != null ? daoSession.getGroupNameEntityDao() : null;
    }
}
