/*
 * Maps ReBillingDetaiEntity objects to rows of rebillingdetaientity_table for greenDAO's
 * AbstractDao, which calls these methods to insert, update and load them. Every field except the
 * key is a nullable String stored as TEXT. Each field keeps the same position in Properties, the
 * CREATE TABLE statement, both bindValues overloads and both readEntity methods. The id is null
 * until the first insert; SQLite then assigns it and updateKeyAfterInsert copies it back into the
 * entity.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.pay.bean.ReBillingDetaiEntity;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "rebillingdetaientity_table".
*/
public class ReBillingDetaiEntityDao extends AbstractDao<ReBillingDetaiEntity, Long> {

    /**
     * createTable repeats this name as a literal, so a rename must change both.
     */
    public static final String TABLENAME = "rebillingdetaientity_table";

    /**
     * Properties of entity ReBillingDetaiEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The property is named id but its column is _id; it is the only primary key, and its
         * boxed Long type lets an unsaved entity hold null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Column names are the property names in upper case, for example trade_no is stored as
         * TRADE_NO, and SQL written by hand must use those column names.
         */
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Trade_no = new Property(2, String.class, "trade_no", false, "TRADE_NO");
        public final static Property Biz_type = new Property(3, String.class, "biz_type", false, "BIZ_TYPE");
        public final static Property Biz_id = new Property(4, String.class, "biz_id", false, "BIZ_ID");
        public final static Property Biz_desc = new Property(5, String.class, "biz_desc", false, "BIZ_DESC");
        public final static Property Trade_fee = new Property(6, String.class, "trade_fee", false, "TRADE_FEE");
        public final static Property Trade_fee_str = new Property(7, String.class, "trade_fee_str", false, "TRADE_FEE_STR");
        public final static Property Trade_time = new Property(8, String.class, "trade_time", false, "TRADE_TIME");
        public final static Property In_account = new Property(9, String.class, "in_account", false, "IN_ACCOUNT");
        public final static Property Out_account = new Property(10, String.class, "out_account", false, "OUT_ACCOUNT");
        public final static Property Type = new Property(11, String.class, "type", false, "TYPE");
    }


    /**
     * Passes both arguments straight to AbstractDao; this class keeps no fields of its own.
     */
    public ReBillingDetaiEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS
        // "rebillingdetaientity_table" (...), so a second call on an existing database does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id has a type other than TEXT and no column is NOT NULL, so any field but the key
        // may be stored as NULL; the trailing numbers are the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"rebillingdetaientity_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"TRADE_NO\" TEXT," + // 2: trade_no
                "\"BIZ_TYPE\" TEXT," + // 3: biz_type
                "\"BIZ_ID\" TEXT," + // 4: biz_id
                "\"BIZ_DESC\" TEXT," + // 5: biz_desc
                "\"TRADE_FEE\" TEXT," + // 6: trade_fee
                "\"TRADE_FEE_STR\" TEXT," + // 7: trade_fee_str
                "\"TRADE_TIME\" TEXT," + // 8: trade_time
                "\"IN_ACCOUNT\" TEXT," + // 9: in_account
                "\"OUT_ACCOUNT\" TEXT," + // 10: out_account
                "\"TYPE\" TEXT);"); // 11: type
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ReBillingDetaiEntity entity) {
        // Clearing resets all 12 parameters to NULL, so each field skipped below because it is
        // null is stored as NULL instead of a value left bound from the previous entity on this
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Parameter index is ordinal plus one: user_id has ordinal 1 and goes to index 2, and type
        // has ordinal 11 and goes to index 12.
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String trade_no = entity.getTrade_no();
        if (trade_no != null) {
            stmt.bindString(3, trade_no);
        }
 
        String biz_type = entity.getBiz_type();
        if (biz_type != null) {
            stmt.bindString(4, biz_type);
        }
 
        String biz_id = entity.getBiz_id();
        if (biz_id != null) {
            stmt.bindString(5, biz_id);
        }
 
        String biz_desc = entity.getBiz_desc();
        if (biz_desc != null) {
            stmt.bindString(6, biz_desc);
        }
 
        String trade_fee = entity.getTrade_fee();
        if (trade_fee != null) {
            stmt.bindString(7, trade_fee);
        }
 
        String trade_fee_str = entity.getTrade_fee_str();
        if (trade_fee_str != null) {
            stmt.bindString(8, trade_fee_str);
        }
 
        String trade_time = entity.getTrade_time();
        if (trade_time != null) {
            stmt.bindString(9, trade_time);
        }
 
        String in_account = entity.getIn_account();
        if (in_account != null) {
            stmt.bindString(10, in_account);
        }
 
        String out_account = entity.getOut_account();
        if (out_account != null) {
            stmt.bindString(11, out_account);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(12, type);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, ReBillingDetaiEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; indexes and null
        // handling must stay identical in both overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String trade_no = entity.getTrade_no();
        if (trade_no != null) {
            stmt.bindString(3, trade_no);
        }
 
        String biz_type = entity.getBiz_type();
        if (biz_type != null) {
            stmt.bindString(4, biz_type);
        }
 
        String biz_id = entity.getBiz_id();
        if (biz_id != null) {
            stmt.bindString(5, biz_id);
        }
 
        String biz_desc = entity.getBiz_desc();
        if (biz_desc != null) {
            stmt.bindString(6, biz_desc);
        }
 
        String trade_fee = entity.getTrade_fee();
        if (trade_fee != null) {
            stmt.bindString(7, trade_fee);
        }
 
        String trade_fee_str = entity.getTrade_fee_str();
        if (trade_fee_str != null) {
            stmt.bindString(8, trade_fee_str);
        }
 
        String trade_time = entity.getTrade_time();
        if (trade_time != null) {
            stmt.bindString(9, trade_time);
        }
 
        String in_account = entity.getIn_account();
        if (in_account != null) {
            stmt.bindString(10, in_account);
        }
 
        String out_account = entity.getOut_account();
        if (out_account != null) {
            stmt.bindString(11, out_account);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(12, type);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the row, read at offset plus zero.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ReBillingDetaiEntity readEntity(Cursor cursor, int offset) {
        // Reads each property from column offset plus ordinal, with an isNull check on every one
        // since all columns accept NULL; with offset 2, for example, trade_no comes from cursor
        // column 4.
        ReBillingDetaiEntity entity = new ReBillingDetaiEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // trade_no
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // biz_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // biz_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // biz_desc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // trade_fee
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // trade_fee_str
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // trade_time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // in_account
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // out_account
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReBillingDetaiEntity entity, int offset) {
        // Fills an existing entity in place using the same offsets as the constructor-based
        // readEntity, so both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTrade_no(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBiz_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBiz_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBiz_desc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTrade_fee(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTrade_fee_str(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTrade_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIn_account(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOut_account(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // type is the last column, at offset plus 11.
        entity.setType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ReBillingDetaiEntity entity, long rowId) {
        // rowId is the value SQLite returned for the insert, and it equals _id because that column
        // is INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ReBillingDetaiEntity entity) {
        // Returns null for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // True because the entity has setters, which lets the base class update existing objects
        // through updateKeyAfterInsert and the three-argument readEntity.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(ReBillingDetaiEntity entity) {
        // A null id means the entity has no row yet; this dereferences the entity, so unlike
        // getKey it needs a non-null argument.
        return entity.getId() != null;
    }
}
