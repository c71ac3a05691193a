/*
 * Persists DbYearBean objects, an id plus year and userId strings, in their own SQLite table
 * through greenDAO's AbstractDao. Writes go through the two bindValues overloads, which fill
 * insert or update parameters 1 to 3. Reads go through readKey and readEntity, which take the
 * columns starting at a given cursor offset. The id is a Long key that SQLite assigns on insert,
 * and updateKeyAfterInsert stores it back into the entity.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.reyard.bean.dbbean.DbYearBean;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DbYearBean".
*/
public class DbYearBeanDao extends AbstractDao<DbYearBean, Long> {

    public static final String TABLENAME = "DbYearBean";

    /**
     * Properties of entity DbYearBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table and in readEntity's offsets; year is
         * held as a String and stored in a TEXT column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Year = new Property(1, String.class, "year", false, "year");
        public final static Property UserId = new Property(2, String.class, "userId", false, "userId");
    }


    public DbYearBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS clause lets this run on a database that already has the table; without
        // it, execSQL fails there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DbYearBean\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"year\" TEXT ," + // 1: year
                "\"userId\" TEXT);"); // 2: userId
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DbYearBean entity) {
        // Every parameter starts NULL after this call, and that NULL is what a null year or
        // userId, skipped below, is stored as.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(2, year);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DbYearBean entity) {
        // Mirrors the DatabaseStatement overload above; adding a column means updating both with
        // the same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(2, year);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbYearBean readEntity(Cursor cursor, int offset) {
        // Offset 0 reads id, year and userId from columns 0, 1 and 2; offset 5 would read them
        // from 5, 6 and 7.
        DbYearBean entity = new DbYearBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // year
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbYearBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setYear(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(DbYearBean entity, long rowId) {
        // The row id SQLite assigned becomes the entity's key, so an entity saved with a null id
        // gets a usable one.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbYearBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbYearBean entity) {
        // Dereferences entity without the null check that getKey has, so callers must pass a
        // non-null entity.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
