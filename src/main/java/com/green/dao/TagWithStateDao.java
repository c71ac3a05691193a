package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.core.parse.entity.base.TagWithState;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TagWithState".
*/
public class TagWithStateDao extends AbstractDao<TagWithState, String> {

    public static final String TABLENAME = "TagWithState";

    /**
     * Properties of entity TagWithState.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property UserIdAndTagId = new Property(0, String.class, "userIdAndTagId", true, "userIdAndTagId");
        public final static Property Sign = new Property(1, int.class, "sign", false, "sign");
        public final static Property UserIdTGId = new Property(2, String.class, "userIdTGId", false, "userIdTGId");
        public final static Property ParentId = new Property(3, String.class, "parentId", false, "parentId");
        public final static Property DateTime = new Property(4, long.class, "dateTime", false, "dateTime");
    }

    public AppDaoSession daoSession;


    public TagWithStateDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TagWithState\" (" + //
                "\"userIdAndTagId\" TEXT PRIMARY KEY NOT NULL ," + // 0: userIdAndTagId
                "\"sign\" INTEGER NOT NULL ," + // 1: sign
                "\"userIdTGId\" TEXT ," + // 2: userIdTGId
                "\"parentId\" TEXT ," + // 3: parentId
                "\"dateTime\" INTEGER NOT NULL);"); // 4: dateTime
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TagWithState entity) {
        stmt.clearBindings();
 
        String userIdAndTagId = entity.getUserIdAndTagId();
        if (userIdAndTagId != null) {
            stmt.bindString(1, userIdAndTagId);
        }
 
        stmt.bindLong(2, entity.getSign());
 
        String userIdTGId = entity.getUserIdTGId();
        if (userIdTGId != null) {
            stmt.bindString(3, userIdTGId);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
 
        stmt.bindLong(5, entity.getDateTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TagWithState entity) {
        stmt.clearBindings();
 
        String userIdAndTagId = entity.getUserIdAndTagId();
        if (userIdAndTagId != null) {
            stmt.bindString(1, userIdAndTagId);
        }
 
        stmt.bindLong(2, entity.getSign());
 
        String userIdTGId = entity.getUserIdTGId();
        if (userIdTGId != null) {
            stmt.bindString(3, userIdTGId);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
 
        stmt.bindLong(5, entity.getDateTime());
    }

    @Override
    public final void attachEntity(TagWithState entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TagWithState readEntity(Cursor cursor, int offset) {
        TagWithState entity = new TagWithState( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userIdAndTagId
            cursor.getInt(offset + 1), // sign
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userIdTGId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parentId
            cursor.getLong(offset + 4) // dateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TagWithState entity, int offset) {
        entity.setUserIdAndTagId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSign(cursor.getInt(offset + 1));
        entity.setUserIdTGId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDateTime(cursor.getLong(offset + 4));
     }
    
    @Override
    public final String updateKeyAfterInsert(TagWithState entity, long rowId) {
        return entity.getUserIdAndTagId();
    }
    
    @Override
    public String getKey(TagWithState entity) {
        if(entity != null) {
            return entity.getUserIdAndTagId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TagWithState entity) {
        return entity.getUserIdAndTagId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
