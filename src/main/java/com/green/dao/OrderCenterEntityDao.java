/*
 * Maps OrderCenterEntity objects to the OrderCenterEntity table through greenDAO's AbstractDao.
 * The nine columns in createTable fix the Property ordinals, the cursor offsets used by readKey
 * and readEntity, and the bind positions (ordinal plus one) in bindValues. The entity field id is
 * stored in the column _id, and a null id on insert lets SQLite assign one, which
 * updateKeyAfterInsert writes back.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.replay.entity.OrderCenterEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "OrderCenterEntity".
*/
public class OrderCenterEntityDao extends AbstractDao<OrderCenterEntity, Long> {

    public static final String TABLENAME = "OrderCenterEntity";

    /**
     * Properties of entity OrderCenterEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The field name "id" and the column name "_id" differ. Conditions built from this
         * Property use the column name _id in SQL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "user_id");
        public final static Property Order_id = new Property(2, String.class, "order_id", false, "order_id");
        public final static Property Icon = new Property(3, String.class, "icon", false, "icon");
        public final static Property Title = new Property(4, String.class, "title", false, "title");
        public final static Property Content = new Property(5, String.class, "content", false, "content");
        public final static Property J_text = new Property(6, String.class, "j_text", false, "j_text");
        public final static Property J_url = new Property(7, String.class, "j_url", false, "j_url");
        /**
         * time is the only primitive field, so it is the only column declared NOT NULL and the
         * only one read without an isNull check.
         */
        public final static Property Time = new Property(8, long.class, "time", false, "time");
    }


    public OrderCenterEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so creating a table that already exists is skipped instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here, 0 to 8, is what readEntity offsets and bindValues positions
        // assume; reordering it without them would read, for example, title into icon.
        db.execSQL("CREATE TABLE " + constraint + "\"OrderCenterEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"user_id\" TEXT ," + // 1: user_id
                "\"order_id\" TEXT ," + // 2: order_id
                "\"icon\" TEXT ," + // 3: icon
                "\"title\" TEXT ," + // 4: title
                "\"content\" TEXT ," + // 5: content
                "\"j_text\" TEXT ," + // 6: j_text
                "\"j_url\" TEXT ," + // 7: j_url
                "\"time\" INTEGER NOT NULL);"); // 8: time
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OrderCenterEntity entity) {
        // Reset so that fields left null below end up NULL rather than keeping values bound for a
        // previous entity. For example, a null content would otherwise reuse the last bound
        // content at position 6.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so the AUTOINCREMENT key column gets a new value from
            // SQLite on insert.
            stmt.bindLong(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(3, order_id);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String j_text = entity.getJ_text();
        if (j_text != null) {
            stmt.bindString(7, j_text);
        }
 
        String j_url = entity.getJ_url();
        if (j_url != null) {
            stmt.bindString(8, j_url);
        }
 
        // time is primitive and always bound, at position 9 for ordinal 8.
        stmt.bindLong(9, entity.getTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, OrderCenterEntity entity) {
        // Must stay identical to the DatabaseStatement overload; the two differ only in the
        // statement type they bind to.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(3, order_id);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String j_text = entity.getJ_text();
        if (j_text != null) {
            stmt.bindString(7, j_text);
        }
 
        String j_url = entity.getJ_url();
        if (j_url != null) {
            stmt.bindString(8, j_url);
        }
 
        stmt.bindLong(9, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the entity's first column; a NULL there yields a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OrderCenterEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order. With offset 2, order_id is read from
        // column 4 and time from column 10.
        OrderCenterEntity entity = new OrderCenterEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // order_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // j_text
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // j_url
            cursor.getLong(offset + 8) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrderCenterEntity entity, int offset) {
        // Updates an existing instance field by field, using the same offsets as the constructor
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrder_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setJ_text(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setJ_url(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTime(cursor.getLong(offset + 8));
     }
    
    @Override
    public final Long updateKeyAfterInsert(OrderCenterEntity entity, long rowId) {
        // Copies the SQLite row id into the entity after insert, so the entity now has a key and
        // later updates target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OrderCenterEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderCenterEntity entity) {
        // Needs a non-null entity; true when id has been set, by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Allows AbstractDao's update operations for this entity type.
        return true;
    }
    
}
