/*
 * Maps CurrentVideoPositionBean objects to and from the CurrentVideoPositionBean SQLite table for
 * greenDAO, whose AbstractDao calls these overrides when it inserts, loads, refreshes or updates
 * rows. The primary key is the text column compositeKeys, which the caller supplies and which is
 * never generated, so an entity must carry its key before it is stored. Three things share the
 * column positions: the Property ordinals, the bind indexes (ordinal plus one) and the cursor
 * offsets. All three must stay in the column order of createTable.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.reyard.bean.dbbean.CurrentVideoPositionBean;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CurrentVideoPositionBean".
*/
public class CurrentVideoPositionBeanDao extends AbstractDao<CurrentVideoPositionBean, String> {

    public static final String TABLENAME = "CurrentVideoPositionBean";

    /**
     * Properties of entity CurrentVideoPositionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal and fixes the column position. The fourth argument
         * marks this property as the primary key, matching TEXT PRIMARY KEY in createTable.
         */
        public final static Property CompositeKeys = new Property(0, String.class, "compositeKeys", true, "compositeKeys");
        public final static Property CurrentPosition = new Property(1, long.class, "currentPosition", false, "currentPosition");
        public final static Property FeedId = new Property(2, String.class, "feedId", false, "feedId");
    }


    public CurrentVideoPositionBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it when
        // the table already exists does nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CurrentVideoPositionBean\" (" + //
                "\"compositeKeys\" TEXT PRIMARY KEY NOT NULL ," + // 0: compositeKeys
                "\"currentPosition\" INTEGER NOT NULL ," + // 1: currentPosition
                "\"feedId\" TEXT);"); // 2: feedId
    }

    @Override
    public boolean hasKey(CurrentVideoPositionBean entity) {
        // greenDAO's save() uses this to choose between insert and update; a null compositeKeys
        // makes the entity count as new.
        return entity.getCompositeKeys() != null;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CurrentVideoPositionBean entity) {
        // The statement may be reused. A null field skips its bind, so without this clear the
        // previous entity's value would remain at that index instead of NULL.
        stmt.clearBindings();
 
        String compositeKeys = entity.getCompositeKeys();
        if (compositeKeys != null) {
            stmt.bindString(1, compositeKeys);
        }
        // This is always bound, because currentPosition is a primitive long and can never be null,
        // matching the NOT NULL column.
        stmt.bindLong(2, entity.getCurrentPosition());
 
        String feedId = entity.getFeedId();
        if (feedId != null) {
            stmt.bindString(3, feedId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CurrentVideoPositionBean entity) {
        stmt.clearBindings();
 
        String compositeKeys = entity.getCompositeKeys();
        if (compositeKeys != null) {
            stmt.bindString(1, compositeKeys);
        }
        stmt.bindLong(2, entity.getCurrentPosition());
 
        String feedId = entity.getFeedId();
        if (feedId != null) {
            stmt.bindString(3, feedId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's window in the row. The offset lets the
        // entity be read from a joined cursor where its columns start further right.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CurrentVideoPositionBean readEntity(Cursor cursor, int offset) {
        CurrentVideoPositionBean entity = new CurrentVideoPositionBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // compositeKeys
            cursor.getLong(offset + 1), // currentPosition
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // feedId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CurrentVideoPositionBean entity, int offset) {
        entity.setCompositeKeys(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCurrentPosition(cursor.getLong(offset + 1));
        entity.setFeedId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public String getKey(CurrentVideoPositionBean entity) {
        if(entity != null) {
            return entity.getCompositeKeys();
        } else {
            return null;
        }
    }

    @Override
    public final String updateKeyAfterInsert(CurrentVideoPositionBean entity, long rowId) {
        // rowId is ignored because the key is the caller's string, not the SQLite rowid, so the
        // key already set on the entity is returned unchanged.
        return entity.getCompositeKeys();
    }
    
    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
