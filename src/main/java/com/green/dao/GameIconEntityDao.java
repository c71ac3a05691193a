/*
 * Maps GameIconEntity rows, made of an autoincrement _id, a nullable Long game_type, and nullable
 * text game_id and game_icon, to the GameIconEntity table. Beyond the usual bind and read methods
 * it offers four lookups, each named for a different owning entity, that return the icons whose
 * game_type equals a given value. Each lookup lazily builds its own cached Query under the DAO's
 * lock on first use, then runs a thread-local copy with the caller's value. The four queries share
 * the same condition but have separate cache fields, so each is built once, on its own first call.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.greendao.model.GameIconEntity;

import app.dao.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "GameIconEntity".
*/
public class GameIconEntityDao extends AbstractDao<GameIconEntity, Long> {

    public static final String TABLENAME = "GameIconEntity";

    /**
     * Properties of entity GameIconEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Game_type is a boxed Long in a plain INTEGER column, so it may be null; it is the column
         * every lookup below filters on.
         */
        public final static Property Game_type = new Property(1, Long.class, "game_type", false, "game_type");
        public final static Property Game_id = new Property(2, String.class, "game_id", false, "game_id");
        public final static Property Game_icon = new Property(3, String.class, "game_icon", false, "game_icon");
    }

    /**
     * Each of the four cache fields is null until the matching _query method first runs; nothing
     * here resets them afterwards.
     */
    public Query<GameIconEntity> gameIconCheckUpdateEntity_Five_checkUpdate_iconQuery;
    public Query<GameIconEntity> gameIconFriendListEntity_Friend_list_iconQuery;
    public Query<GameIconEntity> gameIconProfileBindListEntity_Profile_bindlist_iconQuery;
    public Query<GameIconEntity> gameIconProfileQueryEntity_Profile_query_iconQuery;

    /**
     * The session is passed only to the base class and is not kept here.
     */
    public GameIconEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is nullable, matching the boxed and String field types.
        db.execSQL("CREATE TABLE " + constraint + "\"GameIconEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"game_type\" INTEGER ," + // 1: game_type
                "\"game_id\" TEXT ," + // 2: game_id
                "\"game_icon\" TEXT);"); // 3: game_icon
    }

    /**
     * Bind indices are Properties positions plus one: game_type at 1 binds at 2, and game_icon at
     * 3 binds at 4.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, GameIconEntity entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // A null game_type is left unbound and stored as NULL, and such a row can be found by none
        // of the lookups, because each compares game_type with = against the given value.
        Long game_type = entity.getGame_type();
        if (game_type != null) {
            stmt.bindLong(2, game_type);
        }
 
        String game_id = entity.getGame_id();
        if (game_id != null) {
            stmt.bindString(3, game_id);
        }
 
        String game_icon = entity.getGame_icon();
        if (game_icon != null) {
            stmt.bindString(4, game_icon);
        }
    }

    /**
     * Platform SQLiteStatement variant of the bindings above; both must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GameIconEntity entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Long game_type = entity.getGame_type();
        if (game_type != null) {
            stmt.bindLong(2, game_type);
        }
 
        String game_id = entity.getGame_id();
        if (game_id != null) {
            stmt.bindString(3, game_id);
        }
 
        String game_icon = entity.getGame_icon();
        if (game_icon != null) {
            stmt.bindString(4, game_icon);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GameIconEntity readEntity(Cursor cursor, int offset) {
        // All four columns are null-checked, so any NULL comes back as a null field.
        GameIconEntity entity = new GameIconEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // game_type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // game_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // game_icon
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GameIconEntity entity, int offset) {
        // Overwrites an existing instance with the row's values through its setters.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGame_type(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGame_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGame_icon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * Writes the assigned row id into _id and returns it as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(GameIconEntity entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GameIconEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; a null _id means not yet inserted.
     */
    @Override
    public boolean hasKey(GameIconEntity entity) {
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "five_checkUpdate_icon" to-many relationship of GameIconCheckUpdateEntity. */
    public List<GameIconEntity> _queryGameIconCheckUpdateEntity_Five_checkUpdate_icon(Long game_type) {
        // The lock is the DAO instance, which all four lookups share, so their first-time builds
        // never run at the same time.
        synchronized (this) {
            if (gameIconCheckUpdateEntity_Five_checkUpdate_iconQuery == null) {
                QueryBuilder<GameIconEntity> queryBuilder = queryBuilder();
                // Adds the single condition game_type = ?, whose only parameter slot is 0.
                queryBuilder.where(Properties.Game_type.eq(null));
                gameIconCheckUpdateEntity_Five_checkUpdate_iconQuery = queryBuilder.build();
            }
        }
        // A per-thread copy keeps this thread's parameter value apart from other callers of the
        // shared query.
        Query<GameIconEntity> query = gameIconCheckUpdateEntity_Five_checkUpdate_iconQuery.forCurrentThread();
        // For example, passing 7 returns every icon row with game_type 7. The query sets no ORDER
        // BY, so the rows come back in whatever order SQLite produces.
        query.setParameter(0, game_type);
        return query.list();
    }

    /** Internal query to resolve the "friend_list_icon" to-many relationship of GameIconFriendListEntity. */
    public List<GameIconEntity> _queryGameIconFriendListEntity_Friend_list_icon(Long game_type) {
        // Same build-once-then-reuse pattern as above, with its own cache field.
        synchronized (this) {
            if (gameIconFriendListEntity_Friend_list_iconQuery == null) {
                QueryBuilder<GameIconEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Game_type.eq(null));
                gameIconFriendListEntity_Friend_list_iconQuery = queryBuilder.build();
            }
        }
        // The per-thread copy receives the game_type value at slot 0 and returns every matching
        // row.
        Query<GameIconEntity> query = gameIconFriendListEntity_Friend_list_iconQuery.forCurrentThread();
        query.setParameter(0, game_type);
        return query.list();
    }

    /** Internal query to resolve the "profile_bindlist_icon" to-many relationship of GameIconProfileBindListEntity. */
    public List<GameIconEntity> _queryGameIconProfileBindListEntity_Profile_bindlist_icon(Long game_type) {
        // Built once on first call and cached separately from the other three lookups.
        synchronized (this) {
            if (gameIconProfileBindListEntity_Profile_bindlist_iconQuery == null) {
                QueryBuilder<GameIconEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Game_type.eq(null));
                gameIconProfileBindListEntity_Profile_bindlist_iconQuery = queryBuilder.build();
            }
        }
        // Per-thread copy of the cached query, filled with the caller's game_type.
        Query<GameIconEntity> query = gameIconProfileBindListEntity_Profile_bindlist_iconQuery.forCurrentThread();
        query.setParameter(0, game_type);
        return query.list();
    }

    /** Internal query to resolve the "profile_query_icon" to-many relationship of GameIconProfileQueryEntity. */
    public List<GameIconEntity> _queryGameIconProfileQueryEntity_Profile_query_icon(Long game_type) {
        // Last of the four identical game_type lookups; it is built lazily under the same lock.
        synchronized (this) {
            if (gameIconProfileQueryEntity_Profile_query_iconQuery == null) {
                QueryBuilder<GameIconEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Game_type.eq(null));
                gameIconProfileQueryEntity_Profile_query_iconQuery = queryBuilder.build();
            }
        }
        // Runs the cached query for the calling thread with game_type at slot 0.
        Query<GameIconEntity> query = gameIconProfileQueryEntity_Profile_query_iconQuery.forCurrentThread();
        query.setParameter(0, game_type);
        return query.list();
    }

}
