/*
 * Maps GameIconCheckUpdateEntity to a two-column table holding an autoincrement _id and a nullable
 * five_checkUpdate_hash text. Unlike the plain row mappers, this DAO keeps the AppDaoSession and
 * hands it to each entity the base class attaches, so an entity loaded or inserted here carries a
 * session. In GameIconEntityDao, _queryGameIconCheckUpdateEntity_Five_checkUpdate_icon is the
 * lookup named for this entity's icon list, keyed by game_type.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.greendao.model.GameIconCheckUpdateEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GameIconCheckUpdateEntity".
*/
public class GameIconCheckUpdateEntityDao extends AbstractDao<GameIconCheckUpdateEntity, Long> {

    public static final String TABLENAME = "GameIconCheckUpdateEntity";

    /**
     * Properties of entity GameIconCheckUpdateEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Five_checkUpdate_hash = new Property(1, String.class, "five_checkUpdate_hash", false, "five_checkUpdate_hash");
    }

    /**
     * Set from the constructor argument and read by attachEntity, which passes it on to entities.
     */
    public AppDaoSession daoSession;


    public GameIconCheckUpdateEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GameIconCheckUpdateEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"five_checkUpdate_hash\" TEXT);"); // 1: five_checkUpdate_hash
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GameIconCheckUpdateEntity entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // The hash may be null; it is then left unbound and stored as NULL.
        String five_checkUpdate_hash = entity.getFive_checkUpdate_hash();
        if (five_checkUpdate_hash != null) {
            stmt.bindString(2, five_checkUpdate_hash);
        }
    }

    /**
     * Same bindings for a platform SQLiteStatement; keep both overloads in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GameIconCheckUpdateEntity entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String five_checkUpdate_hash = entity.getFive_checkUpdate_hash();
        if (five_checkUpdate_hash != null) {
            stmt.bindString(2, five_checkUpdate_hash);
        }
    }

    /**
     * super registers the entity with the base class first, and then the entity receives the
     * session this DAO was built with.
     */
    @Override
    public final void attachEntity(GameIconCheckUpdateEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GameIconCheckUpdateEntity readEntity(Cursor cursor, int offset) {
        // Both fields are boxed or String, so each column is checked with isNull before reading.
        GameIconCheckUpdateEntity entity = new GameIconCheckUpdateEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // five_checkUpdate_hash
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GameIconCheckUpdateEntity entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFive_checkUpdate_hash(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * Copies the row id from the insert into _id so the entity can be updated or deleted by key
     * afterwards.
     */
    @Override
    public final Long updateKeyAfterInsert(GameIconCheckUpdateEntity entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GameIconCheckUpdateEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity, so it must be non-null; false means no row id has been assigned yet.
     */
    @Override
    public boolean hasKey(GameIconCheckUpdateEntity entity) {
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
