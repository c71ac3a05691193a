/*
 * Maps YardFeedRecBean rows, each a text jsonFeed and a text userId, to a SQLite table with a
 * generated long key, for greenDAO's AbstractDao. An entity with a null id is inserted with the
 * key left NULL so SQLite assigns one, and updateKeyAfterInsert then stores that row id in the
 * entity. Properties ordinals, createTable columns, bind indexes and cursor offsets follow the
 * same three-column order and must change together.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.reyard.bean.YardFeedRecBean;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "YardFeedRecBean".
*/
public class YardFeedRecBeanDao extends AbstractDao<YardFeedRecBean, Long> {

    public static final String TABLENAME = "YardFeedRecBean";

    /**
     * Properties of entity YardFeedRecBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is a boxed Long so null can mean not yet stored; it maps to column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property JsonFeed = new Property(1, String.class, "jsonFeed", false, "jsonFeed");
        public final static Property UserId = new Property(2, String.class, "userId", false, "userId");
    }


    public YardFeedRecBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out row ids that are not reused after deletion.
        db.execSQL("CREATE TABLE " + constraint + "\"YardFeedRecBean\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"jsonFeed\" TEXT ," + // 1: jsonFeed
                "\"userId\" TEXT);"); // 2: userId
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, YardFeedRecBean entity) {
        // Clearing first leaves every parameter NULL, so skipped nulls below do not keep the
        // previous entity's values.
        stmt.clearBindings();
 
        // A null id stays unbound, hence NULL, which makes SQLite generate the key; a non-null id
        // is stored as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jsonFeed = entity.getJsonFeed();
        if (jsonFeed != null) {
            stmt.bindString(2, jsonFeed);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload; the two must stay in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, YardFeedRecBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jsonFeed = entity.getJsonFeed();
        if (jsonFeed != null) {
            stmt.bindString(2, jsonFeed);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL, matching the nullable Long key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public YardFeedRecBean readEntity(Cursor cursor, int offset) {
        YardFeedRecBean entity = new YardFeedRecBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jsonFeed
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, YardFeedRecBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJsonFeed(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(YardFeedRecBean entity, long rowId) {
        // Copies the generated row id into the entity, e.g. inserting into a table whose largest
        // id ever used is 5 yields 6, so getKey and later updates see it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(YardFeedRecBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(YardFeedRecBean entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
