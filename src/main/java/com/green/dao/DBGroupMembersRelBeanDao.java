/*
 * Maps rows of a two-column table to DBGroupMembersRelBean objects for greenDAO's AbstractDao,
 * keyed by the text column "v" rather than a generated number. bindValues writes v and group_id to
 * slots 1 and 2, and readEntity reads them from offset and offset+1. The key methods all read v,
 * so the caller must set it before insert.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.regroup.bean.dbbean.DBGroupMembersRelBean;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DBGroupMembersRelBean".
*/
public class DBGroupMembersRelBeanDao extends AbstractDao<DBGroupMembersRelBean, String> {

    public static final String TABLENAME = "DBGroupMembersRelBean";

    /**
     * Properties of entity DBGroupMembersRelBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primary-key property. Its ordinal 0 makes it the first column, bind slot 1 and cursor
         * position offset+0.
         */
        public final static Property V = new Property(0, String.class, "v", true, "v");
        public final static Property Group_id = new Property(1, String.class, "group_id", false, "group_id");
    }


    public DBGroupMembersRelBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // v is declared TEXT PRIMARY KEY NOT NULL, so SQLite rejects an insert with v left null
        // instead of generating a key.
        db.execSQL("CREATE TABLE " + constraint + "\"DBGroupMembersRelBean\" (" + //
                "\"v\" TEXT PRIMARY KEY NOT NULL ," + // 0: v
                "\"group_id\" TEXT);"); // 1: group_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBGroupMembersRelBean\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DBGroupMembersRelBean entity) {
        // Reset so that an unbound null group_id is stored as NULL instead of keeping the previous
        // row's value on this reused statement.
        stmt.clearBindings();
 
        String v = entity.getV();
        if (v != null) {
            stmt.bindString(1, v);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(2, group_id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DBGroupMembersRelBean entity) {
        // Mirrors the DatabaseStatement overload slot for slot; the two must stay identical.
        stmt.clearBindings();
 
        String v = entity.getV();
        if (v != null) {
            stmt.bindString(1, v);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(2, group_id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL key column yields null, not an empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * With offset 0, v comes from column 0 and group_id from column 1. A NULL in either gives null
     * on the entity.
     */
    @Override
    public DBGroupMembersRelBean readEntity(Cursor cursor, int offset) {
        DBGroupMembersRelBean entity = new DBGroupMembersRelBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // v
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // group_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DBGroupMembersRelBean entity, int offset) {
        // Same mapping as the constructor path, applied to an existing instance.
        entity.setV(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroup_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * The key is a string already on the entity, so rowId is ignored and nothing on the entity
     * changes.
     */
    @Override
    public final String updateKeyAfterInsert(DBGroupMembersRelBean entity, long rowId) {
        return entity.getV();
    }
    
    @Override
    public String getKey(DBGroupMembersRelBean entity) {
        if(entity != null) {
            return entity.getV();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBGroupMembersRelBean entity) {
        // Stays false until the caller assigns v, since nothing in this DAO generates it.
        return entity.getV() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
