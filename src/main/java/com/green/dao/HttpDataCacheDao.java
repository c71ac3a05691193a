/*
 * Stores HttpDataCache entries, each a key and value text pair tagged with a user_id and an
 * update_time, in the HttpDataCache table through greenDAO. The Java property id is mapped to the
 * column _id, so queries built from Properties.Id hit _id. bindValues writes the five fields into
 * parameters 1 to 5 and readEntity reads them from cursor offsets 0 to 4. update_time is a
 * primitive long in a NOT NULL column, so it is always written and read without a null check.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.replay.entity.HttpDataCache;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HttpDataCache".
*/
public class HttpDataCacheDao extends AbstractDao<HttpDataCache, Long> {

    public static final String TABLENAME = "HttpDataCache";

    /**
     * Properties of entity HttpDataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property name id differs from column name _id; code building raw SQL must use _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "key");
        public final static Property Value = new Property(2, String.class, "value", false, "value");
        public final static Property User_id = new Property(3, String.class, "user_id", false, "user_id");
        public final static Property Update_time = new Property(4, long.class, "update_time", false, "update_time");
    }


    public HttpDataCacheDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // update_time is the only NOT NULL column besides the key; key, value and user_id may be
        // NULL and are not unique.
        db.execSQL("CREATE TABLE " + constraint + "\"HttpDataCache\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"key\" TEXT ," + // 1: key
                "\"value\" TEXT ," + // 2: value
                "\"user_id\" TEXT ," + // 3: user_id
                "\"update_time\" INTEGER NOT NULL);"); // 4: update_time
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HttpDataCache entity) {
        // Clearing makes skipped nullable fields NULL rather than values left from the previous
        // use of this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite generates it on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(4, user_id);
        }
 
        // Bound with no null check; a zero update_time is stored as 0, not NULL.
        stmt.bindLong(5, entity.getUpdate_time());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HttpDataCache entity) {
        // Same binding as the DatabaseStatement variant.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(4, user_id);
        }
 
        stmt.bindLong(5, entity.getUpdate_time());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from the first column of this entity's block.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HttpDataCache readEntity(Cursor cursor, int offset) {
        // The four nullable columns go through isNull, while update_time uses getLong directly
        // since its column cannot be NULL.
        HttpDataCache entity = new HttpDataCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user_id
            cursor.getLong(offset + 4) // update_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HttpDataCache entity, int offset) {
        // Refreshes all five fields of an existing instance from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdate_time(cursor.getLong(offset + 4));
     }
    
    @Override
    public final Long updateKeyAfterInsert(HttpDataCache entity, long rowId) {
        // Copies the row id SQLite returned into id, which equals _id for an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HttpDataCache entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HttpDataCache entity) {
        // A non-null id marks the entry as stored; the base class then updates instead of
        // inserting.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
