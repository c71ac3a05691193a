/*
 * Maps MyFocusonYardBean objects to the re_myfocusonyard_table SQLite table through greenDAO,
 * keyed by a nullable Long id stored in the autoincrement _id column. createTable defines sixteen
 * columns. The bindValues overloads copy a bean into statement parameters 1 to 16, and readKey and
 * readEntity read the values back from cursor columns starting at offset. On insert a null id lets
 * SQLite assign the row id; updateKeyAfterInsert then stores it on the bean, so later getKey and
 * hasKey calls see it. Property ordinals, column order, bind indexes and cursor offsets must stay
 * in step.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.reyard.bean.MyFocusonYardBean;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "re_myfocusonyard_table".
*/
public class MyFocusonYardBeanDao extends AbstractDao<MyFocusonYardBean, Long> {

    /**
     * The table name differs from the bean's class name, and the generated SQL in this class
     * always uses this table name.
     */
    public static final String TABLENAME = "re_myfocusonyard_table";

    /**
     * Properties of entity MyFocusonYardBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key (the true argument). It maps to the _id
         * column, not to a column named id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Yard_ptype = new Property(1, String.class, "yard_ptype", false, "yard_ptype");
        public final static Property Yard_associated = new Property(2, String.class, "yard_associated", false, "yard_associated");
        public final static Property Userid = new Property(3, String.class, "userid", false, "userid");
        public final static Property Yard_id = new Property(4, String.class, "yard_id", false, "yard_id");
        public final static Property Yard_icon = new Property(5, String.class, "yard_icon", false, "yard_icon");
        public final static Property Yard_name = new Property(6, String.class, "yard_name", false, "yard_name");
        public final static Property Yard_pic = new Property(7, String.class, "yard_pic", false, "yard_pic");
        public final static Property Yard_description = new Property(8, String.class, "yard_description", false, "yard_description");
        public final static Property Yard_msg = new Property(9, String.class, "yard_msg", false, "yard_msg");
        public final static Property Yard_num = new Property(10, String.class, "yard_num", false, "yard_num");
        /**
         * Yard_mark, Link_yard_type and Yard_right are primitive ints in NOT NULL columns. Every
         * other non-key property is a nullable String.
         */
        public final static Property Yard_mark = new Property(11, int.class, "yard_mark", false, "yard_mark");
        public final static Property Link_yard_type = new Property(12, int.class, "link_yard_type", false, "link_yard_type");
        public final static Property P_game_id = new Property(13, String.class, "p_game_id", false, "p_game_id");
        public final static Property Yard_game = new Property(14, String.class, "yard_game", false, "yard_game");
        public final static Property Yard_right = new Property(15, int.class, "yard_right", false, "yard_right");
    }


    public MyFocusonYardBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // A true ifNotExists adds IF NOT EXISTS, so creating an existing table is a no-op instead
        // of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT. An insert with NULL there gets a new id larger
        // than any previously used in this table, even after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"re_myfocusonyard_table\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"yard_ptype\" TEXT ," + // 1: yard_ptype
                "\"yard_associated\" TEXT ," + // 2: yard_associated
                "\"userid\" TEXT ," + // 3: userid
                "\"yard_id\" TEXT ," + // 4: yard_id
                "\"yard_icon\" TEXT ," + // 5: yard_icon
                "\"yard_name\" TEXT ," + // 6: yard_name
                "\"yard_pic\" TEXT ," + // 7: yard_pic
                "\"yard_description\" TEXT ," + // 8: yard_description
                "\"yard_msg\" TEXT ," + // 9: yard_msg
                "\"yard_num\" TEXT ," + // 10: yard_num
                "\"yard_mark\" INTEGER NOT NULL ," + // 11: yard_mark
                "\"link_yard_type\" INTEGER NOT NULL ," + // 12: link_yard_type
                "\"p_game_id\" TEXT ," + // 13: p_game_id
                "\"yard_game\" TEXT ," + // 14: yard_game
                "\"yard_right\" INTEGER NOT NULL);"); // 15: yard_right
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MyFocusonYardBean entity) {
        // Clearing is needed because null strings below are skipped, not bound. Without it, a
        // reused statement would carry the previous bean's values into those slots instead of
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so the row is written with NULL for _id and SQLite
        // generates one. A non-null id is written exactly as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String yard_ptype = entity.getYard_ptype();
        if (yard_ptype != null) {
            stmt.bindString(2, yard_ptype);
        }
 
        String yard_associated = entity.getYard_associated();
        if (yard_associated != null) {
            stmt.bindString(3, yard_associated);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(4, userid);
        }
 
        String yard_id = entity.getYard_id();
        if (yard_id != null) {
            stmt.bindString(5, yard_id);
        }
 
        String yard_icon = entity.getYard_icon();
        if (yard_icon != null) {
            stmt.bindString(6, yard_icon);
        }
 
        String yard_name = entity.getYard_name();
        if (yard_name != null) {
            stmt.bindString(7, yard_name);
        }
 
        String yard_pic = entity.getYard_pic();
        if (yard_pic != null) {
            stmt.bindString(8, yard_pic);
        }
 
        String yard_description = entity.getYard_description();
        if (yard_description != null) {
            stmt.bindString(9, yard_description);
        }
 
        String yard_msg = entity.getYard_msg();
        if (yard_msg != null) {
            stmt.bindString(10, yard_msg);
        }
 
        String yard_num = entity.getYard_num();
        if (yard_num != null) {
            stmt.bindString(11, yard_num);
        }
 
        // The three int fields are bound unconditionally at 12, 13 and 16 because their columns
        // reject NULL. They are interleaved with the strings: p_game_id sits at 14 and yard_game
        // at 15, between link_yard_type at 13 and yard_right at 16.
        stmt.bindLong(12, entity.getYard_mark());
 
        stmt.bindLong(13, entity.getLink_yard_type());
 
        String p_game_id = entity.getP_game_id();
        if (p_game_id != null) {
            stmt.bindString(14, p_game_id);
        }
 
        String yard_game = entity.getYard_game();
        if (yard_game != null) {
            stmt.bindString(15, yard_game);
        }
 
        // Binding yard_right at 16 fills the last parameter, matching column 15 of the sixteen
        // defined in createTable.
        stmt.bindLong(16, entity.getYard_right());
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, for the platform
     * SQLiteStatement type, so both must change together when a column is added or moved.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MyFocusonYardBean entity) {
        stmt.clearBindings();
 
        // The same null-id rule applies here: leaving slot 1 unbound lets SQLite assign the row
        // id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String yard_ptype = entity.getYard_ptype();
        if (yard_ptype != null) {
            stmt.bindString(2, yard_ptype);
        }
 
        String yard_associated = entity.getYard_associated();
        if (yard_associated != null) {
            stmt.bindString(3, yard_associated);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(4, userid);
        }
 
        String yard_id = entity.getYard_id();
        if (yard_id != null) {
            stmt.bindString(5, yard_id);
        }
 
        String yard_icon = entity.getYard_icon();
        if (yard_icon != null) {
            stmt.bindString(6, yard_icon);
        }
 
        String yard_name = entity.getYard_name();
        if (yard_name != null) {
            stmt.bindString(7, yard_name);
        }
 
        String yard_pic = entity.getYard_pic();
        if (yard_pic != null) {
            stmt.bindString(8, yard_pic);
        }
 
        String yard_description = entity.getYard_description();
        if (yard_description != null) {
            stmt.bindString(9, yard_description);
        }
 
        String yard_msg = entity.getYard_msg();
        if (yard_msg != null) {
            stmt.bindString(10, yard_msg);
        }
 
        String yard_num = entity.getYard_num();
        if (yard_num != null) {
            stmt.bindString(11, yard_num);
        }
 
        // The ints are bound without a null check because the getters return primitives and the
        // columns are NOT NULL.
        stmt.bindLong(12, entity.getYard_mark());
 
        stmt.bindLong(13, entity.getLink_yard_type());
 
        String p_game_id = entity.getP_game_id();
        if (p_game_id != null) {
            stmt.bindString(14, p_game_id);
        }
 
        String yard_game = entity.getYard_game();
        if (yard_game != null) {
            stmt.bindString(15, yard_game);
        }
 
        stmt.bindLong(16, entity.getYard_right());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check makes an unset _id come back as null rather than as whatever getLong
        // returns for a NULL value.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MyFocusonYardBean readEntity(Cursor cursor, int offset) {
        // Reads every column relative to offset. With offset 0, id comes from column 0, yard_mark
        // from 11 and yard_right from 15; with offset 3, each of these shifts by three. String and
        // id columns map SQL NULL to null.
        MyFocusonYardBean entity = new MyFocusonYardBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // yard_ptype
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // yard_associated
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // yard_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // yard_icon
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // yard_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // yard_pic
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // yard_description
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // yard_msg
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // yard_num
            cursor.getInt(offset + 11), // yard_mark
            cursor.getInt(offset + 12), // link_yard_type
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // p_game_id
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // yard_game
            cursor.getInt(offset + 15) // yard_right
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MyFocusonYardBean entity, int offset) {
        // Refreshes an existing bean in place with the same offsets as the constructor path,
        // including resetting its id from column offset + 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setYard_ptype(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setYard_associated(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setYard_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setYard_icon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setYard_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setYard_pic(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setYard_description(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setYard_msg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setYard_num(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // These int setters read the columns directly, because their NOT NULL columns always hold
        // a value.
        entity.setYard_mark(cursor.getInt(offset + 11));
        entity.setLink_yard_type(cursor.getInt(offset + 12));
        entity.setP_game_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setYard_game(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setYard_right(cursor.getInt(offset + 15));
     }
    
    /**
     * Copies the row id SQLite assigned into the bean and returns it as the key. For example, an
     * insert that produced row 42 leaves getId() returning 42.
     */
    @Override
    public final Long updateKeyAfterInsert(MyFocusonYardBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MyFocusonYardBean entity) {
        // Guards against a null bean so that getKey(null) returns null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyFocusonYardBean entity) {
        // A bean counts as keyed only once its id is set, either by the caller or by
        // updateKeyAfterInsert after an insert. Unlike getKey, this does not guard against a null
        // bean.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
