/*
 * Maps ApplyGameEntity objects to rows of the ApplyGameEntity SQLite table for greenDAO, keyed by
 * an auto-increment Long _id. The Properties ordinals, the CREATE TABLE column order, the bind
 * slots (ordinal+1) and the cursor offsets all follow the same six-column order, so a column
 * change has to be made in all of them together. bindValues writes an entity into an insert or
 * update statement. The readEntity overloads build or refill an entity from a cursor row, and the
 * key methods let greenDAO read and assign the _id.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.replay.entity.ApplyGameEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ApplyGameEntity".
*/
public class ApplyGameEntityDao extends AbstractDao<ApplyGameEntity, Long> {

    public static final String TABLENAME = "ApplyGameEntity";

    /**
     * Properties of entity ApplyGameEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, property name, primary-key flag and column
         * name; the ordinal must match the column's position in createTable and readEntity.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Game_id = new Property(1, int.class, "game_id", false, "game_id");
        public final static Property Game_name = new Property(2, String.class, "game_name", false, "game_name");
        public final static Property Game_avatar = new Property(3, String.class, "game_avatar", false, "game_avatar");
        public final static Property Status_desc = new Property(4, String.class, "status_desc", false, "status_desc");
        public final static Property Status = new Property(5, int.class, "status", false, "status");
    }


    public ApplyGameEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ApplyGameEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"game_id\" INTEGER NOT NULL ," + // 1: game_id
                "\"game_name\" TEXT ," + // 2: game_name
                "\"game_avatar\" TEXT ," + // 3: game_avatar
                "\"status_desc\" TEXT ," + // 4: status_desc
                "\"status\" INTEGER NOT NULL);"); // 5: status
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ApplyGameEntity entity) {
        // Null fields are skipped below, so clearing first is what leaves their slots as SQL NULL
        // instead of a value bound for a previous entity on a reused statement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // A null _id leaves slot 1 NULL, so SQLite's AUTOINCREMENT assigns the row id on
            // insert.
            stmt.bindLong(1, _id);
        }
 
        // game_id and status are primitive ints backing NOT NULL columns, so they are bound every
        // time.
        stmt.bindLong(2, entity.getGame_id());
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(3, game_name);
        }
 
        String game_avatar = entity.getGame_avatar();
        if (game_avatar != null) {
            stmt.bindString(4, game_avatar);
        }
 
        String status_desc = entity.getStatus_desc();
        if (status_desc != null) {
            stmt.bindString(5, status_desc);
        }
 
        stmt.bindLong(6, entity.getStatus());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; the slot
     * numbers have to stay identical in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ApplyGameEntity entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        stmt.bindLong(2, entity.getGame_id());
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(3, game_name);
        }
 
        String game_avatar = entity.getGame_avatar();
        if (game_avatar != null) {
            stmt.bindString(4, game_avatar);
        }
 
        String status_desc = entity.getStatus_desc();
        if (status_desc != null) {
            stmt.bindString(5, status_desc);
        }
 
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the entity can be read
        // from later columns of a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ApplyGameEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; the two NOT NULL int columns are read with getInt and no
        // null check.
        ApplyGameEntity entity = new ApplyGameEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // game_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // game_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // game_avatar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status_desc
            cursor.getInt(offset + 5) // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ApplyGameEntity entity, int offset) {
        // Refills an existing entity in place from the same offsets the constructor path uses,
        // setting NULL columns to null.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGame_id(cursor.getInt(offset + 1));
        entity.setGame_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGame_avatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus_desc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(ApplyGameEntity entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity carries its key for later updates and
        // deletes.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ApplyGameEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ApplyGameEntity entity) {
        // Unlike getKey this dereferences entity, so it needs a non-null argument; a null _id
        // marks an entity not yet inserted.
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements for entities of this type.
        return true;
    }
    
}
