/*
 * Maps StringBlackUserGameIcon objects to the "StringBlackUserGameIcon" table, which has three
 * columns: an autoincrement _id key and two text columns, valid and val. AbstractDao calls the
 * bind and read hooks with the same column order that createTable sets. When an entity is inserted
 * with a null id, SQLite assigns the row id and updateKeyAfterInsert copies it back into the
 * entity. _queryBlankEntity_Game_ids lists every row whose valid column equals a given string. It
 * builds its query once, caches it in a field and reuses it for later calls.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.greendao.model.val.StringBlackUserGameIcon;

import app.dao.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "StringBlackUserGameIcon".
*/
public class StringBlackUserGameIconDao extends AbstractDao<StringBlackUserGameIcon, Long> {

    public static final String TABLENAME = "StringBlackUserGameIcon";

    /**
     * Properties of entity StringBlackUserGameIcon.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id maps to the column _id, so the property name and the column name differ. Its true
         * flag marks it as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Valid = new Property(1, String.class, "valid", false, "valid");
        public final static Property Val = new Property(2, String.class, "val", false, "val");
    }

    /**
     * Null until the first call to _queryBlankEntity_Game_ids, which builds and caches it. After
     * that it is shared by all threads.
     */
    public Query<StringBlackUserGameIcon> blankEntity_Game_idsQuery;

    public StringBlackUserGameIconDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS so that running this on an existing table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"StringBlackUserGameIcon\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"valid\" TEXT ," + // 1: valid
                "\"val\" TEXT);"); // 2: val
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, StringBlackUserGameIcon entity) {
        // Clears the previous bindings so that a null id binds as NULL. On insert, the INTEGER
        // PRIMARY KEY AUTOINCREMENT column then gets a new row id from SQLite.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String valid = entity.getValid();
        if (valid != null) {
            stmt.bindString(2, valid);
        }
 
        String val = entity.getVal();
        if (val != null) {
            stmt.bindString(3, val);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, StringBlackUserGameIcon entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android statement. The two
        // must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String valid = entity.getValid();
        if (valid != null) {
            stmt.bindString(2, valid);
        }
 
        String val = entity.getVal();
        if (val != null) {
            stmt.bindString(3, val);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns a boxed Long, or null when the _id column is NULL in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StringBlackUserGameIcon readEntity(Cursor cursor, int offset) {
        StringBlackUserGameIcon entity = new StringBlackUserGameIcon( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // valid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // val
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StringBlackUserGameIcon entity, int offset) {
        // Refills an existing instance with the same column offsets as the constructor-based
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setValid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVal(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(StringBlackUserGameIcon entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity. For example, an entity inserted
        // with id null as row 42 afterwards has getId() equal to 42, which is also the returned
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StringBlackUserGameIcon entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StringBlackUserGameIcon entity) {
        // The entity must not be null. An entity whose id is still null is treated as having no
        // key, such as one not yet inserted.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "game_ids" to-many relationship of BlankEntity. */
    public List<StringBlackUserGameIcon> _queryBlankEntity_Game_ids(String valid) {
        // The lock makes sure only one thread builds and stores the cached query. The eq(null)
        // only creates the placeholder for the valid parameter, and each call sets the real value
        // below.
        synchronized (this) {
            if (blankEntity_Game_idsQuery == null) {
                QueryBuilder<StringBlackUserGameIcon> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Valid.eq(null));
                blankEntity_Game_idsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy of the query, so setting the parameter
        // here does not change a query another thread is running.
        Query<StringBlackUserGameIcon> query = blankEntity_Game_idsQuery.forCurrentThread();
        query.setParameter(0, valid);
        return query.list();
    }

}
