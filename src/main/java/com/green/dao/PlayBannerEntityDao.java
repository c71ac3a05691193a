/*
 * Maps PlayBannerEntity objects to rows of a three-column SQLite table through greenDAO's
 * AbstractDao. createTable defines the columns in the same order as the Properties ordinals. The
 * bindValues overloads copy an entity into a statement for writing, and the readEntity overloads
 * rebuild or refill an entity from a cursor row. The _id column is the key that links these steps:
 * it is read from the entity for getKey and hasKey, and written back by updateKeyAfterInsert once
 * SQLite assigns a row id.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.replay.entity.PlayBannerEntity;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <p>Title:PlayBannerEntityDao </p>
 */
public class PlayBannerEntityDao extends AbstractDao<PlayBannerEntity, Long> {

    public static final String TABLENAME = "play_banner_table";

    /**
     * Properties of entity PlayBannerEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. The ordinal is the column's position after the cursor offset, and the bind
         * index is the ordinal plus one. For example, banners has ordinal 1, so it binds at index
         * 2 and is read at offset + 1.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Banners = new Property(1, String.class, "banners", false, "banners");
        public final static Property Shange_fen_number = new Property(2, int.class, "shange_fen_number", false, "shange_fen_number");
    }


    public PlayBannerEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "play_banner_table", so repeating the call leaves an existing table alone. Without it,
        // creating a table that already exists fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"banners\" TEXT," + // 1: Banners
                "\"shange_fen_number\" INTEGER NOT NULL );"); // 2: shange_fen_number
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final Long updateKeyAfterInsert(PlayBannerEntity entity, long rowId) {
        // After an insert where _id was null, SQLite picks the row id. If it picks 7, the entity's
        // _id becomes 7 and 7 is returned as the key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlayBannerEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PlayBannerEntity entity) {
        // Clearing first makes every parameter this call skips NULL instead of a value left over
        // from the previous entity. A null _id therefore reaches SQLite as NULL, and the
        // AUTOINCREMENT key assigns a new id.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String Banners = entity.getBanners();
        if (Banners != null) {
            stmt.bindString(2, Banners);
        }
        // The count is a primitive int, so it is always bound, which suits the NOT NULL column.
        stmt.bindLong(3, entity.getShange_fen_number());
    }

    @Override
    public PlayBannerEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order 0, 1, 2 after offset. Nullable columns are
        // checked with isNull so that a SQL NULL becomes a Java null instead of 0 or an empty
        // value.
        PlayBannerEntity entity = new PlayBannerEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // banners
                cursor.getInt(offset + 2));
        return entity;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PlayBannerEntity entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String Banners = entity.getBanners();
        if (Banners != null) {
            stmt.bindString(2, Banners);
        }
        stmt.bindLong(3, entity.getShange_fen_number());
    }

    @Override
    public void readEntity(Cursor cursor, PlayBannerEntity entity, int offset) {
        // Overwrites all three fields of an existing instance from the same row layout that the
        // constructing readEntity uses.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBanners(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShange_fen_number(cursor.getInt(offset + 2));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public boolean hasKey(PlayBannerEntity entity) {
        // A null _id marks an entity that has not been inserted yet.
        return entity.get_id() != null;
    }
}
