/*
 * Maps EgretGameEntity objects to a thirteen-column SQLite table through greenDAO's AbstractDao,
 * keyed by the gameId string rather than by a row id. createTable defines the columns, and the two
 * bindValues overloads fill statement parameters 1 to 13 from the entity's getters. readKey and
 * both readEntity methods read the same columns back from a cursor, starting at an offset. The
 * five numeric fields (version, status, localVersion, updateTime, lastStartTime) are primitives in
 * NOT NULL columns, so they are always bound and are read without a null check, while the string
 * columns may hold NULL. Because the key comes from the entity itself, an insert never changes it.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.game.entity.EgretGameEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EgretGameEntity".
*/
public class EgretGameEntityDao extends AbstractDao<EgretGameEntity, String> {

    public static final String TABLENAME = "EgretGameEntity";

    /**
     * Properties of entity EgretGameEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * gameId is the primary key (the true flag) and shares its name with its column; ordinal 0
         * means parameter 1 and cursor offset 0.
         */
        public final static Property GameId = new Property(0, String.class, "gameId", true, "gameId");
        public final static Property Comment = new Property(1, String.class, "comment", false, "comment");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        /**
         * long.class and int.class mark primitive fields, which line up with the INTEGER NOT NULL
         * columns in createTable.
         */
        public final static Property Version = new Property(3, long.class, "version", false, "version");
        public final static Property Status = new Property(4, int.class, "status", false, "status");
        public final static Property ImageUrl = new Property(5, String.class, "imageUrl", false, "imageUrl");
        public final static Property Link = new Property(6, String.class, "link", false, "link");
        public final static Property ExpectIcon = new Property(7, String.class, "expectIcon", false, "expectIcon");
        public final static Property LocalVersion = new Property(8, long.class, "localVersion", false, "localVersion");
        public final static Property CacheUrl = new Property(9, String.class, "cacheUrl", false, "cacheUrl");
        public final static Property PreloadPath = new Property(10, String.class, "preloadPath", false, "preloadPath");
        public final static Property UpdateTime = new Property(11, long.class, "updateTime", false, "updateTime");
        public final static Property LastStartTime = new Property(12, long.class, "lastStartTime", false, "lastStartTime");
    }


    public EgretGameEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so calling this on a database that already has the
        // table does nothing rather than failing; false makes execSQL fail in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT PRIMARY KEY NOT NULL on gameId means each row needs its own non-null gameId taken
        // from the entity; no key is generated.
        db.execSQL("CREATE TABLE " + constraint + "\"EgretGameEntity\" (" + //
                "\"gameId\" TEXT PRIMARY KEY NOT NULL ," + // 0: gameId
                "\"comment\" TEXT ," + // 1: comment
                "\"name\" TEXT ," + // 2: name
                "\"version\" INTEGER NOT NULL ," + // 3: version
                "\"status\" INTEGER NOT NULL ," + // 4: status
                "\"imageUrl\" TEXT ," + // 5: imageUrl
                "\"link\" TEXT ," + // 6: link
                "\"expectIcon\" TEXT ," + // 7: expectIcon
                "\"localVersion\" INTEGER NOT NULL ," + // 8: localVersion
                "\"cacheUrl\" TEXT ," + // 9: cacheUrl
                "\"preloadPath\" TEXT ," + // 10: preloadPath
                "\"updateTime\" INTEGER NOT NULL ," + // 11: updateTime
                "\"lastStartTime\" INTEGER NOT NULL);"); // 12: lastStartTime
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, EgretGameEntity entity) {
        // After clearing, every parameter is NULL until bound, so each null string skipped below
        // is written as SQL NULL.
        stmt.clearBindings();
 
        String gameId = entity.getGameId();
        if (gameId != null) {
            // If gameId is null, the key parameter stays NULL and the insert breaks the NOT NULL
            // constraint, so the id must be set before saving.
            stmt.bindString(1, gameId);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(2, comment);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        // Primitive values are bound unconditionally; there is no null case to skip.
        stmt.bindLong(4, entity.getVersion());
 
        // The int status is widened to long for bindLong and read back with getInt.
        stmt.bindLong(5, entity.getStatus());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(7, link);
        }
 
        String expectIcon = entity.getExpectIcon();
        if (expectIcon != null) {
            stmt.bindString(8, expectIcon);
        }
 
        // localVersion, ordinal 8, sits between expectIcon and cacheUrl at parameter 9.
        stmt.bindLong(9, entity.getLocalVersion());
 
        String cacheUrl = entity.getCacheUrl();
        if (cacheUrl != null) {
            stmt.bindString(10, cacheUrl);
        }
 
        String preloadPath = entity.getPreloadPath();
        if (preloadPath != null) {
            stmt.bindString(11, preloadPath);
        }
 
        // updateTime and lastStartTime are stored as INTEGER values in parameters 12 and 13.
        stmt.bindLong(12, entity.getUpdateTime());
 
        stmt.bindLong(13, entity.getLastStartTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, EgretGameEntity entity) {
        // Keep this overload identical to the DatabaseStatement one; both use parameter index =
        // property ordinal + 1, so lastStartTime, ordinal 12, goes to parameter 13.
        stmt.clearBindings();
 
        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(1, gameId);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(2, comment);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        stmt.bindLong(4, entity.getVersion());
 
        stmt.bindLong(5, entity.getStatus());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(7, link);
        }
 
        String expectIcon = entity.getExpectIcon();
        if (expectIcon != null) {
            stmt.bindString(8, expectIcon);
        }
 
        stmt.bindLong(9, entity.getLocalVersion());
 
        String cacheUrl = entity.getCacheUrl();
        if (cacheUrl != null) {
            stmt.bindString(10, cacheUrl);
        }
 
        String preloadPath = entity.getPreloadPath();
        if (preloadPath != null) {
            stmt.bindString(11, preloadPath);
        }
 
        stmt.bindLong(12, entity.getUpdateTime());
 
        stmt.bindLong(13, entity.getLastStartTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the gameId string at offset; a NULL column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public EgretGameEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, so with offset 2 name comes from column 4 and
        // lastStartTime from column 14.
        EgretGameEntity entity = new EgretGameEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // gameId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // comment
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // version
            cursor.getInt(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imageUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // link
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // expectIcon
            cursor.getLong(offset + 8), // localVersion
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cacheUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // preloadPath
            cursor.getLong(offset + 11), // updateTime
            cursor.getLong(offset + 12) // lastStartTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EgretGameEntity entity, int offset) {
        // Refreshes an existing entity from a row, which is allowed because isEntityUpdateable
        // returns true; the setters run in column order.
        entity.setGameId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setComment(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVersion(cursor.getLong(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setImageUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLink(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExpectIcon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLocalVersion(cursor.getLong(offset + 8));
        entity.setCacheUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPreloadPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdateTime(cursor.getLong(offset + 11));
        entity.setLastStartTime(cursor.getLong(offset + 12));
     }
    
    @Override
    public final String updateKeyAfterInsert(EgretGameEntity entity, long rowId) {
        // rowId is ignored; the key is the gameId the entity already carries, returned unchanged.
        return entity.getGameId();
    }
    
    @Override
    public String getKey(EgretGameEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getGameId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EgretGameEntity entity) {
        // Needs a non-null entity, unlike getKey, which returns null for one.
        return entity.getGameId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh an existing entity through readEntity(cursor,
        // entity, offset).
        return true;
    }
    
}
