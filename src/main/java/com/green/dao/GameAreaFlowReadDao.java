/*
 * Stores read-state records in the GameAreaFlowRead table: four nullable text ids, a boolean
 * isRead and a long readTime, under an autoincrement _id. Text values pass to SQLite unchanged,
 * while isRead is written as 1 or 0 and read back as true for any non-zero value. An entity goes
 * through bindValues on insert or update and through readEntity when a cursor row is loaded, and
 * both sides use the column order in Properties. updateKeyAfterInsert writes the row id SQLite
 * assigned back into the entity, so later updates and deletes can find it by key.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.gamearea.entity.GameAreaFlowRead;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GameAreaFlowRead".
*/
public class GameAreaFlowReadDao extends AbstractDao<GameAreaFlowRead, Long> {

    public static final String TABLENAME = "GameAreaFlowRead";

    /**
     * Properties of entity GameAreaFlowRead.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Positions 1 to 4 are Strings in nullable TEXT columns; a null field is left unbound and
         * so stored as NULL.
         */
        public final static Property Cur_user_id = new Property(1, String.class, "cur_user_id", false, "cur_user_id");
        public final static Property Cur_game_id = new Property(2, String.class, "cur_game_id", false, "cur_game_id");
        public final static Property Flow_id = new Property(3, String.class, "flow_id", false, "flow_id");
        public final static Property Mixed_item_type = new Property(4, String.class, "mixed_item_type", false, "mixed_item_type");
        /**
         * IsRead and ReadTime are primitives backed by NOT NULL columns, so they are always bound
         * and are read without a null check.
         */
        public final static Property IsRead = new Property(5, boolean.class, "isRead", false, "isRead");
        public final static Property ReadTime = new Property(6, long.class, "readTime", false, "readTime");
    }


    /**
     * The session goes only to the base class; unlike GameIconCheckUpdateEntityDao, this DAO keeps
     * no reference and does not override attachEntity.
     */
    public GameAreaFlowReadDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GameAreaFlowRead\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"cur_user_id\" TEXT ," + // 1: cur_user_id
                "\"cur_game_id\" TEXT ," + // 2: cur_game_id
                "\"flow_id\" TEXT ," + // 3: flow_id
                "\"mixed_item_type\" TEXT ," + // 4: mixed_item_type
                "\"isRead\" INTEGER NOT NULL ," + // 5: isRead
                "\"readTime\" INTEGER NOT NULL);"); // 6: readTime
    }

    /**
     * Each String field is bound only when non-null. Clearing first makes a skipped index NULL
     * instead of keeping a value left from the previous entity bound to the same reused statement.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, GameAreaFlowRead entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String cur_user_id = entity.getCur_user_id();
        if (cur_user_id != null) {
            stmt.bindString(2, cur_user_id);
        }
 
        String cur_game_id = entity.getCur_game_id();
        if (cur_game_id != null) {
            stmt.bindString(3, cur_game_id);
        }
 
        String flow_id = entity.getFlow_id();
        if (flow_id != null) {
            stmt.bindString(4, flow_id);
        }
 
        String mixed_item_type = entity.getMixed_item_type();
        if (mixed_item_type != null) {
            stmt.bindString(5, mixed_item_type);
        }
 
        // SQLite has no boolean type, so true is stored as 1 and false as 0 in the INTEGER column.
        stmt.bindLong(6, entity.getIsRead() ? 1L: 0L);
 
        stmt.bindLong(7, entity.getReadTime());
    }

    /**
     * Performs the same bindings through the platform's SQLiteStatement; it must stay in step with
     * the DatabaseStatement overload above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GameAreaFlowRead entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String cur_user_id = entity.getCur_user_id();
        if (cur_user_id != null) {
            stmt.bindString(2, cur_user_id);
        }
 
        String cur_game_id = entity.getCur_game_id();
        if (cur_game_id != null) {
            stmt.bindString(3, cur_game_id);
        }
 
        String flow_id = entity.getFlow_id();
        if (flow_id != null) {
            stmt.bindString(4, flow_id);
        }
 
        String mixed_item_type = entity.getMixed_item_type();
        if (mixed_item_type != null) {
            stmt.bindString(5, mixed_item_type);
        }
 
        stmt.bindLong(6, entity.getIsRead() ? 1L: 0L);
 
        stmt.bindLong(7, entity.getReadTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GameAreaFlowRead readEntity(Cursor cursor, int offset) {
        // The nullable text columns are checked with isNull before getString, so a NULL stays
        // null. isRead uses getShort(...) != 0, so a stored 1 gives true and 0 gives false.
        GameAreaFlowRead entity = new GameAreaFlowRead( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cur_user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cur_game_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // flow_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mixed_item_type
            cursor.getShort(offset + 5) != 0, // isRead
            cursor.getLong(offset + 6) // readTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GameAreaFlowRead entity, int offset) {
        // Uses the same column mapping as the constructor form, but overwrites every field of an
        // existing entity through its setters.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCur_user_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCur_game_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFlow_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMixed_item_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsRead(cursor.getShort(offset + 5) != 0);
        entity.setReadTime(cursor.getLong(offset + 6));
     }
    
    /**
     * The rowId returned by the insert becomes the entity's _id and the key greenDAO records for
     * it.
     */
    @Override
    public final Long updateKeyAfterInsert(GameAreaFlowRead entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GameAreaFlowRead entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * A null _id means the entity has no row id yet; greenDAO's save inserts in that case and
     * updates otherwise.
     */
    @Override
    public boolean hasKey(GameAreaFlowRead entity) {
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
