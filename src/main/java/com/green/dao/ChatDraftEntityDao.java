/*
 * Maps ChatDraftEntity objects to the two-column ChatDraftEntity table, keyed by the text column
 * compositeId with draft as a nullable text value. createTable, Properties, both bindValues
 * overloads and readEntity share one column order: compositeId at ordinal 0 and bind position 1,
 * draft at ordinal 1 and bind position 2. The key must be set on the entity before insert, since
 * updateKeyAfterInsert returns it without using the row id.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.greendao.model.ChatDraftEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ChatDraftEntity".
*/
public class ChatDraftEntityDao extends AbstractDao<ChatDraftEntity, String> {

    public static final String TABLENAME = "ChatDraftEntity";

    /**
     * Properties of entity ChatDraftEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property CompositeId = new Property(0, String.class, "compositeId", true, "compositeId");
        public final static Property Draft = new Property(1, String.class, "draft", false, "draft");
    }


    public ChatDraftEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS so repeated schema creation does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ChatDraftEntity\" (" + //
                "\"compositeId\" TEXT PRIMARY KEY NOT NULL ," + // 0: compositeId
                "\"draft\" TEXT);"); // 1: draft
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChatDraftEntity entity) {
        // Clearing first keeps a reused statement from carrying the previous draft when this
        // entity's draft is null; skipped fields bind as NULL.
        stmt.clearBindings();
 
        String compositeId = entity.getCompositeId();
        if (compositeId != null) {
            stmt.bindString(1, compositeId);
        }
 
        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(2, draft);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for native Android statements; keep the two in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ChatDraftEntity entity) {
        stmt.clearBindings();
 
        String compositeId = entity.getCompositeId();
        if (compositeId != null) {
            stmt.bindString(1, compositeId);
        }
 
        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(2, draft);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ChatDraftEntity readEntity(Cursor cursor, int offset) {
        // Reads compositeId at offset and draft at offset + 1, turning SQL NULL into null.
        ChatDraftEntity entity = new ChatDraftEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // compositeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // draft
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatDraftEntity entity, int offset) {
        entity.setCompositeId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDraft(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public final String updateKeyAfterInsert(ChatDraftEntity entity, long rowId) {
        // The row id is ignored; the caller-provided compositeId is the key.
        return entity.getCompositeId();
    }
    
    @Override
    public String getKey(ChatDraftEntity entity) {
        if(entity != null) {
            return entity.getCompositeId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatDraftEntity entity) {
        // Expects a non-null entity, unlike getKey which checks for null.
        return entity.getCompositeId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
