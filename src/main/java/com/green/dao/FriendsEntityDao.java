/*
 * Persists FriendsEntity objects in a fourteen-column SQLite table through greenDAO's AbstractDao,
 * using the compositeKeys string as primary key. The bindValues overloads write the entity into
 * statement parameters 1 to 14, and readKey and readEntity rebuild it from cursor columns starting
 * at an offset. attachEntity hands each attached entity the AppDaoSession this DAO was built with.
 * Only gender and age are primitive ints with NOT NULL columns; every other column is TEXT and may
 * hold NULL. The key is supplied by the entity, so an insert never assigns or changes it. Column
 * positions must agree across the Properties ordinals, createTable, the bind indexes and the
 * readEntity offsets.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.core.entitys.FriendsEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FriendsEntity".
*/
public class FriendsEntityDao extends AbstractDao<FriendsEntity, String> {

    public static final String TABLENAME = "FriendsEntity";

    /**
     * Properties of entity FriendsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * compositeKeys is ordinal 0 and the primary key (the true flag), so it binds to parameter
         * 1 and is read from offset 0.
         */
        public final static Property CompositeKeys = new Property(0, String.class, "compositeKeys", true, "compositeKeys");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "user_id");
        public final static Property Username = new Property(2, String.class, "username", false, "username");
        public final static Property Alias = new Property(3, String.class, "alias", false, "alias");
        /**
         * Gender and Age are int properties, matching the INTEGER NOT NULL columns; the rest are
         * String properties stored as TEXT.
         */
        public final static Property Gender = new Property(4, int.class, "gender", false, "gender");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "avatar");
        public final static Property Gouhao = new Property(6, String.class, "gouhao", false, "gouhao");
        public final static Property Name_cn = new Property(7, String.class, "name_cn", false, "name_cn");
        public final static Property Mark_pic = new Property(8, String.class, "mark_pic", false, "mark_pic");
        /**
         * update_time is a String property stored as TEXT, not as a number.
         */
        public final static Property Update_time = new Property(9, String.class, "update_time", false, "update_time");
        public final static Property User_v_icon = new Property(10, String.class, "user_v_icon", false, "user_v_icon");
        public final static Property Age = new Property(11, int.class, "age", false, "age");
        public final static Property Badge2 = new Property(12, String.class, "badge2", false, "badge2");
        public final static Property ParentId = new Property(13, String.class, "parentId", false, "parentId");
    }

    /**
     * Kept from the constructor so that attachEntity can pass the same session to every entity it
     * attaches.
     */
    public AppDaoSession daoSession;


    public FriendsEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so an existing table is left as is; false makes execSQL fail if
        // the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each row needs a distinct, non-null compositeKeys value supplied by the caller; SQLite
        // does not generate it.
        db.execSQL("CREATE TABLE " + constraint + "\"FriendsEntity\" (" + //
                "\"compositeKeys\" TEXT PRIMARY KEY NOT NULL ," + // 0: compositeKeys
                "\"user_id\" TEXT ," + // 1: user_id
                "\"username\" TEXT ," + // 2: username
                "\"alias\" TEXT ," + // 3: alias
                "\"gender\" INTEGER NOT NULL ," + // 4: gender
                "\"avatar\" TEXT ," + // 5: avatar
                "\"gouhao\" TEXT ," + // 6: gouhao
                "\"name_cn\" TEXT ," + // 7: name_cn
                "\"mark_pic\" TEXT ," + // 8: mark_pic
                "\"update_time\" TEXT ," + // 9: update_time
                "\"user_v_icon\" TEXT ," + // 10: user_v_icon
                "\"age\" INTEGER NOT NULL ," + // 11: age
                "\"badge2\" TEXT ," + // 12: badge2
                "\"parentId\" TEXT);"); // 13: parentId
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FriendsEntity entity) {
        // Clearing resets all fourteen parameters to NULL, so each null string skipped below is
        // stored as NULL and never inherits a value from an earlier bind.
        stmt.clearBindings();
 
        String compositeKeys = entity.getCompositeKeys();
        if (compositeKeys != null) {
            // A null compositeKeys leaves parameter 1 NULL, which the NOT NULL primary key rejects
            // on insert.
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
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(4, alias);
        }
 
        // gender is an int and is always bound; bindLong widens it to long.
        stmt.bindLong(5, entity.getGender());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
 
        String gouhao = entity.getGouhao();
        if (gouhao != null) {
            stmt.bindString(7, gouhao);
        }
 
        String name_cn = entity.getName_cn();
        if (name_cn != null) {
            stmt.bindString(8, name_cn);
        }
 
        String mark_pic = entity.getMark_pic();
        if (mark_pic != null) {
            stmt.bindString(9, mark_pic);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(10, update_time);
        }
 
        String user_v_icon = entity.getUser_v_icon();
        if (user_v_icon != null) {
            stmt.bindString(11, user_v_icon);
        }
 
        // age, ordinal 11, goes to parameter 12, between user_v_icon and badge2.
        stmt.bindLong(12, entity.getAge());
 
        String badge2 = entity.getBadge2();
        if (badge2 != null) {
            stmt.bindString(13, badge2);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            // parentId is the last parameter, 14, matching the final column.
            stmt.bindString(14, parentId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FriendsEntity entity) {
        // Same parameter mapping as the DatabaseStatement overload; a change to one must be copied
        // to the other.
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
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(4, alias);
        }
 
        stmt.bindLong(5, entity.getGender());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
 
        String gouhao = entity.getGouhao();
        if (gouhao != null) {
            stmt.bindString(7, gouhao);
        }
 
        String name_cn = entity.getName_cn();
        if (name_cn != null) {
            stmt.bindString(8, name_cn);
        }
 
        String mark_pic = entity.getMark_pic();
        if (mark_pic != null) {
            stmt.bindString(9, mark_pic);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(10, update_time);
        }
 
        String user_v_icon = entity.getUser_v_icon();
        if (user_v_icon != null) {
            stmt.bindString(11, user_v_icon);
        }
 
        stmt.bindLong(12, entity.getAge());
 
        String badge2 = entity.getBadge2();
        if (badge2 != null) {
            stmt.bindString(13, badge2);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(14, parentId);
        }
    }

    @Override
    public final void attachEntity(FriendsEntity entity) {
        // The superclass attach runs first, then the entity receives this DAO's session through
        // __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key string at offset; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FriendsEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: with offset 1, compositeKeys comes from column 1, gender
        // from column 5 and parentId from column 14.
        FriendsEntity entity = new FriendsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // compositeKeys
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // alias
            cursor.getInt(offset + 4), // gender
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avatar
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gouhao
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name_cn
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mark_pic
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // update_time
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // user_v_icon
            cursor.getInt(offset + 11), // age
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // badge2
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // parentId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FriendsEntity entity, int offset) {
        // Overwrites every field of an existing entity from the row, in column order; gender and
        // age are read with getInt without a null check.
        entity.setCompositeKeys(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlias(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGender(cursor.getInt(offset + 4));
        entity.setAvatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGouhao(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName_cn(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMark_pic(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdate_time(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUser_v_icon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAge(cursor.getInt(offset + 11));
        entity.setBadge2(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setParentId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    public final String updateKeyAfterInsert(FriendsEntity entity, long rowId) {
        // rowId is not used; the returned key is the compositeKeys value the entity already has.
        return entity.getCompositeKeys();
    }
    
    @Override
    public String getKey(FriendsEntity entity) {
        if(entity != null) {
            // A null entity gives a null key rather than an exception.
            return entity.getCompositeKeys();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FriendsEntity entity) {
        // entity must be non-null here, since getCompositeKeys is called on it directly.
        return entity.getCompositeKeys() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // True allows greenDAO to refresh an already loaded entity in place through the
        // three-argument readEntity.
        return true;
    }
    
}
