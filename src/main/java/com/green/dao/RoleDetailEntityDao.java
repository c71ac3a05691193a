/*
 * Maps RoleDetailEntity rows to the RoleDetailEntity table through greenDAO, keyed by an
 * auto-incremented integer id stored in the _id column. Properties fixes the column order, which
 * createTable, the two bindValues overloads and the two readEntity overloads all follow.
 * query_time and updatetime are primitive longs, so they are always written and read without null
 * handling. After an insert, the generated id is stored back into the entity.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.rebindgames.entity.RoleDetailEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RoleDetailEntity".
*/
public class RoleDetailEntityDao extends AbstractDao<RoleDetailEntity, Long> {

    public static final String TABLENAME = "RoleDetailEntity";

    /**
     * Properties of entity RoleDetailEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The Java property is id but the column is _id, so query conditions must use this
         * Property and not a hand-written column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Game_id = new Property(1, String.class, "game_id", false, "game_id");
        public final static Property Role_id = new Property(2, String.class, "role_id", false, "role_id");
        public final static Property Data = new Property(3, String.class, "data", false, "data");
        /**
         * Primitive long, matching a NOT NULL column; an entity can never leave this value unset,
         * it defaults to 0.
         */
        public final static Property Query_time = new Property(4, long.class, "query_time", false, "query_time");
        public final static Property Updatetime = new Property(5, long.class, "updatetime", false, "updatetime");
    }


    public RoleDetailEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match Property ordinals 0 to 5, since binding and reading go purely by
        // position.
        db.execSQL("CREATE TABLE " + constraint + "\"RoleDetailEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"game_id\" TEXT ," + // 1: game_id
                "\"role_id\" TEXT ," + // 2: role_id
                "\"data\" TEXT ," + // 3: data
                "\"query_time\" INTEGER NOT NULL ," + // 4: query_time
                "\"updatetime\" INTEGER NOT NULL);"); // 5: updatetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement becomes DROP TABLE IF EXISTS, so the call does not fail
        // when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RoleDetailEntity\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RoleDetailEntity entity) {
        // Clearing first makes each null field skipped below go in as SQL NULL instead of keeping
        // a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the column NULL so SQLite assigns one; otherwise the row is
            // inserted with that exact id.
            stmt.bindLong(1, id);
        }
 
        String game_id = entity.getGame_id();
        if (game_id != null) {
            stmt.bindString(2, game_id);
        }
 
        String role_id = entity.getRole_id();
        if (role_id != null) {
            stmt.bindString(3, role_id);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
 
        // The two long fields are bound at 5 and 6 (ordinal plus one) with no null check, because
        // their getters return primitives.
        stmt.bindLong(5, entity.getQuery_time());
 
        stmt.bindLong(6, entity.getUpdatetime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RoleDetailEntity entity) {
        // Same bindings for the platform SQLiteStatement; keep both overloads in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String game_id = entity.getGame_id();
        if (game_id != null) {
            stmt.bindString(2, game_id);
        }
 
        String role_id = entity.getRole_id();
        if (role_id != null) {
            stmt.bindString(3, role_id);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
 
        stmt.bindLong(5, entity.getQuery_time());
 
        stmt.bindLong(6, entity.getUpdatetime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RoleDetailEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset plus 0 to 5 in the constructor's order. The last two use getLong
        // directly, since their columns are NOT NULL.
        RoleDetailEntity entity = new RoleDetailEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // game_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // role_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // data
            cursor.getLong(offset + 4), // query_time
            cursor.getLong(offset + 5) // updatetime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RoleDetailEntity entity, int offset) {
        // Overwrites every field of the given instance, key included, from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGame_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRole_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuery_time(cursor.getLong(offset + 4));
        entity.setUpdatetime(cursor.getLong(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(RoleDetailEntity entity, long rowId) {
        // Stores the id SQLite assigned, e.g. 15, so the entity can then be updated or deleted by
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RoleDetailEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RoleDetailEntity entity) {
        // A null entity throws NullPointerException, unlike getKey.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
