/*
 * Persists BindRecord objects in the BindRecord SQLite table through greenDAO, keyed by a String
 * id that the caller supplies rather than one SQLite generates. The ten non-key columns are
 * nullable TEXT and the key is TEXT NOT NULL. The column order is shared by the Properties
 * ordinals, createTable, the 1-based bind slots and the cursor offsets, so a column change touches
 * each of them. bindValues writes an entity into a statement, readEntity builds or refills an
 * entity from a cursor row, and the key methods read the id without assigning it.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.core.parse.entity.base.BindRecord;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BindRecord".
*/
public class BindRecordDao extends AbstractDao<BindRecord, String> {

    public static final String TABLENAME = "BindRecord";

    /**
     * Properties of entity BindRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only Property flagged as primary key; its ordinal 0 is slot 1 in bindValues
         * and offset+0 in readEntity.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "user_id");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "avatar");
        public final static Property Description = new Property(3, String.class, "description", false, "description");
        public final static Property GameId = new Property(4, String.class, "gameId", false, "gameId");
        public final static Property HeroId = new Property(5, String.class, "heroId", false, "heroId");
        public final static Property Type = new Property(6, String.class, "type", false, "type");
        public final static Property Name = new Property(7, String.class, "name", false, "name");
        public final static Property RealmId = new Property(8, String.class, "realmId", false, "realmId");
        public final static Property RegionId = new Property(9, String.class, "regionId", false, "regionId");
        public final static Property UserBindId = new Property(10, String.class, "userBindId", false, "userBindId");
    }


    public BindRecordDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // id is TEXT PRIMARY KEY NOT NULL, so SQLite rejects a row whose id is NULL instead of
        // generating a key.
        db.execSQL("CREATE TABLE " + constraint + "\"BindRecord\" (" + //
                "\"id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"user_id\" TEXT ," + // 1: user_id
                "\"avatar\" TEXT ," + // 2: avatar
                "\"description\" TEXT ," + // 3: description
                "\"gameId\" TEXT ," + // 4: gameId
                "\"heroId\" TEXT ," + // 5: heroId
                "\"type\" TEXT ," + // 6: type
                "\"name\" TEXT ," + // 7: name
                "\"realmId\" TEXT ," + // 8: realmId
                "\"regionId\" TEXT ," + // 9: regionId
                "\"userBindId\" TEXT);"); // 10: userBindId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists turns a missing table into a no-op rather than an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BindRecord\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BindRecord entity) {
        // Every field here is skipped when null, so clearing first is what makes those slots NULL
        // instead of holding values from a previous bind on a reused statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, which the NOT NULL primary key rejects on insert.
            stmt.bindString(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(5, gameId);
        }
 
        String heroId = entity.getHeroId();
        if (heroId != null) {
            stmt.bindString(6, heroId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        String realmId = entity.getRealmId();
        if (realmId != null) {
            stmt.bindString(9, realmId);
        }
 
        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(10, regionId);
        }
 
        String userBindId = entity.getUserBindId();
        if (userBindId != null) {
            stmt.bindString(11, userBindId);
        }
    }

    /**
     * Same slot layout as the DatabaseStatement overload; the two have to change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BindRecord entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(5, gameId);
        }
 
        String heroId = entity.getHeroId();
        if (heroId != null) {
            stmt.bindString(6, heroId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        String realmId = entity.getRealmId();
        if (realmId != null) {
            stmt.bindString(9, realmId);
        }
 
        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(10, regionId);
        }
 
        String userBindId = entity.getUserBindId();
        if (userBindId != null) {
            stmt.bindString(11, userBindId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as a String, unlike the Long keys of the other two DAOs; a NULL column
        // yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BindRecord readEntity(Cursor cursor, int offset) {
        // Each argument reads column offset+n for field n; with offset 0, for example, name comes
        // from column 7 and userBindId from column 10.
        BindRecord entity = new BindRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gameId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // heroId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // realmId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // regionId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // userBindId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BindRecord entity, int offset) {
        // Refills every field of an existing entity in place, setting to null those whose column
        // is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGameId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeroId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRealmId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRegionId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserBindId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    public final String updateKeyAfterInsert(BindRecord entity, long rowId) {
        // The SQLite rowId is ignored: the key is the String id already on the entity, so insert
        // leaves the entity's key as it was.
        return entity.getId();
    }
    
    @Override
    public String getKey(BindRecord entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BindRecord entity) {
        // Needs a non-null entity; a null id means the entity has no key yet.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to issue UPDATE statements keyed by id.
        return true;
    }
    
}
