/*
 * Maps MasterInfoEntity objects to the table master_info_table, whose name differs from the entity
 * class name, through greenDAO. The table has an autoincrement _id, three primitive int columns
 * (status, accept_num, comment_num) declared NOT NULL and four nullable text columns. bindValues
 * writes the eight fields into parameters 1 to 8 and readEntity reads cursor offsets 0 to 7 back
 * in the same order. The ints are always written and read directly, while the text fields and _id
 * go through null checks.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.replay.entity.MasterInfoEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "master_info_table".
*/
public class MasterInfoEntityDao extends AbstractDao<MasterInfoEntity, Long> {

    /**
     * Raw SQL must use this name, not the entity class name.
     */
    public static final String TABLENAME = "master_info_table";

    /**
     * Properties of entity MasterInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 7 are the cursor offsets; the bind index is the ordinal plus one, e.g.
         * user_id at ordinal 7 is bound at 8.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Status = new Property(1, int.class, "status", false, "status");
        public final static Property Income = new Property(2, String.class, "income", false, "income");
        public final static Property Order_settings = new Property(3, String.class, "order_settings", false, "order_settings");
        public final static Property Level_jump = new Property(4, String.class, "level_jump", false, "level_jump");
        public final static Property Accept_num = new Property(5, int.class, "accept_num", false, "accept_num");
        public final static Property Comment_num = new Property(6, int.class, "comment_num", false, "comment_num");
        public final static Property User_id = new Property(7, String.class, "user_id", false, "user_id");
    }


    public MasterInfoEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS only on request; otherwise creating an existing table raises an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the positions used by both bindValues and both readEntity
        // methods; the int columns are NOT NULL and the text columns allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"master_info_table\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"status\" INTEGER NOT NULL ," + // 1: status
                "\"income\" TEXT ," + // 2: income
                "\"order_settings\" TEXT ," + // 3: order_settings
                "\"level_jump\" TEXT ," + // 4: level_jump
                "\"accept_num\" INTEGER NOT NULL ," + // 5: accept_num
                "\"comment_num\" INTEGER NOT NULL ," + // 6: comment_num
                "\"user_id\" TEXT);"); // 7: user_id
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MasterInfoEntity entity) {
        // Clearing keeps skipped text fields NULL instead of values bound for a previous entity on
        // this reused statement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // Leaving _id unbound lets SQLite generate the AUTOINCREMENT value on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // status is a primitive int, so it is bound unconditionally; 0 is stored as 0, not NULL.
        stmt.bindLong(2, entity.getStatus());
 
        String income = entity.getIncome();
        if (income != null) {
            stmt.bindString(3, income);
        }
 
        String order_settings = entity.getOrder_settings();
        if (order_settings != null) {
            stmt.bindString(4, order_settings);
        }
 
        String level_jump = entity.getLevel_jump();
        if (level_jump != null) {
            stmt.bindString(5, level_jump);
        }
 
        // accept_num and comment_num, like status, are primitives in NOT NULL columns and are
        // bound at 6 and 7 without checks.
        stmt.bindLong(6, entity.getAccept_num());
 
        stmt.bindLong(7, entity.getComment_num());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            // user_id is the last column, so it uses the highest bind index, 8.
            stmt.bindString(8, user_id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MasterInfoEntity entity) {
        // Must bind exactly as the DatabaseStatement variant; changing one without the other makes
        // the two statement types write different rows.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        stmt.bindLong(2, entity.getStatus());
 
        String income = entity.getIncome();
        if (income != null) {
            stmt.bindString(3, income);
        }
 
        String order_settings = entity.getOrder_settings();
        if (order_settings != null) {
            stmt.bindString(4, order_settings);
        }
 
        String level_jump = entity.getLevel_jump();
        if (level_jump != null) {
            stmt.bindString(5, level_jump);
        }
 
        stmt.bindLong(6, entity.getAccept_num());
 
        stmt.bindLong(7, entity.getComment_num());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(8, user_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from the first column of this entity's block, returning null if it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MasterInfoEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns use isNull, while status, accept_num and comment_num use getInt
        // directly because their columns are NOT NULL. With offset 2, for example, _id comes from
        // column 2 and user_id from column 9.
        MasterInfoEntity entity = new MasterInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // status
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // income
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // order_settings
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // level_jump
            cursor.getInt(offset + 5), // accept_num
            cursor.getInt(offset + 6), // comment_num
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // user_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MasterInfoEntity entity, int offset) {
        // Overwrites all eight fields of an existing instance from the current row, in the same
        // column order as the constructor call.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStatus(cursor.getInt(offset + 1));
        entity.setIncome(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrder_settings(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLevel_jump(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAccept_num(cursor.getInt(offset + 5));
        entity.setComment_num(cursor.getInt(offset + 6));
        entity.setUser_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    public final Long updateKeyAfterInsert(MasterInfoEntity entity, long rowId) {
        // The row id SQLite returns is the INTEGER PRIMARY KEY value, so it becomes _id and later
        // saves update this row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MasterInfoEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MasterInfoEntity entity) {
        // A non-null _id makes the base class update instead of insert; a null entity throws here,
        // whereas getKey returns null.
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
