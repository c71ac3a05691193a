/*
 * Maps GamDateType entities to and from the GamDateType SQLite table, which has an autoincrement
 * _id key and two non-null integer columns. The Properties positions fix the column order that
 * createTable, both bindValues overloads and both readEntity forms must follow, so a column change
 * has to be made in all of them together. On insert, greenDAO binds the values, runs the
 * statement, then calls updateKeyAfterInsert to copy the new row id back into the entity.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.replay.entity.GamDateType;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GamDateType".
*/
public class GamDateTypeDao extends AbstractDao<GamDateType, Long> {

    public static final String TABLENAME = "GamDateType";

    /**
     * Properties of entity GamDateType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column's position. It is the cursor offset used by
         * readEntity, and the bind index in bindValues is that position plus one because SQL
         * parameters count from 1. So Data_type at position 2 is read at offset+2 and bound at
         * index 3.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Game_id = new Property(1, int.class, "game_id", false, "game_id");
        public final static Property Data_type = new Property(2, int.class, "data_type", false, "data_type");
    }


    public GamDateTypeDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GamDateType\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"game_id\" INTEGER NOT NULL ," + // 1: game_id
                "\"data_type\" INTEGER NOT NULL);"); // 2: data_type
    }

    /**
     * Clearing first makes any index left unbound NULL. A null _id therefore reaches SQLite as
     * NULL, and the AUTOINCREMENT key picks the next row id.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, GamDateType entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        stmt.bindLong(2, entity.getGame_id());
 
        stmt.bindLong(3, entity.getData_type());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GamDateType entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        stmt.bindLong(2, entity.getGame_id());
 
        stmt.bindLong(3, entity.getData_type());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, and each column is
        // read at offset plus its Properties position.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GamDateType readEntity(Cursor cursor, int offset) {
        // game_id and data_type are read with getInt without a null check because createTable
        // declares them NOT NULL.
        GamDateType entity = new GamDateType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // game_id
            cursor.getInt(offset + 2) // data_type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GamDateType entity, int offset) {
        // Uses the same offsets as the constructor form, but overwrites the fields of an instance
        // already in memory through its setters.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGame_id(cursor.getInt(offset + 1));
        entity.setData_type(cursor.getInt(offset + 2));
     }
    
    /**
     * rowId is the id SQLite assigned to the inserted row; it is stored as the entity's _id and
     * returned as its key.
     */
    @Override
    public final Long updateKeyAfterInsert(GamDateType entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GamDateType entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GamDateType entity) {
        // Unlike getKey, this dereferences entity directly, so it must not be called with null.
        return entity.get_id() != null;
    }

    /**
     * Reports the entity as mutable; updateKeyAfterInsert and the in-place readEntity both write
     * into existing instances.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
