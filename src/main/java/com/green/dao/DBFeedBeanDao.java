/*
 * Maps DBFeedBean objects to the myFeed table, which stores a feed as JSON text next to a user id;
 * greenDAO's AbstractDao drives the insert, load and update calls. The id is an autoincrement
 * INTEGER key held as a nullable Long. A new entity is therefore inserted with id null and gets
 * its key from SQLite afterwards through updateKeyAfterInsert. Property ordinals, bind indexes
 * (ordinal plus one) and cursor offsets must stay in the column order of createTable.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.me.bean.databean.DBFeedBean;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "myFeed".
*/
public class DBFeedBeanDao extends AbstractDao<DBFeedBean, Long> {

    public static final String TABLENAME = "myFeed";

    /**
     * Properties of entity DBFeedBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property JsonFeed = new Property(1, String.class, "jsonFeed", false, "jsonFeed");
        /**
         * The Java property name is UserId, while the column is the lower-case userId. Queries
         * should use this Property instead of a hand-typed column name.
         */
        public final static Property UserId = new Property(2, String.class, "UserId", false, "userId");
    }


    public DBFeedBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared AUTOINCREMENT, so SQLite does not reuse the rowid of a deleted row for a
        // new one.
        db.execSQL("CREATE TABLE " + constraint + "\"myFeed\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"jsonFeed\" TEXT," + // 1: jsonFeed
                "\"userId\" TEXT);"); // 2: UserId
    }

    @Override
    public boolean hasKey(DBFeedBean entity) {
        // A null id means the entity has not been stored yet, so save() inserts it rather than
        // updating it.
        return entity.getId() != null;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DBFeedBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, index 1 stays unbound and is NULL, and SQLite then assigns the next
        // rowid as the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jsonFeed = entity.getJsonFeed();
        if (jsonFeed != null) {
            stmt.bindString(2, jsonFeed);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(3, UserId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DBFeedBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jsonFeed = entity.getJsonFeed();
        if (jsonFeed != null) {
            stmt.bindString(2, jsonFeed);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(3, UserId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBFeedBean readEntity(Cursor cursor, int offset) {
        // Each column is null-checked first, so a NULL cell becomes a Java null; getLong's result
        // on a NULL cell is implementation-defined.
        DBFeedBean entity = new DBFeedBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jsonFeed
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // UserId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBFeedBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJsonFeed(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DBFeedBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final Long updateKeyAfterInsert(DBFeedBean entity, long rowId) {
        // Writes the generated rowid back into the entity. For example, an entity inserted with id
        // null that SQLite stores as row 7 then returns 7 from getId(), so later updates and
        // deletes reach that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
