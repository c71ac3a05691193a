/*
 * Maps PlayGodsEntity objects to rows of a fourteen-column SQLite table through greenDAO's
 * AbstractDao. createTable fixes the column order, and the Properties ordinals, both bindValues
 * overloads and both readEntity overloads must follow that same order. Writing goes through
 * bindValues, which binds primitive ints unconditionally and skips null strings. Reading goes
 * through readEntity, which turns SQL NULL in text columns back into null. The _id key connects
 * inserts to the entity: SQLite assigns it, updateKeyAfterInsert stores it, and getKey and hasKey
 * report it.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.replay.entity.PlayGodsEntity;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <p>Title:PlayGodsEntityDao </p>
 */
public class PlayGodsEntityDao extends AbstractDao<PlayGodsEntity, Long> {

    /**
     * Table name that createTable inserts, quoted, into its CREATE TABLE statement.
     */
    public static final String TABLENAME = "play_gods_table";

    /**
     * Properties of entity PlayGodsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 13 and match the column order in createTable. Each bind index is
         * the ordinal plus one, and each cursor position is offset plus the ordinal. For example,
         * imgs has ordinal 13, so it binds at 14 and is read at offset + 13.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Game_id = new Property(1, int.class, "game_id", false, "game_id");
        public final static Property Game_name = new Property(2, String.class, "game_name", false, "game_name");
        public final static Property God_id = new Property(3, int.class, "god_id", false, "god_id");
        public final static Property God_name = new Property(4, String.class, "god_name", false, "god_name");
        public final static Property Uniprice = new Property(5, int.class, "uniprice", false, "uniprice");
        public final static Property Sex = new Property(6, int.class, "sex", false, "sex");
        public final static Property Age = new Property(7, int.class, "age", false, "age");
        public final static Property Status = new Property(8, int.class, "status", false, "status");
        public final static Property Status_desc = new Property(9, String.class, "status_desc", false, "status_desc");
        public final static Property Voice = new Property(10, String.class, "voice", false, "voice");
        public final static Property Aac = new Property(11, String.class, "aac", false, "aac");
        public final static Property Voice_duration = new Property(12, int.class, "voice_duration", false, "voice_duration");
        public final static Property Imgs = new Property(13, String.class, "imgs", false, "imgs");
    }

    public PlayGodsEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adding IF NOT EXISTS lets the call run against a database that already has the table
        // without failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"game_id\" INTEGER NOT NULL ," +//1
                "\"game_name\" TEXT," +//2
                "\"god_id\" INTEGER NOT NULL ," +//3
                "\"god_name\" TEXT," +//4
                "\"uniprice\" INTEGER NOT NULL ," +//5
                "\"sex\" INTEGER NOT NULL ," +//6
                "\"age\" INTEGER NOT NULL ," +//7
                "\"status\" INTEGER NOT NULL ," +//8
                "\"status_desc\" TEXT," +//9
                "\"voice\" TEXT," +//10
                "\"aac\" TEXT," +//11
                "\"voice_duration\" INTEGER NOT NULL ," +//12
                "\"imgs\" TEXT);");//13
    }

    /**
     * Returning true lets greenDAO update rows of this entity and refill cached instances in
     * place.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final Long updateKeyAfterInsert(PlayGodsEntity entity, long rowId) {
        // Stores the row id that SQLite generated into the entity. For example, an insert that
        // produced row id 12 leaves get_id() returning 12.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlayGodsEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PlayGodsEntity entity) {
        // Clearing resets every parameter to NULL, so each nullable string below that is skipped
        // is stored as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();

        // An unbound _id stays NULL, and the INTEGER PRIMARY KEY AUTOINCREMENT column then
        // generates a new key.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        // game_id, god_id, uniprice, sex, age, status and voice_duration are primitive ints and
        // are always bound. This matches their NOT NULL columns.
        stmt.bindLong(2, entity.getGame_id());

        // Each nullable text field is bound only when it is present; otherwise the cleared NULL is
        // kept.
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(3, game_name);
        }

        stmt.bindLong(4, entity.getGod_id());

        String god_name = entity.getGod_name();
        if (god_name != null) {
            stmt.bindString(5, god_name);
        }

        stmt.bindLong(6, entity.getUniprice());

        stmt.bindLong(7, entity.getSex());

        stmt.bindLong(8, entity.getAge());

        stmt.bindLong(9, entity.getStatus());

        String status_desc = entity.getStatus_desc();
        if (status_desc != null) {
            stmt.bindString(10, status_desc);
        }

        String voice = entity.getVoice();
        if (voice != null) {
            stmt.bindString(11, voice);
        }

        String aac = entity.getAac();
        if (aac != null) {
            stmt.bindString(12, aac);
        }

        stmt.bindLong(13, entity.getVoice_duration());

        String imgs = entity.getImgs();
        if (imgs != null) {
            // imgs is the last column, ordinal 13, and binds at index 14.
            stmt.bindString(14, imgs);
        }

    }

    @Override
    public PlayGodsEntity readEntity(Cursor cursor, int offset) {
        // The arguments must stay in column order, because the constructor takes them
        // positionally. The ints are read directly since their columns are NOT NULL. Text columns
        // go through isNull so that NULL becomes null.
        PlayGodsEntity entity = new PlayGodsEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.getInt(offset + 1), // game_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // game_name
                cursor.getInt(offset + 3), // god_id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // god_name
                cursor.getInt(offset + 5), // uniprice
                cursor.getInt(offset + 6), // sex
                cursor.getInt(offset + 7), // age
                cursor.getInt(offset + 8), // status
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // status_desc
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // voice
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // aac
                cursor.getInt(offset + 12), // voice_duration
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        return entity;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PlayGodsEntity entity) {
        // Mirrors the DatabaseStatement overload on Android's SQLiteStatement with identical
        // indices. A change to one overload has to be repeated in the other, or the two write
        // paths store different rows.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        stmt.bindLong(2, entity.getGame_id());

        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(3, game_name);
        }

        stmt.bindLong(4, entity.getGod_id());

        String god_name = entity.getGod_name();
        if (god_name != null) {
            stmt.bindString(5, god_name);
        }

        stmt.bindLong(6, entity.getUniprice());

        stmt.bindLong(7, entity.getSex());

        stmt.bindLong(8, entity.getAge());

        stmt.bindLong(9, entity.getStatus());

        String status_desc = entity.getStatus_desc();
        if (status_desc != null) {
            stmt.bindString(10, status_desc);
        }

        String voice = entity.getVoice();
        if (voice != null) {
            stmt.bindString(11, voice);
        }

        String aac = entity.getAac();
        if (aac != null) {
            stmt.bindString(12, aac);
        }

        stmt.bindLong(13, entity.getVoice_duration());

        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(14, imgs);
        }
    }

    @Override
    public void readEntity(Cursor cursor, PlayGodsEntity entity, int offset) {
        // Refills an existing instance field by field, using the same offsets as the constructing
        // readEntity, so both read paths agree on the layout.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGame_id(cursor.getInt(offset + 1));
        entity.setGame_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGod_id(cursor.getInt(offset + 3));
        entity.setGod_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUniprice(cursor.getInt(offset + 5));
        entity.setSex(cursor.getInt(offset + 6));
        entity.setAge(cursor.getInt(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
        entity.setStatus_desc(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVoice(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAac(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVoice_duration(cursor.getInt(offset + 12));
        entity.setImgs(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. It returns null when the column at offset is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public boolean hasKey(PlayGodsEntity entity) {
        // A null _id means the entity has no row yet.
        return entity.get_id() != null;
    }
}
