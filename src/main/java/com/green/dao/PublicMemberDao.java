/*
 * Maps PublicMember objects to and from the PublicMember SQLite table through greenDAO. The table
 * is keyed by the text column userid_pubid instead of a row id. Properties fixes each column's
 * ordinal, and createTable lays the columns out in that order. The bindValues overloads write an
 * entity into a prepared statement at ordinal plus one, and the readEntity overloads read a cursor
 * row back at ordinal plus offset. The key lives in the entity, so inserts never assign one and
 * the caller must set userid_pubid first.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.news.entity.PublicMember;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PublicMember".
*/
public class PublicMemberDao extends AbstractDao<PublicMember, String> {

    public static final String TABLENAME = "PublicMember";

    /**
     * Properties of entity PublicMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. The ordinal must equal the column's position in createTable and its index
         * in readEntity. This is the only one flagged as key.
         */
        public final static Property Userid_pubid = new Property(0, String.class, "userid_pubid", true, "userid_pubid");
        public final static Property Pubid = new Property(1, String.class, "pubid", false, "pubid");
        public final static Property Userid = new Property(2, String.class, "userid", false, "userid");
        public final static Property Username = new Property(3, String.class, "username", false, "username");
        public final static Property Update_time = new Property(4, String.class, "update_time", false, "update_time");
        public final static Property Name_cn = new Property(5, String.class, "name_cn", false, "name_cn");
    }


    public PublicMemberDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PublicMember\" (" + //
                "\"userid_pubid\" TEXT PRIMARY KEY NOT NULL ," + // 0: userid_pubid
                "\"pubid\" TEXT ," + // 1: pubid
                "\"userid\" TEXT ," + // 2: userid
                "\"username\" TEXT ," + // 3: username
                "\"update_time\" TEXT ," + // 4: update_time
                "\"name_cn\" TEXT);"); // 5: name_cn
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PublicMember entity) {
        // The statement can be reused for several entities. Clearing first makes each field
        // skipped below as null go in as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String userid_pubid = entity.getUserid_pubid();
        if (userid_pubid != null) {
            // Bind indices are one-based, so each one is the Property ordinal plus one:
            // userid_pubid (ordinal 0) binds at 1 and name_cn (ordinal 5) at 6. A null key binds
            // nothing, and the NOT NULL primary key then rejects the row.
            stmt.bindString(1, userid_pubid);
        }
 
        String pubid = entity.getPubid();
        if (pubid != null) {
            stmt.bindString(2, pubid);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(5, update_time);
        }
 
        String name_cn = entity.getName_cn();
        if (name_cn != null) {
            stmt.bindString(6, name_cn);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PublicMember entity) {
        // Same bindings for the platform SQLiteStatement; any change to a column must be made in
        // both overloads.
        stmt.clearBindings();
 
        String userid_pubid = entity.getUserid_pubid();
        if (userid_pubid != null) {
            stmt.bindString(1, userid_pubid);
        }
 
        String pubid = entity.getPubid();
        if (pubid != null) {
            stmt.bindString(2, pubid);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(5, update_time);
        }
 
        String name_cn = entity.getName_cn();
        if (name_cn != null) {
            stmt.bindString(6, name_cn);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so with offset 3 the key is
        // read from column 3. A SQL NULL comes back as Java null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PublicMember readEntity(Cursor cursor, int offset) {
        // Constructor arguments run in ordinal order 0 to 5, matching createTable. Adding a column
        // means changing Properties, createTable, both bindValues overloads and both readers
        // together.
        PublicMember entity = new PublicMember( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userid_pubid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pubid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // username
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // update_time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // name_cn
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PublicMember entity, int offset) {
        // Overwrites every field of an existing instance from the row, key included; each NULL
        // column sets its field to null.
        entity.setUserid_pubid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPubid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdate_time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName_cn(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    public final String updateKeyAfterInsert(PublicMember entity, long rowId) {
        // rowId is ignored here because the text key was already set by the caller, so the
        // entity's own userid_pubid is returned.
        return entity.getUserid_pubid();
    }
    
    @Override
    public String getKey(PublicMember entity) {
        if(entity != null) {
            return entity.getUserid_pubid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PublicMember entity) {
        // There is no null check, so a null entity throws NullPointerException.
        return entity.getUserid_pubid() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
