/*
 * Maps BlankEntity objects to and from rows of the BlankEntity SQLite table through greenDAO.
 * createTable defines eight columns whose order matches the ordinals in Properties, the bind
 * positions in both bindValues overloads (ordinal plus one) and the cursor offsets in readEntity.
 * Rows are keyed by the compositeKeys text column, which the caller must fill before insert
 * because updateKeyAfterInsert ignores the SQLite row id. Entities loaded or inserted through this
 * DAO receive the session stored in daoSession through attachEntity.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.greendao.model.BlankEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BlankEntity".
*/
public class BlankEntityDao extends AbstractDao<BlankEntity, String> {

    public static final String TABLENAME = "BlankEntity";

    /**
     * Properties of entity BlankEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal must stay equal to the column's position in createTable and readEntity, so a
         * new column is appended here, there and in both bindValues overloads together.
         */
        public final static Property CompositeKeys = new Property(0, String.class, "compositeKeys", true, "compositeKeys");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "user_id");
        public final static Property Username = new Property(2, String.class, "username", false, "username");
        public final static Property Gender = new Property(3, int.class, "gender", false, "gender");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "avatar");
        public final static Property Gouhao = new Property(5, String.class, "gouhao", false, "gouhao");
        public final static Property ParentId = new Property(6, String.class, "parentId", false, "parentId");
        public final static Property Update_time = new Property(7, String.class, "update_time", false, "update_time");
    }

    /**
     * Kept so that attachEntity can hand this same session to every entity it attaches.
     */
    public AppDaoSession daoSession;


    public BlankEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BlankEntity\" (" + //
                "\"compositeKeys\" TEXT PRIMARY KEY NOT NULL ," + // 0: compositeKeys
                "\"user_id\" TEXT ," + // 1: user_id
                "\"username\" TEXT ," + // 2: username
                "\"gender\" INTEGER NOT NULL ," + // 3: gender
                "\"avatar\" TEXT ," + // 4: avatar
                "\"gouhao\" TEXT ," + // 5: gouhao
                "\"parentId\" TEXT ," + // 6: parentId
                "\"update_time\" TEXT);"); // 7: update_time
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BlankEntity entity) {
        // Statements are reused between entities, so old bindings are cleared first; a null field
        // skipped below then reaches SQLite as NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        // The key is left unbound when null, which the NOT NULL PRIMARY KEY column rejects on
        // insert, so callers set compositeKeys beforehand.
        String compositeKeys = entity.getCompositeKeys();
        if (compositeKeys != null) {
            stmt.bindString(1, compositeKeys);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        // gender is a primitive int, so it is always bound with no null check, matching its NOT
        // NULL column.
        stmt.bindLong(4, entity.getGender());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        String gouhao = entity.getGouhao();
        if (gouhao != null) {
            stmt.bindString(6, gouhao);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(7, parentId);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(8, update_time);
        }
    }

    /**
     * Same binding order as the DatabaseStatement overload, for callers holding a native Android
     * SQLiteStatement; both must be edited together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BlankEntity entity) {
        stmt.clearBindings();
 
        String compositeKeys = entity.getCompositeKeys();
        if (compositeKeys != null) {
            stmt.bindString(1, compositeKeys);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        stmt.bindLong(4, entity.getGender());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        String gouhao = entity.getGouhao();
        if (gouhao != null) {
            stmt.bindString(6, gouhao);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(7, parentId);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(8, update_time);
        }
    }

    @Override
    public final void attachEntity(BlankEntity entity) {
        super.attachEntity(entity);
        // After the base class registers the entity, the entity is given this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset + 0; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BlankEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal, so a row whose entity columns start at offset 3
        // reads gender from index 6; every text column maps NULL back to null, while gender is
        // read without a null check.
        BlankEntity entity = new BlankEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // compositeKeys
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.getInt(offset + 3), // gender
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gouhao
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // parentId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // update_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BlankEntity entity, int offset) {
        // Fills an existing instance instead of creating one, using the same offsets as the
        // constructor-based readEntity, so the two must stay in step.
        entity.setCompositeKeys(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGender(cursor.getInt(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGouhao(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParentId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdate_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    public final String updateKeyAfterInsert(BlankEntity entity, long rowId) {
        // The text key is assigned by the caller, so the SQLite row id is ignored and the entity's
        // own key is returned unchanged.
        return entity.getCompositeKeys();
    }
    
    @Override
    public String getKey(BlankEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getCompositeKeys();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BlankEntity entity) {
        // Unlike getKey, this dereferences entity directly, so it expects a non-null argument.
        return entity.getCompositeKeys() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
