/*
 * Maps DBGameNamesBean rows of the group_game_name_hash table, a key plus one game_name_hash text
 * column, for greenDAO's AbstractDao. This DAO also keeps the AppDaoSession it was built with and
 * hands it to every entity that greenDAO attaches through it. Those entities therefore hold a
 * reference to the session they were loaded or stored through. The autoincrement _id is written
 * back into the entity after insert. Property ordinals, bind indexes (ordinal plus one) and cursor
 * offsets must follow the column order of createTable.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.regroup.bean.dbbean.DBGameNamesBean;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "group_game_name_hash".
*/
public class DBGameNamesBeanDao extends AbstractDao<DBGameNamesBean, Long> {

    public static final String TABLENAME = "group_game_name_hash";

    /**
     * Properties of entity DBGameNamesBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Game_name_hash = new Property(1, String.class, "game_name_hash", false, "game_name_hash");
    }

    /**
     * This is the same session passed to super. attachEntity reads it, and the constructor sets it
     * before any entity can be attached.
     */
    public AppDaoSession daoSession;


    public DBGameNamesBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"group_game_name_hash\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: _id
                "\"game_name_hash\" TEXT);"); // 1: Game_name_hash
    }

    @Override
    public boolean hasKey(DBGameNamesBean entity) {
        // A null _id makes save() insert the entity instead of updating it.
        return entity.get_id() != null;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DBGameNamesBean entity) {
        // Clearing makes any field skipped below NULL rather than a value left over from an
        // earlier use of the statement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // When _id is null, index 1 stays NULL and SQLite assigns the key.
            stmt.bindLong(1, _id);
        }
 
        String Game_name_hash = entity.getGame_name_hash();
        if (Game_name_hash != null) {
            stmt.bindString(2, Game_name_hash);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DBGameNamesBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String Game_name_hash = entity.getGame_name_hash();
        if (Game_name_hash != null) {
            stmt.bindString(2, Game_name_hash);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset 0 of this entity's window holds _id, and a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBGameNamesBean readEntity(Cursor cursor, int offset) {
        // Null checks keep NULL cells as Java nulls; the arguments follow the column order _id,
        // game_name_hash.
        DBGameNamesBean entity = new DBGameNamesBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // Game_name_hash
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBGameNamesBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGame_name_hash(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DBGameNamesBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public final Long updateKeyAfterInsert(DBGameNamesBean entity, long rowId) {
        // Copies the rowid into the entity. For example, an insert with _id null stored as row 3
        // leaves get_id() returning 3.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public final void attachEntity(DBGameNamesBean entity) {
        // greenDAO calls this for an entity it loads or inserts. After the base behaviour, the
        // entity receives this DAO's session through __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
