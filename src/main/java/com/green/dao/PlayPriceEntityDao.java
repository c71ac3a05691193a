/*
 * Maps PlayPriceEntity objects to the play_price_entity table through greenDAO's AbstractDao,
 * keyed by game_id rather than by an auto-assigned id. Because game_id is a primitive long, it is
 * always bound on insert, so the caller supplies the key. An unset field therefore inserts the
 * value 0. The six columns in createTable fix the Property ordinals, cursor offsets and bind
 * positions used throughout. hasKey can't tell whether a key is present and throws instead, so
 * paths that depend on it fail for this type.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.replay.entity.PlayPriceEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "play_price_entity".
*/
public class PlayPriceEntityDao extends AbstractDao<PlayPriceEntity, Long> {

    /**
     * Differs from the entity class name; it must match the name quoted in createTable.
     */
    public static final String TABLENAME = "play_price_entity";

    /**
     * Properties of entity PlayPriceEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * game_id is both the primary key (true flag) and a primitive long, so it can't be null
         * and has no separate id column.
         */
        public final static Property Game_id = new Property(0, long.class, "game_id", true, "game_id");
        public final static Property Region = new Property(1, String.class, "region", false, "region");
        public final static Property God_accept_level = new Property(2, String.class, "god_accept_level", false, "god_accept_level");
        public final static Property God_highest_level = new Property(3, String.class, "god_highest_level", false, "god_highest_level");
        public final static Property Goods_price = new Property(4, String.class, "goods_price", false, "goods_price");
        public final static Property Level = new Property(5, String.class, "level", false, "level");
    }


    public PlayPriceEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY without AUTOINCREMENT makes game_id the row id itself. Inserting a
        // second entity with the same game_id fails with a constraint error unless the insert is
        // done as a replace.
        db.execSQL("CREATE TABLE " + constraint + "\"play_price_entity\" (" + //
                "\"game_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: game_id
                "\"region\" TEXT ," + // 1: region
                "\"god_accept_level\" TEXT ," + // 2: god_accept_level
                "\"god_highest_level\" TEXT ," + // 3: god_highest_level
                "\"goods_price\" TEXT ," + // 4: goods_price
                "\"level\" TEXT);"); // 5: level
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PlayPriceEntity entity) {
        // Resets all six parameters so that null strings below stay NULL instead of keeping a
        // previous entity's values.
        stmt.clearBindings();
 
        // Always bound: with an unset field the row is stored under game_id 0.
        stmt.bindLong(1, entity.getGame_id());
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(2, region);
        }
 
        String god_accept_level = entity.getGod_accept_level();
        if (god_accept_level != null) {
            stmt.bindString(3, god_accept_level);
        }
 
        String god_highest_level = entity.getGod_highest_level();
        if (god_highest_level != null) {
            stmt.bindString(4, god_highest_level);
        }
 
        String goods_price = entity.getGoods_price();
        if (goods_price != null) {
            stmt.bindString(5, goods_price);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(6, level);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PlayPriceEntity entity) {
        // Same binding as the DatabaseStatement overload; both must change together if a column
        // changes.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getGame_id());
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(2, region);
        }
 
        String god_accept_level = entity.getGod_accept_level();
        if (god_accept_level != null) {
            stmt.bindString(3, god_accept_level);
        }
 
        String god_highest_level = entity.getGod_highest_level();
        if (god_highest_level != null) {
            stmt.bindString(4, god_highest_level);
        }
 
        String goods_price = entity.getGoods_price();
        if (goods_price != null) {
            stmt.bindString(5, goods_price);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(6, level);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check, since the key column is NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public PlayPriceEntity readEntity(Cursor cursor, int offset) {
        // Column order matches the constructor's parameters. With offset 2, game_id is read from
        // column 2 and level from column 7.
        PlayPriceEntity entity = new PlayPriceEntity( //
            cursor.getLong(offset + 0), // game_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // region
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // god_accept_level
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // god_highest_level
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goods_price
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // level
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PlayPriceEntity entity, int offset) {
        // Refreshes an existing instance in place, in the same order as the constructor overload.
        entity.setGame_id(cursor.getLong(offset + 0));
        entity.setRegion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGod_accept_level(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGod_highest_level(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoods_price(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLevel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(PlayPriceEntity entity, long rowId) {
        // Since game_id is the row id, rowId equals the game_id just bound, so this writes the
        // same value back.
        entity.setGame_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PlayPriceEntity entity) {
        // Returns null only for a null entity; otherwise game_id is boxed, including 0 for an
        // unset field.
        if(entity != null) {
            return entity.getGame_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlayPriceEntity entity) {
        // A primitive key is never null, so presence can't be judged and this always throws
        // UnsupportedOperationException. Callers that choose between insert and update through
        // hasKey, such as save, fail for this type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // true allows AbstractDao's update methods, which locate the row by game_id.
        return true;
    }
    
}
