/*
 * Maps MessageGagEntity objects to the two-column MessageGagEntity table through greenDAO's
 * AbstractDao, keyed by the text in GagUserIdOrGroup instead of a row id. bindValues writes the
 * key and parentId, and the two readEntity methods read them back by cursor offset. Every key
 * method goes through getMGagUserIdOrGroup.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.greendao.model.MessageGagEntity;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MessageGagEntity".
*/
public class MessageGagEntityDao extends AbstractDao<MessageGagEntity, String> {

    public static final String TABLENAME = "MessageGagEntity";

    /**
     * Properties of entity MessageGagEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The Java field is mGagUserIdOrGroup, but the column is GagUserIdOrGroup, without the
         * leading m. Queries should use this Property rather than a hand-written column name.
         */
        public final static Property MGagUserIdOrGroup = new Property(0, String.class, "mGagUserIdOrGroup", true, "GagUserIdOrGroup");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "parentId");
    }


    public MessageGagEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is TEXT PRIMARY KEY NOT NULL, so it is not the rowid, and each user-or-group
        // string can appear in only one row.
        db.execSQL("CREATE TABLE " + constraint + "\"MessageGagEntity\" (" + //
                "\"GagUserIdOrGroup\" TEXT PRIMARY KEY NOT NULL ," + // 0: mGagUserIdOrGroup
                "\"parentId\" TEXT);"); // 1: parentId
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MessageGagEntity entity) {
        // Clearing is needed because null values are skipped rather than bound. Without it, a
        // reused statement would keep the last entity's strings.
        stmt.clearBindings();
 
        String mGagUserIdOrGroup = entity.getMGagUserIdOrGroup();
        // A null key is left unbound, and the NOT NULL constraint on the key column then rejects
        // the insert.
        if (mGagUserIdOrGroup != null) {
            stmt.bindString(1, mGagUserIdOrGroup);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MessageGagEntity entity) {
        stmt.clearBindings();
 
        String mGagUserIdOrGroup = entity.getMGagUserIdOrGroup();
        if (mGagUserIdOrGroup != null) {
            stmt.bindString(1, mGagUserIdOrGroup);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public MessageGagEntity readEntity(Cursor cursor, int offset) {
        MessageGagEntity entity = new MessageGagEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mGagUserIdOrGroup
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // parentId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MessageGagEntity entity, int offset) {
        // Refreshes an existing entity in place, using the same column order as the constructor
        // form above.
        entity.setMGagUserIdOrGroup(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public final String updateKeyAfterInsert(MessageGagEntity entity, long rowId) {
        // The rowId is ignored, because the key is the text the entity already holds, not the
        // SQLite row id.
        return entity.getMGagUserIdOrGroup();
    }
    @Override
    public String getKey(MessageGagEntity entity) {
        if(entity != null) {
            return entity.getMGagUserIdOrGroup();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageGagEntity entity) {
        // Returns true whenever the key string is set, even before the row exists, since the key
        // comes from the caller rather than from the insert.
        return entity.getMGagUserIdOrGroup() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
