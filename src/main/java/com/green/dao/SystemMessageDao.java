/*
 * Stores SystemMessage objects in the table "SystemMessage_table", keyed by the text column
 * compositeId. createTable, Properties, the two bindValues overloads and the two readEntity
 * overloads share one column order, which AbstractDao relies on when it writes and reads rows.
 * Text fields may be null. The long, int and boolean fields are primitives stored in NOT NULL
 * INTEGER columns, so they are always written, and isReaded is stored as 1 or 0. The row id SQLite
 * produces on insert is not used as the key.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.common.entity.SystemMessage;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SystemMessage_table".
*/
public class SystemMessageDao extends AbstractDao<SystemMessage, String> {

    /**
     * The table name differs from the entity name. The constructor and queries use this constant,
     * and it must match the quoted name in createTable.
     */
    public static final String TABLENAME = "SystemMessage_table";

    /**
     * Properties of entity SystemMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal n is the column's position: it is bound at index n + 1 and read at cursor offset
         * + n. For example, ErrorCode has ordinal 12, is bound at index 13 and is read at offset +
         * 12.
         */
        public final static Property CompositeId = new Property(0, String.class, "compositeId", true, "compositeId");
        public final static Property Key = new Property(1, String.class, "key", false, "key");
        public final static Property ReceiveTime = new Property(2, long.class, "receiveTime", false, "receiveTime");
        public final static Property Type = new Property(3, int.class, "type", false, "type");
        public final static Property Invitetype = new Property(4, int.class, "invitetype", false, "invitetype");
        public final static Property Content = new Property(5, String.class, "content", false, "content");
        public final static Property Default_title = new Property(6, String.class, "default_title", false, "default_title");
        public final static Property Default_content = new Property(7, String.class, "default_content", false, "default_content");
        /**
         * A boolean field stored in an INTEGER column. The bind and read code convert it to 1 or 0
         * and back.
         */
        public final static Property IsReaded = new Property(8, boolean.class, "isReaded", false, "isReaded");
        public final static Property ExtStr = new Property(9, String.class, "extStr", false, "extStr");
        public final static Property User_id = new Property(10, String.class, "user_id", false, "user_id");
        /**
         * The only property whose column name differs from its field name: the field senderId is
         * stored in the column sender_id. Raw SQL must use the column name.
         */
        public final static Property SenderId = new Property(11, String.class, "senderId", false, "sender_id");
        public final static Property ErrorCode = new Property(12, int.class, "errorCode", false, "errorCode");
        public final static Property ErrorMsg = new Property(13, String.class, "errorMsg", false, "errorMsg");
    }


    public SystemMessageDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // "IF NOT EXISTS " makes creation idempotent. Without it, SQLite rejects the statement if
        // the table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SystemMessage_table\" (" + //
                "\"compositeId\" TEXT PRIMARY KEY NOT NULL ," + // 0: compositeId
                "\"key\" TEXT ," + // 1: key
                "\"receiveTime\" INTEGER NOT NULL ," + // 2: receiveTime
                "\"type\" INTEGER NOT NULL ," + // 3: type
                "\"invitetype\" INTEGER NOT NULL ," + // 4: invitetype
                "\"content\" TEXT ," + // 5: content
                "\"default_title\" TEXT ," + // 6: default_title
                "\"default_content\" TEXT ," + // 7: default_content
                "\"isReaded\" INTEGER NOT NULL ," + // 8: isReaded
                "\"extStr\" TEXT ," + // 9: extStr
                "\"user_id\" TEXT ," + // 10: user_id
                "\"sender_id\" TEXT ," + // 11: senderId
                "\"errorCode\" INTEGER NOT NULL ," + // 12: errorCode
                "\"errorMsg\" TEXT);"); // 13: errorMsg
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SystemMessage entity) {
        // The statement may be reused for many messages, so clearing it stops a null text field
        // from keeping the previous message's value instead of binding NULL.
        stmt.clearBindings();
 
        String compositeId = entity.getCompositeId();
        if (compositeId != null) {
            stmt.bindString(1, compositeId);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        // receiveTime, type and invitetype are primitives, so they are always bound. The int
        // values are widened to long for bindLong.
        stmt.bindLong(3, entity.getReceiveTime());
 
        stmt.bindLong(4, entity.getType());
 
        stmt.bindLong(5, entity.getInvitetype());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String default_title = entity.getDefault_title();
        if (default_title != null) {
            stmt.bindString(7, default_title);
        }
 
        String default_content = entity.getDefault_content();
        if (default_content != null) {
            stmt.bindString(8, default_content);
        }
 
        // Stores true as 1 and false as 0 in the NOT NULL INTEGER column.
        stmt.bindLong(9, entity.getIsReaded() ? 1L: 0L);
 
        String extStr = entity.getExtStr();
        if (extStr != null) {
            stmt.bindString(10, extStr);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(11, user_id);
        }
 
        String senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindString(12, senderId);
        }
 
        // errorCode is an int, so it is always bound. A message without an error still stores
        // whatever value the entity holds, such as 0.
        stmt.bindLong(13, entity.getErrorCode());
 
        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(14, errorMsg);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SystemMessage entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android statement. Every index
        // from 1 to 14 must stay in step with the other overload.
        stmt.clearBindings();
 
        String compositeId = entity.getCompositeId();
        if (compositeId != null) {
            stmt.bindString(1, compositeId);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        stmt.bindLong(3, entity.getReceiveTime());
 
        stmt.bindLong(4, entity.getType());
 
        stmt.bindLong(5, entity.getInvitetype());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String default_title = entity.getDefault_title();
        if (default_title != null) {
            stmt.bindString(7, default_title);
        }
 
        String default_content = entity.getDefault_content();
        if (default_content != null) {
            stmt.bindString(8, default_content);
        }
 
        stmt.bindLong(9, entity.getIsReaded() ? 1L: 0L);
 
        String extStr = entity.getExtStr();
        if (extStr != null) {
            stmt.bindString(10, extStr);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(11, user_id);
        }
 
        String senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindString(12, senderId);
        }
 
        stmt.bindLong(13, entity.getErrorCode());
 
        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(14, errorMsg);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only compositeId, the first of this entity's columns in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SystemMessage readEntity(Cursor cursor, int offset) {
        // Arguments are in constructor order, which matches column order. Primitive columns are
        // read without a null check because createTable declares them NOT NULL. If this entity's
        // columns start at cursor column 5, receiveTime comes from column 7 and errorMsg from
        // column 18.
        SystemMessage entity = new SystemMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // compositeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.getLong(offset + 2), // receiveTime
            cursor.getInt(offset + 3), // type
            cursor.getInt(offset + 4), // invitetype
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // default_title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // default_content
            cursor.getShort(offset + 8) != 0, // isReaded
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // extStr
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // user_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // senderId
            cursor.getInt(offset + 12), // errorCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // errorMsg
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SystemMessage entity, int offset) {
        // Refills an existing instance with the same offsets and conversions as the
        // constructor-based readEntity, including the nonzero test for isReaded.
        entity.setCompositeId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReceiveTime(cursor.getLong(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setInvitetype(cursor.getInt(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDefault_title(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDefault_content(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsReaded(cursor.getShort(offset + 8) != 0);
        entity.setExtStr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUser_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSenderId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setErrorCode(cursor.getInt(offset + 12));
        entity.setErrorMsg(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    public final String updateKeyAfterInsert(SystemMessage entity, long rowId) {
        // compositeId is a text key, so rowId is ignored and the key already in the entity is
        // returned.
        return entity.getCompositeId();
    }
    
    @Override
    public String getKey(SystemMessage entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getCompositeId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SystemMessage entity) {
        // The entity must not be null. A message counts as keyed as soon as compositeId is set.
        return entity.getCompositeId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Tells AbstractDao that SystemMessage instances are mutable, which the setter-based
        // readEntity overload relies on.
        return true;
    }
    
}
