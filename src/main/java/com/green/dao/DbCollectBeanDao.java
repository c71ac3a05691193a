/*
 * Stores DbCollectBean objects in a three-column SQLite table through greenDAO's AbstractDao.
 * createTable builds the table, the bindValues overloads copy an entity into an insert or update
 * statement, and readKey and the readEntity methods turn a cursor row back into an entity. The
 * Long id is the row key, and after an insert updateKeyAfterInsert copies the SQLite row id into
 * the entity. The Properties ordinals, the CREATE TABLE column order, the bind indexes and the
 * cursor offsets all have to stay in step.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.reyard.bean.dbbean.DbCollectBean;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DbCollectBean".
*/
public class DbCollectBeanDao extends AbstractDao<DbCollectBean, Long> {

    public static final String TABLENAME = "DbCollectBean";

    /**
     * Properties of entity DbCollectBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor offset for this column and, plus one, its statement parameter
         * index; the true flag marks the primary key, which is stored in the column named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FeedId = new Property(1, String.class, "feedId", false, "feedId");
        public final static Property UserId = new Property(2, String.class, "userId", false, "userId");
    }


    public DbCollectBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DbCollectBean\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"feedId\" TEXT ," + // 1: feedId
                "\"userId\" TEXT);"); // 2: userId
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DbCollectBean entity) {
        // Clearing first means a null field below is just left unbound and stored as SQL NULL,
        // rather than keeping the value bound for a previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, parameter 1 stays NULL and SQLite assigns a fresh key for the
            // AUTOINCREMENT column.
            stmt.bindLong(1, id);
        }
 
        String feedId = entity.getFeedId();
        if (feedId != null) {
            stmt.bindString(2, feedId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DbCollectBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String feedId = entity.getFeedId();
        if (feedId != null) {
            stmt.bindString(2, feedId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbCollectBean readEntity(Cursor cursor, int offset) {
        // With offset 3, id, feedId and userId come from cursor columns 3, 4 and 5; a NULL column
        // becomes a null field.
        DbCollectBean entity = new DbCollectBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // feedId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbCollectBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(DbCollectBean entity, long rowId) {
        // An insert that lands at row 17 leaves getId() returning 17, so later updates and deletes
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbCollectBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbCollectBean entity) {
        // Unlike getKey, this calls a method on entity directly, so entity must not be null.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
