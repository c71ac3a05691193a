/*
 * Maps QuickMsgEntity key/value rows to the QuickMsgEntity table through greenDAO, using an
 * auto-incremented integer _id as key. Insert binds the entity's fields, SQLite assigns the id
 * when it is null, and updateKeyAfterInsert writes that id back so later updates and deletes can
 * find the row.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.replay.entity.QuickMsgEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QuickMsgEntity".
*/
public class QuickMsgEntityDao extends AbstractDao<QuickMsgEntity, Long> {

    public static final String TABLENAME = "QuickMsgEntity";

    /**
     * Properties of entity QuickMsgEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property ordinals 0 to 2 must match the column order in createTable and the cursor
         * indices in readEntity.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "key");
        public final static Property Value = new Property(2, String.class, "value", false, "value");
    }


    public QuickMsgEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite pick an id whenever _id is inserted as NULL, and that id is
        // never reused for later rows.
        db.execSQL("CREATE TABLE " + constraint + "\"QuickMsgEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"key\" TEXT ," + // 1: key
                "\"value\" TEXT);"); // 2: value
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, QuickMsgEntity entity) {
        // Clearing all bindings makes a null key or value go in as SQL NULL instead of a stale
        // value from an earlier entity.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // A null _id binds nothing and stays NULL, which lets SQLite generate the id; a set
            // _id inserts with that exact value.
            stmt.bindLong(1, _id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, QuickMsgEntity entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset, the first column of this entity within the cursor; a NULL
        // column gives a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QuickMsgEntity readEntity(Cursor cursor, int offset) {
        QuickMsgEntity entity = new QuickMsgEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // value
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QuickMsgEntity entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(QuickMsgEntity entity, long rowId) {
        // Stores the row id SQLite assigned, so an entity inserted with a null _id afterwards
        // carries e.g. 7 and can be updated by key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QuickMsgEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuickMsgEntity entity) {
        // Any entity whose _id is still null counts as not yet stored. A null entity throws
        // NullPointerException.
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
