/*
 * Stores GamesInfoGodAcceptEntity objects in a table keyed by game_id, a caller-supplied integer,
 * with text version and games_info_batch_god_accept columns. The key is a primitive long that is
 * always bound and always read without a null check. bindValues writes the three columns,
 * readEntity and readKey read them back in the same order, and updateKeyAfterInsert copies
 * SQLite's row id into game_id. hasKey throws for every entity, so this DAO cannot answer whether
 * an entity has a key.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.replay.entity.GamesInfoGodAcceptEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GamesInfoGodAcceptEntity".
*/
public class GamesInfoGodAcceptEntityDao extends AbstractDao<GamesInfoGodAcceptEntity, Long> {

    public static final String TABLENAME = "GamesInfoGodAcceptEntity";

    /**
     * Properties of entity GamesInfoGodAcceptEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key property uses primitive long.class, so entity keys are never null; ordinal 0
         * maps to cursor offset+0 and bind index 1.
         */
        public final static Property Game_id = new Property(0, long.class, "game_id", true, "game_id");
        public final static Property Version = new Property(1, String.class, "version", false, "version");
        public final static Property Games_info_batch_god_accept = new Property(2, String.class, "games_info_batch_god_accept", false, "games_info_batch_god_accept");
    }


    public GamesInfoGodAcceptEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // game_id is INTEGER PRIMARY KEY NOT NULL without AUTOINCREMENT, so the supplied value
        // becomes the row id and a plain insert of an existing game_id violates the key.
        db.execSQL("CREATE TABLE " + constraint + "\"GamesInfoGodAcceptEntity\" (" + //
                "\"game_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: game_id
                "\"version\" TEXT ," + // 1: version
                "\"games_info_batch_god_accept\" TEXT);"); // 2: games_info_batch_god_accept
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GamesInfoGodAcceptEntity entity) {
        stmt.clearBindings();
 
        // Bound unconditionally: the key is primitive, so there is no null case to skip.
        stmt.bindLong(1, entity.getGame_id());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(2, version);
        }
 
        String games_info_batch_god_accept = entity.getGames_info_batch_god_accept();
        if (games_info_batch_god_accept != null) {
            stmt.bindString(3, games_info_batch_god_accept);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GamesInfoGodAcceptEntity entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getGame_id());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(2, version);
        }
 
        String games_info_batch_god_accept = entity.getGames_info_batch_god_accept();
        if (games_info_batch_god_accept != null) {
            stmt.bindString(3, games_info_batch_god_accept);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check, matching the NOT NULL key column.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public GamesInfoGodAcceptEntity readEntity(Cursor cursor, int offset) {
        GamesInfoGodAcceptEntity entity = new GamesInfoGodAcceptEntity( //
            cursor.getLong(offset + 0), // game_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // games_info_batch_god_accept
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GamesInfoGodAcceptEntity entity, int offset) {
        entity.setGame_id(cursor.getLong(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGames_info_batch_god_accept(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(GamesInfoGodAcceptEntity entity, long rowId) {
        // Because game_id is the INTEGER PRIMARY KEY, SQLite's row id equals it; inserting game_id
        // 42 yields rowId 42, and the setter leaves 42 in place.
        entity.setGame_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GamesInfoGodAcceptEntity entity) {
        if(entity != null) {
            // Boxes the primitive key; only a null entity gives a null result.
            return entity.getGame_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GamesInfoGodAcceptEntity entity) {
        // Throws on every call, so callers must not rely on it to tell saved entities from unsaved
        // ones.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
