/*
 * Persists DBJoinBean rows, made of an autoincrement id and the text columns joinJson and UserId,
 * through greenDAO's AbstractDao. bindValues puts the three fields in slots 1 to 3, and readEntity
 * reads them back from the cursor offset onward. After an insert, updateKeyAfterInsert copies
 * SQLite's generated row id into the entity so later updates and deletes can find the row.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.me.bean.databean.DBJoinBean;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DBJoinBean".
*/
public class DBJoinBeanDao extends AbstractDao<DBJoinBean, Long> {

    public static final String TABLENAME = "DBJoinBean";

    /**
     * Properties of entity DBJoinBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The property is "id" but the column is "_id"; ordinal 0 ties it to bind slot 1 and
         * cursor position offset+0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property JoinJson = new Property(1, String.class, "joinJson", false, "joinJson");
        /**
         * The property name and the column name are both "UserId", so queries through this
         * Property refer to that column.
         */
        public final static Property UserId = new Property(2, String.class, "UserId", false, "UserId");
    }


    public DBJoinBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so repeated calls on an existing table succeed instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBJoinBean\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"joinJson\" TEXT ," + // 1: joinJson
                "\"UserId\" TEXT);"); // 2: UserId
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DBJoinBean entity) {
        // Cleared so that a null joinJson or UserId is written as NULL rather than the prior
        // entity's value.
        stmt.clearBindings();
 
        // Leaving slot 1 unbound for a null id lets SQLite pick the next row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String joinJson = entity.getJoinJson();
        if (joinJson != null) {
            stmt.bindString(2, joinJson);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(3, UserId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DBJoinBean entity) {
        // Same three slots as the DatabaseStatement overload; the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String joinJson = entity.getJoinJson();
        if (joinJson != null) {
            stmt.bindString(2, joinJson);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(3, UserId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * At offset 0, id, joinJson and UserId come from columns 0, 1 and 2. NULL columns give null
     * fields.
     */
    @Override
    public DBJoinBean readEntity(Cursor cursor, int offset) {
        DBJoinBean entity = new DBJoinBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // joinJson
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // UserId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DBJoinBean entity, int offset) {
        // Refreshes an existing instance with the same column order as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJoinJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * Writes the generated key back: rowId 7 sets id to 7 and returns 7.
     */
    @Override
    public final Long updateKeyAfterInsert(DBJoinBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DBJoinBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBJoinBean entity) {
        // False for an entity that has never been inserted and had no id assigned.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
