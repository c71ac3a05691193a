/*
 * Maps OkAmiInfoEntity objects to rows of the OkAmiInfoEntity SQLite table for greenDAO's
 * AbstractDao, which runs inserts, updates, loads and deletes through the overrides here.
 * createTable fixes the order of the fourteen columns. The Properties ordinals and the cursor
 * offsets in readKey and both readEntity overloads follow that order. So do the bind positions in
 * both bindValues overloads, at ordinal plus one. On insert, a null _id is left unbound so SQLite
 * assigns the row id, and updateKeyAfterInsert copies it back into the entity, after which hasKey
 * is true and updates can address the row.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.replay.entity.OkAmiInfoEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "OkAmiInfoEntity".
*/
public class OkAmiInfoEntityDao extends AbstractDao<OkAmiInfoEntity, Long> {

    /**
     * Must match the table name quoted in createTable, because SQL built for this DAO addresses
     * the table by this name.
     */
    public static final String TABLENAME = "OkAmiInfoEntity";

    /**
     * Properties of entity OkAmiInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal, 0 to 13, is both the column index in createTable and the cursor offset
         * from the entity's first column. The true flag marks _id as the primary key, and the last
         * argument is the SQL column name that QueryBuilder conditions such as
         * Properties.Game_id.eq(5) put into the WHERE clause.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Primitive types (int, long) mark fields that can't hold null. createTable declares those
         * columns NOT NULL, and readEntity reads them without an isNull check.
         */
        public final static Property Accept_num = new Property(1, int.class, "accept_num", false, "accept_num");
        public final static Property User_id = new Property(2, String.class, "user_id", false, "user_id");
        public final static Property User_name = new Property(3, String.class, "user_name", false, "user_name");
        public final static Property Game_icon = new Property(4, String.class, "game_icon", false, "game_icon");
        public final static Property Game_id = new Property(5, int.class, "game_id", false, "game_id");
        public final static Property Status = new Property(6, int.class, "status", false, "status");
        public final static Property Score = new Property(7, String.class, "score", false, "score");
        public final static Property Title = new Property(8, String.class, "title", false, "title");
        public final static Property Highest_segment_name = new Property(9, String.class, "highest_segment_name", false, "highest_segment_name");
        public final static Property Highest_segment = new Property(10, int.class, "highest_segment", false, "highest_segment");
        public final static Property Update_time = new Property(11, long.class, "update_time", false, "update_time");
        public final static Property Highest_level_desc = new Property(12, String.class, "highest_level_desc", false, "highest_level_desc");
        public final static Property Ut = new Property(13, int.class, "ut", false, "ut");
    }


    /**
     * Hands the table configuration and the owning session to AbstractDao; this class keeps no
     * state of its own.
     */
    public OkAmiInfoEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "OkAmiInfoEntity" (...),
        // so a repeat call on a database that already has the table does nothing; with false
        // SQLite rejects the second creation with an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here sets the indexes that every read and bind in this class depends
        // on. Inserting or moving a column means shifting every offset and bind position after it,
        // and a table that already exists is not altered by this method.
        db.execSQL("CREATE TABLE " + constraint + "\"OkAmiInfoEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"accept_num\" INTEGER NOT NULL ," + // 1: accept_num
                "\"user_id\" TEXT ," + // 2: user_id
                "\"user_name\" TEXT ," + // 3: user_name
                "\"game_icon\" TEXT ," + // 4: game_icon
                "\"game_id\" INTEGER NOT NULL ," + // 5: game_id
                "\"status\" INTEGER NOT NULL ," + // 6: status
                "\"score\" TEXT ," + // 7: score
                "\"title\" TEXT ," + // 8: title
                "\"highest_segment_name\" TEXT ," + // 9: highest_segment_name
                "\"highest_segment\" INTEGER NOT NULL ," + // 10: highest_segment
                "\"update_time\" INTEGER NOT NULL ," + // 11: update_time
                "\"highest_level_desc\" TEXT ," + // 12: highest_level_desc
                "\"ut\" INTEGER NOT NULL);"); // 13: ut
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OkAmiInfoEntity entity) {
        // The same statement may be bound for several entities in turn, so every parameter is
        // reset to NULL first. Without this, an entity with a null user_id would keep the previous
        // entity's user_id bound at position 3.
        stmt.clearBindings();
 
        // A null _id leaves position 1 as NULL, which for an INTEGER PRIMARY KEY AUTOINCREMENT
        // column makes SQLite choose a new row id on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // Primitive getters can't return null, so these values are always bound, matching the NOT
        // NULL columns. Positions are the Property ordinal plus one: accept_num, ordinal 1, binds
        // at 2.
        stmt.bindLong(2, entity.getAccept_num());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(4, user_name);
        }
 
        String game_icon = entity.getGame_icon();
        if (game_icon != null) {
            stmt.bindString(5, game_icon);
        }
 
        stmt.bindLong(6, entity.getGame_id());
 
        stmt.bindLong(7, entity.getStatus());
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(8, score);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
 
        String highest_segment_name = entity.getHighest_segment_name();
        if (highest_segment_name != null) {
            stmt.bindString(10, highest_segment_name);
        }
 
        stmt.bindLong(11, entity.getHighest_segment());
 
        stmt.bindLong(12, entity.getUpdate_time());
 
        String highest_level_desc = entity.getHighest_level_desc();
        if (highest_level_desc != null) {
            stmt.bindString(13, highest_level_desc);
        }
 
        stmt.bindLong(14, entity.getUt());
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but on Android's SQLiteStatement. When
     * a column changes, both overloads must change together, or one insert path would write
     * shifted values.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OkAmiInfoEntity entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        stmt.bindLong(2, entity.getAccept_num());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(4, user_name);
        }
 
        String game_icon = entity.getGame_icon();
        if (game_icon != null) {
            stmt.bindString(5, game_icon);
        }
 
        stmt.bindLong(6, entity.getGame_id());
 
        stmt.bindLong(7, entity.getStatus());
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(8, score);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
 
        String highest_segment_name = entity.getHighest_segment_name();
        if (highest_segment_name != null) {
            stmt.bindString(10, highest_segment_name);
        }
 
        stmt.bindLong(11, entity.getHighest_segment());
 
        stmt.bindLong(12, entity.getUpdate_time());
 
        String highest_level_desc = entity.getHighest_level_desc();
        if (highest_level_desc != null) {
            stmt.bindString(13, highest_level_desc);
        }
 
        stmt.bindLong(14, entity.getUt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so with offset 0 the key is
        // column 0. The isNull check turns a NULL key into a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OkAmiInfoEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor, whose parameter order must match
        // the column order. Nullable TEXT and key columns go through isNull, while NOT NULL
        // columns are read directly. With offset 3, user_id comes from column 5 and ut from column
        // 16.
        OkAmiInfoEntity entity = new OkAmiInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // accept_num
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // game_icon
            cursor.getInt(offset + 5), // game_id
            cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // score
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // title
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // highest_segment_name
            cursor.getInt(offset + 10), // highest_segment
            cursor.getLong(offset + 11), // update_time
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // highest_level_desc
            cursor.getInt(offset + 13) // ut
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OkAmiInfoEntity entity, int offset) {
        // Overwrites every field of an existing instance in the same column order as the
        // constructor overload, for refreshing an entity already held in memory.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccept_num(cursor.getInt(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGame_icon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGame_id(cursor.getInt(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setScore(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHighest_segment_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHighest_segment(cursor.getInt(offset + 10));
        entity.setUpdate_time(cursor.getLong(offset + 11));
        entity.setHighest_level_desc(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUt(cursor.getInt(offset + 13));
     }
    
    @Override
    public final Long updateKeyAfterInsert(OkAmiInfoEntity entity, long rowId) {
        // Runs after an insert. When SQLite assigned the id, for example 42, that rowId is stored
        // on the entity and returned as its key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OkAmiInfoEntity entity) {
        // Returns a null key for a null entity instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OkAmiInfoEntity entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null one. true means
        // the row id is known, so an update or delete can address the row.
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // true lets AbstractDao's update methods run for this entity type.
        return true;
    }
    
}
