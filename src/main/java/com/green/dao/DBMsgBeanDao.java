/*
 * Persists DBMsgBean rows through greenDAO's AbstractDao: an autoincrement id, the text columns
 * msgJson and UserId, and a required numeric time. Writes go through bindValues into slots 1 to 4,
 * and reads go through readEntity at a cursor offset. After an insert, the generated row id is
 * copied back into the entity so it can be updated or deleted later.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.me.bean.databean.DBMsgBean;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DBMsgBean".
*/
public class DBMsgBeanDao extends AbstractDao<DBMsgBean, Long> {

    public static final String TABLENAME = "DBMsgBean";

    /**
     * Properties of entity DBMsgBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The property is "id" but the column is "_id"; it is the autoincrement key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgJson = new Property(1, String.class, "msgJson", false, "msgJson");
        public final static Property UserId = new Property(2, String.class, "UserId", false, "UserId");
        /**
         * Primitive long, so the column is NOT NULL and both binding and reading skip the null
         * check.
         */
        public final static Property Time = new Property(3, long.class, "time", false, "time");
    }


    public DBMsgBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so calling this on a database that already has the table does
        // nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Property ordinals: time at ordinal 3 is bound at slot 4 and
        // read at offset+3.
        db.execSQL("CREATE TABLE " + constraint + "\"DBMsgBean\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"msgJson\" TEXT ," + // 1: msgJson
                "\"UserId\" TEXT ," + // 2: UserId
                "\"time\" INTEGER NOT NULL);"); // 3: time
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DBMsgBean entity) {
        // Cleared so that skipped null strings bind as NULL on this reused statement instead of
        // keeping earlier values.
        stmt.clearBindings();
 
        // A null id leaves slot 1 as NULL, which makes SQLite assign a new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String msgJson = entity.getMsgJson();
        if (msgJson != null) {
            stmt.bindString(2, msgJson);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(3, UserId);
        }
 
        // time is always bound, with no null case, matching the NOT NULL column.
        stmt.bindLong(4, entity.getTime());
    }

    /**
     * Same slot mapping as the DatabaseStatement overload, for Android's own statement class; keep
     * the two identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DBMsgBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String msgJson = entity.getMsgJson();
        if (msgJson != null) {
            stmt.bindString(2, msgJson);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(3, UserId);
        }
 
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * At offset 0, id, msgJson and UserId come from columns 0 to 2 with NULL mapped to null, and
     * time is read from column 3 with getLong.
     */
    @Override
    public DBMsgBean readEntity(Cursor cursor, int offset) {
        DBMsgBean entity = new DBMsgBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgJson
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // UserId
            cursor.getLong(offset + 3) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DBMsgBean entity, int offset) {
        // Updates an existing instance with the same mapping as the constructor path, so both must
        // change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
     }
    
    /**
     * Stores SQLite's row id on the entity: rowId 15 sets id to 15 and returns it as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(DBMsgBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DBMsgBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBMsgBean entity) {
        // An entity has a key only once id is set, by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
