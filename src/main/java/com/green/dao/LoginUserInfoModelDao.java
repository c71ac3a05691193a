/*
 * Stores LoginUserInfoModel objects, each a userInfo text keyed by a userid text, in the
 * LoginUserInfoModel table through greenDAO. Unlike an autoincrement table, the key is supplied by
 * the entity itself: userid is a TEXT PRIMARY KEY NOT NULL, so the database never generates it.
 * bindValues writes userid and userInfo to parameters 1 and 2, and readKey and readEntity read
 * them from cursor offsets 0 and 1.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.me.bean.LoginUserInfoModel;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LoginUserInfoModel".
*/
public class LoginUserInfoModelDao extends AbstractDao<LoginUserInfoModel, String> {

    public static final String TABLENAME = "LoginUserInfoModel";

    /**
     * Properties of entity LoginUserInfoModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key property is a String and is stored in the column userid.
         */
        public final static Property Userid = new Property(0, String.class, "userid", true, "userid");
        public final static Property UserInfo = new Property(1, String.class, "userInfo", false, "userInfo");
    }


    public LoginUserInfoModelDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on the key means inserting an entity with a null userid fails with a constraint
        // error.
        db.execSQL("CREATE TABLE " + constraint + "\"LoginUserInfoModel\" (" + //
                "\"userid\" TEXT PRIMARY KEY NOT NULL ," + // 0: userid
                "\"userInfo\" TEXT);"); // 1: userInfo
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LoginUserInfoModel entity) {
        // After clearing, a null userInfo is stored as NULL; a null userid also stays NULL and
        // triggers the NOT NULL failure.
        stmt.clearBindings();
 
        String userid = entity.getUserid();
        // Skipping a null userid does not let SQLite generate one, because a TEXT primary key has
        // no automatic value.
        if (userid != null) {
            stmt.bindString(1, userid);
        }
 
        String userInfo = entity.getUserInfo();
        if (userInfo != null) {
            stmt.bindString(2, userInfo);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LoginUserInfoModel entity) {
        // Same binding as the DatabaseStatement variant.
        stmt.clearBindings();
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(1, userid);
        }
 
        String userInfo = entity.getUserInfo();
        if (userInfo != null) {
            stmt.bindString(2, userInfo);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as a string, unlike the long keys of autoincrement tables.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public LoginUserInfoModel readEntity(Cursor cursor, int offset) {
        // userid is read through isNull although its column is NOT NULL, so a loaded entity
        // normally has a non-null userid.
        LoginUserInfoModel entity = new LoginUserInfoModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // userInfo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LoginUserInfoModel entity, int offset) {
        // Refreshes both fields of an existing instance from the current row.
        entity.setUserid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserInfo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public final String updateKeyAfterInsert(LoginUserInfoModel entity, long rowId) {
        // The SQLite row id is not the key for a TEXT primary key, so it is ignored and the
        // entity's own userid is returned unchanged.
        return entity.getUserid();
    }
    
    @Override
    public String getKey(LoginUserInfoModel entity) {
        if(entity != null) {
            return entity.getUserid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginUserInfoModel entity) {
        // A non-null userid counts as persisted for the base class even if no such row exists yet.
        return entity.getUserid() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
