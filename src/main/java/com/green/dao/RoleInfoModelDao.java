/*
 * Maps RoleInfoModel rows, which hold a game id and a role id, to the RoleInfoModel table through
 * greenDAO. The key is an auto-incremented integer id stored in the _id column. Properties fixes
 * the column order, which createTable, the bindValues overloads and the readEntity overloads
 * follow by position. After an insert, the generated id is written back into the entity.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.greendao.model.RoleInfoModel;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RoleInfoModel".
*/
public class RoleInfoModelDao extends AbstractDao<RoleInfoModel, Long> {

    public static final String TABLENAME = "RoleInfoModel";

    /**
     * Properties of entity RoleInfoModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Java property id maps to column _id; ordinals 0 to 2 must match the column order in
         * createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Game_id = new Property(1, String.class, "game_id", false, "game_id");
        public final static Property Role_id = new Property(2, String.class, "role_id", false, "role_id");
    }


    public RoleInfoModelDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is constrained; game_id and role_id accept NULL, matching the null checks in
        // bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"RoleInfoModel\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"game_id\" TEXT ," + // 1: game_id
                "\"role_id\" TEXT);"); // 2: role_id
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RoleInfoModel entity) {
        // Clearing first makes a null field go in as SQL NULL instead of a value left over from
        // the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind index is ordinal plus one. A null id stays NULL so SQLite generates one.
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
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RoleInfoModel entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement.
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset, the first of this entity's columns in the cursor; a NULL column
        // returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RoleInfoModel readEntity(Cursor cursor, int offset) {
        // Arguments are read at offset plus 0 to 2, in the constructor's order; each NULL column
        // becomes null.
        RoleInfoModel entity = new RoleInfoModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // game_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // role_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RoleInfoModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGame_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRole_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(RoleInfoModel entity, long rowId) {
        // Writes the assigned row id into the entity, so an insert with a null id leaves it
        // holding e.g. 3.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RoleInfoModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RoleInfoModel entity) {
        // A null entity throws NullPointerException; an entity with a null id counts as not yet
        // inserted.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
