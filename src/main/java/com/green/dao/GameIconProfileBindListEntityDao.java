/*
 * Stores GameIconProfileBindListEntity objects in a table of an auto-assigned integer _id and a
 * nullable text profile_bindlist_hash. Writing goes through the two bindValues overloads, reading
 * through readKey and both readEntity variants, and after an insert updateKeyAfterInsert copies
 * the new row id into the entity. The AppDaoSession given to the constructor is kept in a public
 * field and passed to each entity in attachEntity. Read and write code share one column order: _id
 * first, hash second.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.greendao.model.GameIconProfileBindListEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GameIconProfileBindListEntity".
*/
public class GameIconProfileBindListEntityDao extends AbstractDao<GameIconProfileBindListEntity, Long> {

    public static final String TABLENAME = "GameIconProfileBindListEntity";

    /**
     * Properties of entity GameIconProfileBindListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Ordinal 1 must stay in step with the cursor offset+1 and bind index 2 used by the read
         * and bind methods below.
         */
        public final static Property Profile_bindlist_hash = new Property(1, String.class, "profile_bindlist_hash", false, "profile_bindlist_hash");
    }

    public AppDaoSession daoSession;


    public GameIconProfileBindListEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither column is NOT NULL: a null _id lets SQLite assign one through AUTOINCREMENT, and
        // a null hash is stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GameIconProfileBindListEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"profile_bindlist_hash\" TEXT);"); // 1: profile_bindlist_hash
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GameIconProfileBindListEntity entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String profile_bindlist_hash = entity.getProfile_bindlist_hash();
        if (profile_bindlist_hash != null) {
            stmt.bindString(2, profile_bindlist_hash);
        }
    }

    /**
     * Android SQLiteStatement twin of the overload above; both must bind the same indexes or the
     * two write paths store different columns.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GameIconProfileBindListEntity entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String profile_bindlist_hash = entity.getProfile_bindlist_hash();
        if (profile_bindlist_hash != null) {
            stmt.bindString(2, profile_bindlist_hash);
        }
    }

    @Override
    public final void attachEntity(GameIconProfileBindListEntity entity) {
        super.attachEntity(entity);
        // Gives the entity the session captured at construction, after the base class's own attach
        // step has run.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Used when only the key is needed; a NULL key column comes back as null instead of being
        // read as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GameIconProfileBindListEntity readEntity(Cursor cursor, int offset) {
        GameIconProfileBindListEntity entity = new GameIconProfileBindListEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // profile_bindlist_hash
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GameIconProfileBindListEntity entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProfile_bindlist_hash(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public final Long updateKeyAfterInsert(GameIconProfileBindListEntity entity, long rowId) {
        // For example, an insert that SQLite numbers 5 sets the entity's _id to 5 and returns 5 as
        // its key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GameIconProfileBindListEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameIconProfileBindListEntity entity) {
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returns true for every entity, so the base class treats rows of this table as updatable.
        return true;
    }
    
}
