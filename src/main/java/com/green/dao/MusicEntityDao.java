/*
 * Maps MusicEntity objects to the MusicEntities table through greenDAO's AbstractDao, keyed by a
 * Long that is the table's autoincrement rowid. The Java property names differ from the column
 * names (userId is stored as mu_id, isPlay as music_play), so the Properties table is what ties
 * them together. bindValues writes each field at index ordinal plus one, and the two readEntity
 * methods read each one at cursor offset plus ordinal. updateKeyAfterInsert copies the id SQLite
 * assigns back into the entity. Booleans are kept as INTEGER 1 or 0.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.chatroom.MusicEntity;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MusicEntities".
*/
public class MusicEntityDao extends AbstractDao<MusicEntity, Long> {

    public static final String TABLENAME = "MusicEntities";

    /**
     * Properties of entity MusicEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key property id is stored in the column named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "mu_id");
        /**
         * The primitive types here (long, boolean, int) match the NOT NULL columns in createTable.
         * Only id and the String fields can hold NULL.
         */
        public final static Property RoomId = new Property(2, long.class, "roomId", false, "room_id");
        public final static Property MusicName = new Property(3, String.class, "musicName", false, "music_name");
        public final static Property MusicRealName = new Property(4, String.class, "musicRealName", false, "music_real_name");
        public final static Property MusicAuthor = new Property(5, String.class, "musicAuthor", false, "music_author");
        public final static Property MusicDuration = new Property(6, long.class, "musicDuration", false, "music_duration");
        public final static Property MusicPath = new Property(7, String.class, "musicPath", false, "music_path");
        /**
         * Both flags are boolean in Java but INTEGER in SQLite. True is written as 1, and any
         * nonzero value reads back as true.
         */
        public final static Property IsPlay = new Property(8, boolean.class, "isPlay", false, "music_play");
        public final static Property IsLastPlay = new Property(9, boolean.class, "isLastPlay", false, "music_last_play");
        public final static Property UpdateTime = new Property(10, long.class, "updateTime", false, "music_update_time");
        public final static Property PlayMusicMode = new Property(11, int.class, "playMusicMode", false, "music_play_mode");
        public final static Property MusicFileMd5 = new Property(12, String.class, "musicFileMd5", false, "music_file_md5");
        public final static Property MusicCount = new Property(13, long.class, "musicCount", false, "music_count");
    }


    public MusicEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it is the rowid, and ids are not reused
        // after a delete. The column for every primitive field is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MusicEntities\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"mu_id\" TEXT," + // 1: userId
                "\"room_id\" INTEGER NOT NULL ," + // 2: roomId
                "\"music_name\" TEXT," + // 3: musicName
                "\"music_real_name\" TEXT," + // 4: musicRealName
                "\"music_author\" TEXT," + // 5: musicAuthor
                "\"music_duration\" INTEGER NOT NULL ," + // 6: musicDuration
                "\"music_path\" TEXT," + // 7: musicPath
                "\"music_play\" INTEGER NOT NULL ," + // 8: isPlay
                "\"music_last_play\" INTEGER NOT NULL ," + // 9: isLastPlay
                "\"music_update_time\" INTEGER NOT NULL ," + // 10: updateTime
                "\"music_play_mode\" INTEGER NOT NULL ," + // 11: playMusicMode
                "\"music_file_md5\" TEXT," + // 12: musicFileMd5
                "\"music_count\" INTEGER NOT NULL );"); // 13: musicCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MusicEntities\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MusicEntity entity) {
        // Clearing is required because null String fields are skipped rather than bound. Without
        // it, a reused statement would carry the previous entity's value at that index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 as NULL, so SQLite picks the next id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // Primitive fields cannot be null, so they are always bound. roomId has ordinal 2 and goes
        // to index 3.
        stmt.bindLong(3, entity.getRoomId());
 
        String musicName = entity.getMusicName();
        if (musicName != null) {
            stmt.bindString(4, musicName);
        }
 
        String musicRealName = entity.getMusicRealName();
        if (musicRealName != null) {
            stmt.bindString(5, musicRealName);
        }
 
        String musicAuthor = entity.getMusicAuthor();
        if (musicAuthor != null) {
            stmt.bindString(6, musicAuthor);
        }
        stmt.bindLong(7, entity.getMusicDuration());
 
        String musicPath = entity.getMusicPath();
        if (musicPath != null) {
            stmt.bindString(8, musicPath);
        }
        // Booleans become 1L or 0L. For example, an entity with isPlay true and isLastPlay false
        // binds 1 at index 9 and 0 at index 10.
        stmt.bindLong(9, entity.getIsPlay() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsLastPlay() ? 1L: 0L);
        stmt.bindLong(11, entity.getUpdateTime());
        stmt.bindLong(12, entity.getPlayMusicMode());
 
        String musicFileMd5 = entity.getMusicFileMd5();
        if (musicFileMd5 != null) {
            stmt.bindString(13, musicFileMd5);
        }
        // musicCount has ordinal 13, so it takes the last index, 14. A new column would go at
        // index 15 and at cursor offset + 14.
        stmt.bindLong(14, entity.getMusicCount());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MusicEntity entity) {
        // Same binding as the DatabaseStatement overload, but for the plain Android statement
        // type. The two must stay identical, index for index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getRoomId());
 
        String musicName = entity.getMusicName();
        if (musicName != null) {
            stmt.bindString(4, musicName);
        }
 
        String musicRealName = entity.getMusicRealName();
        if (musicRealName != null) {
            stmt.bindString(5, musicRealName);
        }
 
        String musicAuthor = entity.getMusicAuthor();
        if (musicAuthor != null) {
            stmt.bindString(6, musicAuthor);
        }
        stmt.bindLong(7, entity.getMusicDuration());
 
        String musicPath = entity.getMusicPath();
        if (musicPath != null) {
            stmt.bindString(8, musicPath);
        }
        stmt.bindLong(9, entity.getIsPlay() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsLastPlay() ? 1L: 0L);
        stmt.bindLong(11, entity.getUpdateTime());
        stmt.bindLong(12, entity.getPlayMusicMode());
 
        String musicFileMd5 = entity.getMusicFileMd5();
        if (musicFileMd5 != null) {
            stmt.bindString(13, musicFileMd5);
        }
        stmt.bindLong(14, entity.getMusicCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MusicEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties ordinals. Primitive columns are read without an isNull
        // check because they are NOT NULL.
        MusicEntity entity = new MusicEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.getLong(offset + 2), // roomId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // musicName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // musicRealName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // musicAuthor
            cursor.getLong(offset + 6), // musicDuration
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // musicPath
            cursor.getShort(offset + 8) != 0, // isPlay
            cursor.getShort(offset + 9) != 0, // isLastPlay
            cursor.getLong(offset + 10), // updateTime
            cursor.getInt(offset + 11), // playMusicMode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // musicFileMd5
            cursor.getLong(offset + 13) // musicCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MusicEntity entity, int offset) {
        // Refreshes an existing entity in place, using the same mapping as the constructor form
        // above, so both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoomId(cursor.getLong(offset + 2));
        entity.setMusicName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMusicRealName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMusicAuthor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMusicDuration(cursor.getLong(offset + 6));
        entity.setMusicPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsPlay(cursor.getShort(offset + 8) != 0);
        entity.setIsLastPlay(cursor.getShort(offset + 9) != 0);
        entity.setUpdateTime(cursor.getLong(offset + 10));
        entity.setPlayMusicMode(cursor.getInt(offset + 11));
        entity.setMusicFileMd5(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMusicCount(cursor.getLong(offset + 13));
     }
    
    @Override
    public final Long updateKeyAfterInsert(MusicEntity entity, long rowId) {
        // The row id returned by the insert equals the new _id because _id is the rowid. Writing
        // it back lets later updates find the row.
        entity.setId(rowId);
        return rowId;
    }
    @Override
    public Long getKey(MusicEntity entity) {
        // Unlike hasKey, this method returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MusicEntity entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
