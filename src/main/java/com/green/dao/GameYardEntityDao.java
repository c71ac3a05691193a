/*
 * Persists GameYardEntity objects, each pairing a text game_id with a text yard_id, in a table
 * keyed by an auto-assigned _id. Insert and update statements are filled by bindValues, rows
 * become entities again through readEntity, and updateKeyAfterInsert records the generated key.
 * Every read and bind method uses the order _id, game_id, yard_id, matching the Properties
 * ordinals. The constructor passes the session only to the base class.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.greendao.model.GameYardEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GameYardEntity".
*/
public class GameYardEntityDao extends AbstractDao<GameYardEntity, Long> {

    public static final String TABLENAME = "GameYardEntity";

    /**
     * Properties of entity GameYardEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Game_id = new Property(1, String.class, "game_id", false, "game_id");
        /**
         * Ordinal 2: read from cursor offset+2 and bound at index 3.
         */
        public final static Property Yard_id = new Property(2, String.class, "yard_id", false, "yard_id");
    }


    public GameYardEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // game_id and yard_id carry no UNIQUE or NOT NULL constraint, so duplicate or null pairs
        // are stored as given.
        db.execSQL("CREATE TABLE " + constraint + "\"GameYardEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"game_id\" TEXT ," + // 1: game_id
                "\"yard_id\" TEXT);"); // 2: yard_id
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GameYardEntity entity) {
        // Resets the reused statement so a null game_id or yard_id is written as NULL instead of
        // an earlier value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String game_id = entity.getGame_id();
        if (game_id != null) {
            stmt.bindString(2, game_id);
        }
 
        String yard_id = entity.getYard_id();
        if (yard_id != null) {
            stmt.bindString(3, yard_id);
        }
    }

    /**
     * Same three bindings for Android's SQLiteStatement; keep it in step with the overload above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GameYardEntity entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String game_id = entity.getGame_id();
        if (game_id != null) {
            stmt.bindString(2, game_id);
        }
 
        String yard_id = entity.getYard_id();
        if (yard_id != null) {
            stmt.bindString(3, yard_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key column; a NULL _id is returned as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GameYardEntity readEntity(Cursor cursor, int offset) {
        // Example: offset 2 reads _id from column 2, game_id from column 3 and yard_id from column
        // 4.
        GameYardEntity entity = new GameYardEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // game_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // yard_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GameYardEntity entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the
        // constructor-based readEntity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGame_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setYard_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(GameYardEntity entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GameYardEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameYardEntity entity) {
        // True once an _id is set; the entity must be non-null.
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
