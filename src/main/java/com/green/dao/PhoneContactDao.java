/*
 * Maps PhoneContact objects to the PhoneContact table through greenDAO's AbstractDao. createTable
 * fixes twelve columns. Their order sets the Property ordinals, the cursor offsets in readKey and
 * both readEntity overloads, and the bind positions (ordinal plus one) in both bindValues
 * overloads. Only friendship and register are primitive and NOT NULL; the other non-key fields are
 * nullable TEXT. A null _id on insert is filled by SQLite and written back by
 * updateKeyAfterInsert.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.core.entitys.PhoneContact;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PhoneContact".
*/
public class PhoneContactDao extends AbstractDao<PhoneContact, Long> {

    public static final String TABLENAME = "PhoneContact";

    /**
     * Properties of entity PhoneContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make _id the primary key; every other ordinal equals that
         * field's column index and cursor offset.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "phone");
        public final static Property Hash = new Property(2, String.class, "hash", false, "hash");
        public final static Property Username = new Property(3, String.class, "username", false, "username");
        public final static Property Thecontacttname = new Property(4, String.class, "thecontacttname", false, "thecontacttname");
        /**
         * friendship and register are primitive ints, so their columns are NOT NULL and they are
         * bound and read without null checks.
         */
        public final static Property Friendship = new Property(5, int.class, "friendship", false, "friendship");
        public final static Property User_id = new Property(6, String.class, "user_id", false, "user_id");
        public final static Property Cur_user_id = new Property(7, String.class, "cur_user_id", false, "cur_user_id");
        public final static Property Subtitle = new Property(8, String.class, "subtitle", false, "subtitle");
        public final static Property Gouhao = new Property(9, String.class, "gouhao", false, "gouhao");
        /**
         * update_time is a String stored as TEXT here, so SQL comparisons and ORDER BY on it are
         * textual: "9" sorts after "10" unless the stored strings have equal width.
         */
        public final static Property Update_time = new Property(10, String.class, "update_time", false, "update_time");
        public final static Property Register = new Property(11, int.class, "register", false, "register");
    }


    /**
     * Passes the configuration and session to AbstractDao, which holds them; no other state lives
     * here.
     */
    public PhoneContactDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses between CREATE TABLE and CREATE TABLE IF NOT EXISTS; only the latter is safe to
        // repeat on a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The order of these twelve columns must stay in step with the Properties ordinals and
        // every offset and bind index below.
        db.execSQL("CREATE TABLE " + constraint + "\"PhoneContact\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"phone\" TEXT ," + // 1: phone
                "\"hash\" TEXT ," + // 2: hash
                "\"username\" TEXT ," + // 3: username
                "\"thecontacttname\" TEXT ," + // 4: thecontacttname
                "\"friendship\" INTEGER NOT NULL ," + // 5: friendship
                "\"user_id\" TEXT ," + // 6: user_id
                "\"cur_user_id\" TEXT ," + // 7: cur_user_id
                "\"subtitle\" TEXT ," + // 8: subtitle
                "\"gouhao\" TEXT ," + // 9: gouhao
                "\"update_time\" TEXT ," + // 10: update_time
                "\"register\" INTEGER NOT NULL);"); // 11: register
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PhoneContact entity) {
        // Clears all fourteen... rather, all twelve parameters to NULL first. A reused statement
        // would otherwise carry, for example, the previous contact's phone into a contact whose
        // phone is null.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // Leaving a null _id unbound makes it NULL, so the AUTOINCREMENT key is assigned by
            // SQLite on insert.
            stmt.bindLong(1, _id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(3, hash);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String thecontacttname = entity.getThecontacttname();
        if (thecontacttname != null) {
            stmt.bindString(5, thecontacttname);
        }
 
        // friendship, ordinal 5, is always bound at position 6; register, ordinal 11, follows at
        // position 12.
        stmt.bindLong(6, entity.getFriendship());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(7, user_id);
        }
 
        String cur_user_id = entity.getCur_user_id();
        if (cur_user_id != null) {
            stmt.bindString(8, cur_user_id);
        }
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(9, subtitle);
        }
 
        String gouhao = entity.getGouhao();
        if (gouhao != null) {
            stmt.bindString(10, gouhao);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(11, update_time);
        }
 
        stmt.bindLong(12, entity.getRegister());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PhoneContact entity) {
        // Same sequence as the DatabaseStatement overload, on Android's SQLiteStatement. Any
        // column change has to be repeated in both.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(3, hash);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String thecontacttname = entity.getThecontacttname();
        if (thecontacttname != null) {
            stmt.bindString(5, thecontacttname);
        }
 
        stmt.bindLong(6, entity.getFriendship());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(7, user_id);
        }
 
        String cur_user_id = entity.getCur_user_id();
        if (cur_user_id != null) {
            stmt.bindString(8, cur_user_id);
        }
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(9, subtitle);
        }
 
        String gouhao = entity.getGouhao();
        if (gouhao != null) {
            stmt.bindString(10, gouhao);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(11, update_time);
        }
 
        stmt.bindLong(12, entity.getRegister());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset locates this entity's columns within the cursor row; the key is the first of
        // them, and a NULL key maps to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PhoneContact readEntity(Cursor cursor, int offset) {
        // Arguments must follow the constructor's parameter order, which here equals the column
        // order. With offset 1, phone is read from column 2 and register from column 12.
        PhoneContact entity = new PhoneContact( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hash
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // username
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thecontacttname
            cursor.getInt(offset + 5), // friendship
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // user_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cur_user_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // subtitle
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // gouhao
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // update_time
            cursor.getInt(offset + 11) // register
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PhoneContact entity, int offset) {
        // Fills an existing instance from the cursor in place, with the same offsets and null
        // handling as the constructor overload.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHash(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setThecontacttname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFriendship(cursor.getInt(offset + 5));
        entity.setUser_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCur_user_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSubtitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGouhao(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUpdate_time(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRegister(cursor.getInt(offset + 11));
     }
    
    @Override
    public final Long updateKeyAfterInsert(PhoneContact entity, long rowId) {
        // After an insert, stores the id SQLite assigned on the entity and returns it as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PhoneContact entity) {
        // A null entity gives a null key rather than a NullPointerException.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhoneContact entity) {
        // entity must be non-null here; the result is true once _id is set, which lets updates and
        // deletes find the row.
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // true enables AbstractDao's update methods for PhoneContact.
        return true;
    }
    
}
