/*
 * Maps GodByIdAllEntity objects to a two-column GodByIdAllEntity table for the greenDAO base
 * class, which calls these overrides during inserts, loads and updates. createTable defines an
 * autoincrement _id plus a nullable god_id text column. bindValues writes the fields into
 * statement parameters 1 and 2, and readKey and readEntity read them back from cursor columns
 * offset and offset+1, so the two directions must stay in the same order.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.replay.entity.GodByIdAllEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GodByIdAllEntity".
*/
public class GodByIdAllEntityDao extends AbstractDao<GodByIdAllEntity, Long> {

    public static final String TABLENAME = "GodByIdAllEntity";

    /**
     * Properties of entity GodByIdAllEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match cursor offsets 0 and 1 and bind indexes 1 and 2.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property God_id = new Property(1, String.class, "god_id", false, "god_id");
    }


    public GodByIdAllEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; without it, creating an existing
        // table throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GodByIdAllEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"god_id\" TEXT);"); // 1: god_id
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GodByIdAllEntity entity) {
        // Clearing first means a null god_id is stored as NULL instead of reusing a value bound
        // for an earlier entity on the same statement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // Leaving _id unbound lets SQLite assign the AUTOINCREMENT key on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String god_id = entity.getGod_id();
        if (god_id != null) {
            stmt.bindString(2, god_id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GodByIdAllEntity entity) {
        // Must bind exactly as the DatabaseStatement variant does.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String god_id = entity.getGod_id();
        if (god_id != null) {
            stmt.bindString(2, god_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the first column of this entity's block, offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GodByIdAllEntity readEntity(Cursor cursor, int offset) {
        // Both columns are nullable, so each is read through an isNull check.
        GodByIdAllEntity entity = new GodByIdAllEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // god_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GodByIdAllEntity entity, int offset) {
        // Overwrites both fields of an already loaded instance from the current cursor row.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGod_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public final Long updateKeyAfterInsert(GodByIdAllEntity entity, long rowId) {
        // The SQLite row id becomes the entity's _id because _id is the INTEGER PRIMARY KEY.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GodByIdAllEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GodByIdAllEntity entity) {
        // Throws NullPointerException on a null entity, whereas getKey returns null for one.
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
