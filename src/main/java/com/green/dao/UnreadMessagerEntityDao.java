package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.greendao.model.UnreadMessagerEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "UnreadMessagerEntity".
*/
public class UnreadMessagerEntityDao extends AbstractDao<UnreadMessagerEntity, String> {

    public static final String TABLENAME = "UnreadMessagerEntity";

    /**
     * Properties of entity UnreadMessagerEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property CompositeId = new Property(0, String.class, "compositeId", true, "compositeId");
        public final static Property TagId = new Property(1, String.class, "tagId", false, "tagId");
        public final static Property ParentId = new Property(2, String.class, "parentId", false, "parentId");
        public final static Property UnreadCount = new Property(3, int.class, "unreadCount", false, "unreadCount");
    }


    public UnreadMessagerEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"UnreadMessagerEntity\" (" + //
                "\"compositeId\" TEXT PRIMARY KEY NOT NULL ," + // 0: compositeId
                "\"tagId\" TEXT ," + // 1: tagId
                "\"parentId\" TEXT ," + // 2: parentId
                "\"unreadCount\" INTEGER NOT NULL);"); // 3: unreadCount
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UnreadMessagerEntity entity) {
        stmt.clearBindings();
 
        String compositeId = entity.getCompositeId();
        if (compositeId != null) {
            stmt.bindString(1, compositeId);
        }
 
        String tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindString(2, tagId);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(3, parentId);
        }
 
        stmt.bindLong(4, entity.getUnreadCount());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UnreadMessagerEntity entity) {
        stmt.clearBindings();
 
        String compositeId = entity.getCompositeId();
        if (compositeId != null) {
            stmt.bindString(1, compositeId);
        }
 
        String tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindString(2, tagId);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(3, parentId);
        }
 
        stmt.bindLong(4, entity.getUnreadCount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UnreadMessagerEntity readEntity(Cursor cursor, int offset) {
        UnreadMessagerEntity entity = new UnreadMessagerEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // compositeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tagId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parentId
            cursor.getInt(offset + 3) // unreadCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UnreadMessagerEntity entity, int offset) {
        entity.setCompositeId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTagId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnreadCount(cursor.getInt(offset + 3));
     }
    
    @Override
    public final String updateKeyAfterInsert(UnreadMessagerEntity entity, long rowId) {
        return entity.getCompositeId();
    }
    
    @Override
    public String getKey(UnreadMessagerEntity entity) {
        if(entity != null) {
            return entity.getCompositeId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UnreadMessagerEntity entity) {
        return entity.getCompositeId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
