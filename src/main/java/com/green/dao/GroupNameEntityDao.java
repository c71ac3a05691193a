/*
 * Maps GroupNameEntity objects to a GroupNameEntity table with an autoincrement _id and a nullable
 * group_name, acting as the greenDAO DAO the base class calls back into. Besides binding fields to
 * statements and reading them from cursors in matching column order, it keeps the AppDaoSession it
 * was built with and hands it to every entity the base class attaches, so an entity obtained
 * through this DAO carries a reference to that session.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.gamearea.entity.GroupNameEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GroupNameEntity".
*/
public class GroupNameEntityDao extends AbstractDao<GroupNameEntity, Long> {

    public static final String TABLENAME = "GroupNameEntity";

    /**
     * Properties of entity GroupNameEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals give the cursor offset and, plus one, the bind index.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Group_name = new Property(1, String.class, "group_name", false, "group_name");
    }

    /**
     * Kept here, in addition to being passed to the base constructor, so attachEntity can hand it
     * to entities.
     */
    public AppDaoSession daoSession;


    public GroupNameEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        // Must be set before any entity is attached, otherwise attachEntity would pass null.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A null group_name is allowed; only _id is constrained, as an autoincrement primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"GroupNameEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"group_name\" TEXT);"); // 1: group_name
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GroupNameEntity entity) {
        // Clearing stops a reused statement from carrying an earlier group_name into a row whose
        // group_name is null.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // Unbound _id stays NULL so SQLite generates the key on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(2, group_name);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GroupNameEntity entity) {
        // Same binding as the DatabaseStatement variant.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(2, group_name);
        }
    }

    @Override
    public final void attachEntity(GroupNameEntity entity) {
        // The base class registers the entity first; the session is then set on the entity through
        // __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupNameEntity readEntity(Cursor cursor, int offset) {
        // offset points at this entity's first column, e.g. offset 0 reads _id from column 0 and
        // group_name from column 1.
        GroupNameEntity entity = new GroupNameEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // group_name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupNameEntity entity, int offset) {
        // Refreshes an instance already in memory from the current row.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroup_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public final Long updateKeyAfterInsert(GroupNameEntity entity, long rowId) {
        // For an INTEGER PRIMARY KEY the insert's row id is the key value, so it is written into
        // _id.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupNameEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupNameEntity entity) {
        // The base class treats a non-null _id as already persisted.
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
