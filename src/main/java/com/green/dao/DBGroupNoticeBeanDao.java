/*
 * Stores and loads DBGroupNoticeBean objects through greenDAO's AbstractDao, using the
 * caller-supplied text column groupIdParentId as primary key. createTable defines seven columns in
 * Property ordinal order. bindValues fills statement slots 1 to 7 from the entity, and the two
 * readEntity methods read the same columns back starting at a cursor offset. status is the only
 * primitive field, so it is the one value always bound and read without a null check. The key
 * never comes from SQLite: updateKeyAfterInsert, getKey and hasKey all read groupIdParentId.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.regroup.bean.dbbean.DBGroupNoticeBean;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DBGroupNoticeBean".
*/
public class DBGroupNoticeBeanDao extends AbstractDao<DBGroupNoticeBean, String> {

    public static final String TABLENAME = "DBGroupNoticeBean";

    /**
     * Properties of entity DBGroupNoticeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key property; ordinal 0, so it is bound at slot 1 and read at offset+0.
         */
        public final static Property GroupIdParentId = new Property(0, String.class, "groupIdParentId", true, "groupIdParentId");
        public final static Property Content = new Property(1, String.class, "content", false, "content");
        public final static Property Date = new Property(2, String.class, "date", false, "date");
        public final static Property User_id = new Property(3, String.class, "user_id", false, "user_id");
        public final static Property Username = new Property(4, String.class, "username", false, "username");
        public final static Property Group_card = new Property(5, String.class, "group_card", false, "group_card");
        /**
         * Primitive int, matching the NOT NULL INTEGER status column.
         */
        public final static Property Status = new Property(6, int.class, "status", false, "status");
    }


    public DBGroupNoticeBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true gives CREATE TABLE IF NOT EXISTS "DBGroupNoticeBean" (...); false gives a plain
        // CREATE TABLE that fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because groupIdParentId is TEXT PRIMARY KEY NOT NULL, a second row with the same key
        // violates uniqueness and a row with no key violates NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DBGroupNoticeBean\" (" + //
                "\"groupIdParentId\" TEXT PRIMARY KEY NOT NULL ," + // 0: groupIdParentId
                "\"content\" TEXT ," + // 1: content
                "\"date\" TEXT ," + // 2: date
                "\"user_id\" TEXT ," + // 3: user_id
                "\"username\" TEXT ," + // 4: username
                "\"group_card\" TEXT ," + // 5: group_card
                "\"status\" INTEGER NOT NULL);"); // 6: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists decides whether a missing table is ignored or makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBGroupNoticeBean\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DBGroupNoticeBean entity) {
        // Cleared first because skipped nulls below must end up as NULL, not as leftovers from the
        // last entity bound to this statement.
        stmt.clearBindings();
 
        // A null key is left unbound here, so the insert then fails on the NOT NULL constraint
        // rather than storing a keyless row.
        String groupIdParentId = entity.getGroupIdParentId();
        if (groupIdParentId != null) {
            stmt.bindString(1, groupIdParentId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(4, user_id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }
 
        String group_card = entity.getGroup_card();
        if (group_card != null) {
            stmt.bindString(6, group_card);
        }
 
        // Slot 7 is always bound, so a status of 0 is stored as 0.
        stmt.bindLong(7, entity.getStatus());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DBGroupNoticeBean entity) {
        // Same slot mapping as the DatabaseStatement overload, for the Android statement type;
        // keep both in step.
        stmt.clearBindings();
 
        String groupIdParentId = entity.getGroupIdParentId();
        if (groupIdParentId != null) {
            stmt.bindString(1, groupIdParentId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(4, user_id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }
 
        String group_card = entity.getGroup_card();
        if (group_card != null) {
            stmt.bindString(6, group_card);
        }
 
        stmt.bindLong(7, entity.getStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0, giving null if it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from columns offset to offset+6. At offset 0, content is column 1 and
     * status is column 6.
     */
    @Override
    public DBGroupNoticeBean readEntity(Cursor cursor, int offset) {
        DBGroupNoticeBean entity = new DBGroupNoticeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // groupIdParentId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // username
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // group_card
            cursor.getInt(offset + 6) // status
        );
        return entity;
    }
     
    /**
     * Overwrites every field of the given instance, setting nulls where columns are NULL, so no
     * old value survives the refresh.
     */
    @Override
    public void readEntity(Cursor cursor, DBGroupNoticeBean entity, int offset) {
        entity.setGroupIdParentId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUsername(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroup_card(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
     }
    
    /**
     * rowId is ignored because the key is the string already on the entity.
     */
    @Override
    public final String updateKeyAfterInsert(DBGroupNoticeBean entity, long rowId) {
        return entity.getGroupIdParentId();
    }
    
    @Override
    public String getKey(DBGroupNoticeBean entity) {
        if(entity != null) {
            return entity.getGroupIdParentId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBGroupNoticeBean entity) {
        // True as soon as groupIdParentId is non-null, which the caller must arrange before
        // insert.
        return entity.getGroupIdParentId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
