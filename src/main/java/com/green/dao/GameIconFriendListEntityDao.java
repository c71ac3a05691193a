/*
 * Maps GameIconFriendListEntity objects to a SQLite table holding an auto-assigned _id and a text
 * friend_list_hash. createTable builds the table, bindValues copies an entity into a statement,
 * readKey and readEntity copy a cursor row back, and updateKeyAfterInsert stores the new row id in
 * the entity. Every method relies on one column order: _id at cursor offset+0 and bind index 1,
 * friend_list_hash at offset+1 and bind index 2.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.greendao.model.GameIconFriendListEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GameIconFriendListEntity".
*/
public class GameIconFriendListEntityDao extends AbstractDao<GameIconFriendListEntity, Long> {

    public static final String TABLENAME = "GameIconFriendListEntity";

    /**
     * Properties of entity GameIconFriendListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, key flag and column name; the ordinal
         * matches the cursor offset used in readEntity, so reordering properties means changing
         * the read and bind code as well.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Friend_list_hash = new Property(1, String.class, "friend_list_hash", false, "friend_list_hash");
    }

    public AppDaoSession daoSession;


    public GameIconFriendListEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so running it against an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GameIconFriendListEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"friend_list_hash\" TEXT);"); // 1: friend_list_hash
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GameIconFriendListEntity entity) {
        // Clears whatever an earlier entity bound to this reused statement; every null field
        // skipped below is then written as SQL NULL rather than a stale value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id stays unbound, so on insert SQLite picks the key and updateKeyAfterInsert
        // copies it back into the entity.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String friend_list_hash = entity.getFriend_list_hash();
        if (friend_list_hash != null) {
            stmt.bindString(2, friend_list_hash);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GameIconFriendListEntity entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String friend_list_hash = entity.getFriend_list_hash();
        if (friend_list_hash != null) {
            stmt.bindString(2, friend_list_hash);
        }
    }

    @Override
    public final void attachEntity(GameIconFriendListEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GameIconFriendListEntity readEntity(Cursor cursor, int offset) {
        // With offset 3 the id comes from column 3 and the hash from column 4; a NULL column
        // becomes a null field.
        GameIconFriendListEntity entity = new GameIconFriendListEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // friend_list_hash
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GameIconFriendListEntity entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFriend_list_hash(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public final Long updateKeyAfterInsert(GameIconFriendListEntity entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GameIconFriendListEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameIconFriendListEntity entity) {
        // Dereferences entity without the null check getKey has, so the argument must be non-null.
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
