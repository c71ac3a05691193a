/*
 * Maps StrangerEntity objects to rows of the "StrangerEntity" SQLite table for greenDAO, keyed by
 * the text column compositeKeys rather than by the SQLite row id. The column order is set in one
 * place, createTable, and repeated by Properties, by both bindValues overloads, which write an
 * entity into an insert or update statement, and by both readEntity overloads, which read a cursor
 * row back into an entity. AbstractDao calls these hooks, so all of them must keep the same order.
 * Each entity this DAO attaches also receives the session passed to the constructor.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.greendao.model.StrangerEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "StrangerEntity".
*/
public class StrangerEntityDao extends AbstractDao<StrangerEntity, String> {

    /**
     * Must stay equal to the quoted table name used in createTable, because both name the same
     * table.
     */
    public static final String TABLENAME = "StrangerEntity";

    /**
     * Properties of entity StrangerEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property ordinal is a column position. Ordinal n is the n-th column in createTable,
         * is bound at statement index n + 1 and is read at cursor offset + n. For example, Tag has
         * ordinal 6, is bound at index 7 and is read at offset + 6. The true flag marks
         * CompositeKeys as the primary key.
         */
        public final static Property CompositeKeys = new Property(0, String.class, "compositeKeys", true, "compositeKeys");
        public final static Property UserId = new Property(1, String.class, "userId", false, "userId");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "nickName");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "avatar");
        public final static Property Gouhao = new Property(4, String.class, "gouhao", false, "gouhao");
        public final static Property Update_time = new Property(5, String.class, "update_time", false, "update_time");
        public final static Property Tag = new Property(6, String.class, "tag", false, "tag");
        /**
         * This is the only primitive field, matching the only NOT NULL column besides the key. It
         * is therefore always bound and always read, and never treated as null.
         */
        public final static Property LastUpdateTime = new Property(7, long.class, "lastUpdateTime", false, "lastUpdateTime");
        public final static Property ParentId = new Property(8, String.class, "parentId", false, "parentId");
    }

    /**
     * This is the session given to the constructor, which attachEntity passes to every entity this
     * DAO attaches.
     */
    public AppDaoSession daoSession;


    public StrangerEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing. With false, SQLite rejects the statement if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"StrangerEntity\" (" + //
                "\"compositeKeys\" TEXT PRIMARY KEY NOT NULL ," + // 0: compositeKeys
                "\"userId\" TEXT ," + // 1: userId
                "\"nickName\" TEXT ," + // 2: nickName
                "\"avatar\" TEXT ," + // 3: avatar
                "\"gouhao\" TEXT ," + // 4: gouhao
                "\"update_time\" TEXT ," + // 5: update_time
                "\"tag\" TEXT ," + // 6: tag
                "\"lastUpdateTime\" INTEGER NOT NULL ," + // 7: lastUpdateTime
                "\"parentId\" TEXT);"); // 8: parentId
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, StrangerEntity entity) {
        // The base class can reuse one compiled statement for many entities. Clearing first makes
        // each null field that is skipped below bind as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        String compositeKeys = entity.getCompositeKeys();
        if (compositeKeys != null) {
            // Statement indices start at 1, one above the Property ordinal of the same column.
            stmt.bindString(1, compositeKeys);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        String gouhao = entity.getGouhao();
        if (gouhao != null) {
            stmt.bindString(5, gouhao);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(6, update_time);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(7, tag);
        }
 
        // There is no null check because the getter returns a primitive, so a value of 0 is stored
        // as 0.
        stmt.bindLong(8, entity.getLastUpdateTime());
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(9, parentId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android statement. Any column added to or
     * moved in one overload has to be changed the same way in the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, StrangerEntity entity) {
        stmt.clearBindings();
 
        String compositeKeys = entity.getCompositeKeys();
        if (compositeKeys != null) {
            stmt.bindString(1, compositeKeys);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        String gouhao = entity.getGouhao();
        if (gouhao != null) {
            stmt.bindString(5, gouhao);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(6, update_time);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(7, tag);
        }
 
        stmt.bindLong(8, entity.getLastUpdateTime());
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(9, parentId);
        }
    }

    @Override
    public final void attachEntity(StrangerEntity entity) {
        // The base class attaches the entity first, then the entity is given the session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, at the first position of this entity's columns within the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public StrangerEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow constructor order, which is column order. If this entity's columns
        // start at cursor column 3, as in a joined query, userId is read from column 4 and
        // parentId from column 11.
        StrangerEntity entity = new StrangerEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // compositeKeys
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gouhao
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // update_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tag
            cursor.getLong(offset + 7), // lastUpdateTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // parentId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StrangerEntity entity, int offset) {
        // Refills an existing instance through its setters instead of building a new one, using
        // the same offsets as the constructor-based overload.
        entity.setCompositeKeys(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGouhao(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdate_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTag(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastUpdateTime(cursor.getLong(offset + 7));
        entity.setParentId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    public final String updateKeyAfterInsert(StrangerEntity entity, long rowId) {
        // The key is a text column, so the SQLite row id from the insert is ignored and the key
        // the entity already holds is returned.
        return entity.getCompositeKeys();
    }
    
    @Override
    public String getKey(StrangerEntity entity) {
        // Null-safe, unlike hasKey, which dereferences the entity without a check.
        if(entity != null) {
            return entity.getCompositeKeys();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StrangerEntity entity) {
        // The entity must not be null. The result depends only on whether compositeKeys is set.
        return entity.getCompositeKeys() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Tells AbstractDao that StrangerEntity instances are mutable, which the setter-based
        // readEntity overload relies on.
        return true;
    }
    
}
