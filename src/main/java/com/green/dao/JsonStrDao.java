/*
 * Stores JsonStr records, each a JSON text with a userId and an int type, in the JsonStr table
 * through greenDAO. The property id maps to column _id. bindValues writes four parameters in
 * column order and readEntity reads cursor offsets 0 to 3 back, so both must follow the CREATE
 * column order. type is a primitive int in a NOT NULL column, so it is written and read with no
 * null handling.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.commondb.JsonStr;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "JsonStr".
*/
public class JsonStrDao extends AbstractDao<JsonStr, Long> {

    public static final String TABLENAME = "JsonStr";

    /**
     * Properties of entity JsonStr.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match cursor offsets and bind indexes minus one; id is stored in column
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "userId");
        public final static Property JsonStr = new Property(2, String.class, "JsonStr", false, "JsonStr");
        public final static Property Type = new Property(3, int.class, "type", false, "type");
    }


    public JsonStrDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Nothing makes userId or type unique, so several rows may share the same pair.
        db.execSQL("CREATE TABLE " + constraint + "\"JsonStr\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"userId\" TEXT ," + // 1: userId
                "\"JsonStr\" TEXT ," + // 2: JsonStr
                "\"type\" INTEGER NOT NULL);"); // 3: type
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, JsonStr entity) {
        // Clearing first keeps a null userId or JSON text from inheriting a value bound earlier on
        // the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Unbound _id stays NULL so SQLite assigns the AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        // This local variable shares its name with the JsonStr class; inside this method the name
        // refers to the String.
        String JsonStr = entity.getJsonStr();
        if (JsonStr != null) {
            stmt.bindString(3, JsonStr);
        }
 
        // The int type is widened to long for binding; no null check is needed for a primitive.
        stmt.bindLong(4, entity.getType());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, JsonStr entity) {
        // Must bind exactly as the DatabaseStatement variant.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String JsonStr = entity.getJsonStr();
        if (JsonStr != null) {
            stmt.bindString(3, JsonStr);
        }
 
        stmt.bindLong(4, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only _id, at the first column of this entity's block.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public JsonStr readEntity(Cursor cursor, int offset) {
        // Argument order id, userId, JsonStr, type follows cursor offsets 0 to 3.
        JsonStr entity = new JsonStr( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // JsonStr
            cursor.getInt(offset + 3) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, JsonStr entity, int offset) {
        // Overwrites every field of an existing instance from the current row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJsonStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
     }
    
    @Override
    public final Long updateKeyAfterInsert(JsonStr entity, long rowId) {
        // The returned row id equals the INTEGER PRIMARY KEY, so it becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(JsonStr entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JsonStr entity) {
        // Only a non-null id counts as persisted; a null entity throws here but not in getKey.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
