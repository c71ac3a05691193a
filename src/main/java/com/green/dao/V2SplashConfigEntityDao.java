/*
 * Maps splash configuration entities to and from a SQLite table keyed by a caller-supplied text
 * id, for use by greenDAO's AbstractDao. The Properties ordinals, the column order in createTable,
 * the 1-based bind indexes in both bindValues overloads and the cursor offsets in readEntity all
 * describe the same seven columns in the same order. Adding or moving a column therefore means
 * changing every one of them together. Because the key is a string, the row id SQLite reports
 * after an insert is not used as the key.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.core.parse.entity.base.V2SplashConfigEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "V2SplashConfigEntity".
*/
public class V2SplashConfigEntityDao extends AbstractDao<V2SplashConfigEntity, String> {

    /**
     * Must match the quoted table name in createTable's SQL.
     */
    public static final String TABLENAME = "V2SplashConfigEntity";

    /**
     * Properties of entity V2SplashConfigEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, property name, primary-key flag and column name;
         * the ordinal is the cursor offset and one less than the bind index, e.g. Title is ordinal
         * 3, read at offset+3 and bound at index 4.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "id");
        public final static Property Pic = new Property(1, String.class, "pic", false, "pic");
        public final static Property Url = new Property(2, String.class, "url", false, "url");
        public final static Property Title = new Property(3, String.class, "title", false, "title");
        /**
         * The three time fields are primitives in NOT NULL columns, so they are bound
         * unconditionally and read without a null check.
         */
        public final static Property Start_time = new Property(4, long.class, "start_time", false, "start_time");
        public final static Property Show_time = new Property(5, int.class, "show_time", false, "show_time");
        public final static Property End_time = new Property(6, long.class, "end_time", false, "end_time");
    }


    public V2SplashConfigEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists makes execSQL throw; with
        // true the statement does nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"V2SplashConfigEntity\" (" + //
                "\"id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"pic\" TEXT ," + // 1: pic
                "\"url\" TEXT ," + // 2: url
                "\"title\" TEXT ," + // 3: title
                "\"start_time\" INTEGER NOT NULL ," + // 4: start_time
                "\"show_time\" INTEGER NOT NULL ," + // 5: show_time
                "\"end_time\" INTEGER NOT NULL);"); // 6: end_time
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, V2SplashConfigEntity entity) {
        // Clearing first leaves every parameter NULL, so a null string skipped below is stored as
        // NULL rather than keeping the value bound for the previous entity on a reused statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id stays unbound and so NULL, which the NOT NULL primary key rejects, so an id
        // must be set before inserting.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(2, pic);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        stmt.bindLong(5, entity.getStart_time());
 
        stmt.bindLong(6, entity.getShow_time());
 
        stmt.bindLong(7, entity.getEnd_time());
    }

    /**
     * Same bindings as the DatabaseStatement overload for the raw Android statement type; the two
     * must stay in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, V2SplashConfigEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(2, pic);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        stmt.bindLong(5, entity.getStart_time());
 
        stmt.bindLong(6, entity.getShow_time());
 
        stmt.bindLong(7, entity.getEnd_time());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column; offset lets the same code read an entity whose columns start
        // partway through a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public V2SplashConfigEntity readEntity(Cursor cursor, int offset) {
        V2SplashConfigEntity entity = new V2SplashConfigEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pic
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.getLong(offset + 4), // start_time
            cursor.getInt(offset + 5), // show_time
            cursor.getLong(offset + 6) // end_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, V2SplashConfigEntity entity, int offset) {
        // Overwrites every field of the existing instance from the row, including the key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPic(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStart_time(cursor.getLong(offset + 4));
        entity.setShow_time(cursor.getInt(offset + 5));
        entity.setEnd_time(cursor.getLong(offset + 6));
     }
    
    @Override
    public final String updateKeyAfterInsert(V2SplashConfigEntity entity, long rowId) {
        // Returns the entity's own text id and ignores rowId, because the key is not the SQLite
        // row id.
        return entity.getId();
    }
    
    @Override
    public String getKey(V2SplashConfigEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(V2SplashConfigEntity entity) {
        // Unlike getKey, this dereferences the entity, so it must not be passed null.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
