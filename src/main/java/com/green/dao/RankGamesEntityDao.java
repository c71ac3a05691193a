/*
 * Maps RankGamesEntity objects to rows of the SQLite table rank_games_entity for greenDAO's
 * AbstractDao, which calls these methods when it inserts, updates and loads entities. Each column
 * has a fixed ordinal in Properties. That ordinal is the cursor offset used in readEntity, and the
 * ordinal plus one is the parameter index used in bindValues. So the Properties list, the CREATE
 * TABLE column order, both bindValues overloads and both readEntity methods must stay in the same
 * order. The _id key is null on a new entity; SQLite assigns it on insert and updateKeyAfterInsert
 * copies it back.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.replay.entity.RankGamesEntity;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "rank_games_entity".
*/
public class RankGamesEntityDao extends AbstractDao<RankGamesEntity, Long> {

    /**
     * Table name as exposed to callers; createTable and dropTable repeat the same name as a
     * literal, so a rename must change all three.
     */
    public static final String TABLENAME = "rank_games_entity";

    /**
     * Properties of entity RankGamesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; only
         * this property is marked as primary key, and its boxed Long type is what lets an unsaved
         * entity carry a null id.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Game_id, PlayType, Game_class and Jsy use primitive types, matching their NOT NULL
         * columns; they are always bound, and they are read without a null check.
         */
        public final static Property Game_id = new Property(1, long.class, "game_id", false, "game_id");
        public final static Property Game_name = new Property(2, String.class, "game_name", false, "game_name");
        public final static Property Game_icon = new Property(3, String.class, "game_icon", false, "game_icon");
        public final static Property V = new Property(4, String.class, "v", false, "v");
        public final static Property Screenshot_demo = new Property(5, String.class, "screenshot_demo", false, "screenshot_demo");
        public final static Property PlayType = new Property(6, int.class, "playType", false, "play_type");
        public final static Property Level_select_start = new Property(7, String.class, "level_select_start", false, "level_select_start");
        public final static Property Level_select_end = new Property(8, String.class, "level_select_end", false, "level_select_end");
        public final static Property Pay_confirm_text = new Property(9, String.class, "pay_confirm_text", false, "pay_confirm_text");
        public final static Property Region_select_text = new Property(10, String.class, "region_select_text", false, "region_select_text");
        /**
         * Property name and column name differ here and for Platform, Region, Unit, PlayType,
         * DateplayType and Jsy, so SQL written by hand must use the column name, for example
         * play_hightest rather than hightest.
         */
        public final static Property Hightest = new Property(11, String.class, "hightest", false, "play_hightest");
        public final static Property Platform = new Property(12, String.class, "platform", false, "play_platform");
        public final static Property Region = new Property(13, String.class, "region", false, "play_region");
        public final static Property Selectable = new Property(14, String.class, "selectable", false, "selectable");
        public final static Property Unit = new Property(15, String.class, "unit", false, "play_unit");
        public final static Property Game_class = new Property(16, int.class, "game_class", false, "game_class");
        public final static Property DateplayType = new Property(17, String.class, "dateplayType", false, "dateplay_type");
        public final static Property Jsy = new Property(18, int.class, "jsy", false, "dateplay_jsy");
    }


    /**
     * Passes both arguments straight to AbstractDao; this class keeps no fields of its own.
     */
    public RankGamesEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "rank_games_entity" (...), so calling it on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals noted at each line; INTEGER PRIMARY
        // KEY makes _id the SQLite rowid, and AUTOINCREMENT keeps SQLite from reusing the ids of
        // deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"rank_games_entity\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"game_id\" INTEGER NOT NULL ," + // 1: Game_id
                "\"game_name\" TEXT," + // 2: Game_name
                "\"game_icon\" TEXT," + // 3: Game_icon
                "\"v\" TEXT," + // 4: V
                "\"screenshot_demo\" TEXT," + // 5: Screenshot_demo
                "\"play_type\" INTEGER NOT NULL ," + // 6: PlayType
                "\"level_select_start\" TEXT," + // 7: Level_select_start
                "\"level_select_end\" TEXT," + // 8: Level_select_end
                "\"pay_confirm_text\" TEXT," + // 9: Pay_confirm_text
                "\"region_select_text\" TEXT," + // 10: Region_select_text
                "\"play_hightest\" TEXT," + // 11: Hightest
                "\"play_platform\" TEXT," + // 12: Platform
                "\"play_region\" TEXT," + // 13: Region
                "\"selectable\" TEXT," + // 14: Selectable
                "\"play_unit\" TEXT," + // 15: Unit
                "\"game_class\" INTEGER NOT NULL ," + // 16: Game_class
                "\"dateplay_type\" TEXT," + // 17: DateplayType
                "\"dateplay_jsy\" INTEGER NOT NULL );"); // 18: jsy
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL raise an SQL
        // error; with true the call is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"rank_games_entity\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, RankGamesEntity entity) {
        // Clearing first resets every parameter to NULL, so a null field that is skipped below is
        // stored as NULL rather than keeping a value bound for the previous entity on this reused
        // statement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null id leaves parameter 1 as NULL, which on insert lets SQLite choose the next rowid
        // for _id.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Parameter index is always ordinal plus one: Game_id has ordinal 1 and is bound at 2, and
        // Hightest has ordinal 11 and is bound at 12.
        stmt.bindLong(2, entity.getGame_id());
 
        String Game_name = entity.getGame_name();
        if (Game_name != null) {
            stmt.bindString(3, Game_name);
        }
 
        String Game_icon = entity.getGame_icon();
        if (Game_icon != null) {
            stmt.bindString(4, Game_icon);
        }
 
        String V = entity.getV();
        if (V != null) {
            stmt.bindString(5, V);
        }
 
        String Screenshot_demo = entity.getScreenshot_demo();
        if (Screenshot_demo != null) {
            stmt.bindString(6, Screenshot_demo);
        }
        // Primitive getters cannot return null, so these columns are bound unconditionally and
        // satisfy their NOT NULL constraints.
        stmt.bindLong(7, entity.getPlayType());
 
        String Level_select_start = entity.getLevel_select_start();
        if (Level_select_start != null) {
            stmt.bindString(8, Level_select_start);
        }
 
        String Level_select_end = entity.getLevel_select_end();
        if (Level_select_end != null) {
            stmt.bindString(9, Level_select_end);
        }
 
        String Pay_confirm_text = entity.getPay_confirm_text();
        if (Pay_confirm_text != null) {
            stmt.bindString(10, Pay_confirm_text);
        }
 
        String Region_select_text = entity.getRegion_select_text();
        if (Region_select_text != null) {
            stmt.bindString(11, Region_select_text);
        }
 
        String Hightest = entity.getHightest();
        if (Hightest != null) {
            stmt.bindString(12, Hightest);
        }
 
        String Platform = entity.getPlatform();
        if (Platform != null) {
            stmt.bindString(13, Platform);
        }
 
        String Region = entity.getRegion();
        if (Region != null) {
            stmt.bindString(14, Region);
        }
 
        String Selectable = entity.getSelectable();
        if (Selectable != null) {
            stmt.bindString(15, Selectable);
        }
 
        String Unit = entity.getUnit();
        if (Unit != null) {
            stmt.bindString(16, Unit);
        }
        stmt.bindLong(17, entity.getGame_class());
 
        String DateplayType = entity.getDateplayType();
        if (DateplayType != null) {
            stmt.bindString(18, DateplayType);
        }
        // Index 19 is the last of the 19 columns; a new column would need index 20 here and in the
        // SQLiteStatement overload.
        stmt.bindLong(19, entity.getJsy());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, RankGamesEntity entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement; both
        // overloads must use identical indexes and null handling, or rows written through one path
        // would differ from rows written through the other.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getGame_id());
 
        String Game_name = entity.getGame_name();
        if (Game_name != null) {
            stmt.bindString(3, Game_name);
        }
 
        String Game_icon = entity.getGame_icon();
        if (Game_icon != null) {
            stmt.bindString(4, Game_icon);
        }
 
        String V = entity.getV();
        if (V != null) {
            stmt.bindString(5, V);
        }
 
        String Screenshot_demo = entity.getScreenshot_demo();
        if (Screenshot_demo != null) {
            stmt.bindString(6, Screenshot_demo);
        }
        stmt.bindLong(7, entity.getPlayType());
 
        String Level_select_start = entity.getLevel_select_start();
        if (Level_select_start != null) {
            stmt.bindString(8, Level_select_start);
        }
 
        String Level_select_end = entity.getLevel_select_end();
        if (Level_select_end != null) {
            stmt.bindString(9, Level_select_end);
        }
 
        String Pay_confirm_text = entity.getPay_confirm_text();
        if (Pay_confirm_text != null) {
            stmt.bindString(10, Pay_confirm_text);
        }
 
        String Region_select_text = entity.getRegion_select_text();
        if (Region_select_text != null) {
            stmt.bindString(11, Region_select_text);
        }
 
        String Hightest = entity.getHightest();
        if (Hightest != null) {
            stmt.bindString(12, Hightest);
        }
 
        String Platform = entity.getPlatform();
        if (Platform != null) {
            stmt.bindString(13, Platform);
        }
 
        String Region = entity.getRegion();
        if (Region != null) {
            stmt.bindString(14, Region);
        }
 
        String Selectable = entity.getSelectable();
        if (Selectable != null) {
            stmt.bindString(15, Selectable);
        }
 
        String Unit = entity.getUnit();
        if (Unit != null) {
            stmt.bindString(16, Unit);
        }
        stmt.bindLong(17, entity.getGame_class());
 
        String DateplayType = entity.getDateplayType();
        if (DateplayType != null) {
            stmt.bindString(18, DateplayType);
        }
        stmt.bindLong(19, entity.getJsy());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the row, so it is read at offset
        // plus zero; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RankGamesEntity readEntity(Cursor cursor, int offset) {
        // Reads column offset plus ordinal for each property, checking isNull first on nullable
        // columns; offset is nonzero when this entity's columns follow others in a joined row, so
        // with offset 3, for example, Game_name comes from cursor column 5.
        RankGamesEntity entity = new RankGamesEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // Game_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Game_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Game_icon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // V
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Screenshot_demo
            cursor.getInt(offset + 6), // PlayType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Level_select_start
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Level_select_end
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Pay_confirm_text
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Region_select_text
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Hightest
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Platform
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Region
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Selectable
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Unit
            cursor.getInt(offset + 16), // Game_class
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // DateplayType
            cursor.getInt(offset + 18) // jsy
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RankGamesEntity entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets as the
        // constructor-based readEntity, so the two must change together.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Primitive columns are read here and below with no isNull check, relying on the NOT NULL
        // constraints set in createTable.
        entity.setGame_id(cursor.getLong(offset + 1));
        entity.setGame_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGame_icon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setV(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScreenshot_demo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPlayType(cursor.getInt(offset + 6));
        entity.setLevel_select_start(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLevel_select_end(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPay_confirm_text(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRegion_select_text(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHightest(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPlatform(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRegion(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSelectable(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUnit(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setGame_class(cursor.getInt(offset + 16));
        entity.setDateplayType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Jsy is read from the last column, at offset plus 18.
        entity.setJsy(cursor.getInt(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(RankGamesEntity entity, long rowId) {
        // rowId is the value SQLite returned for the insert; because _id is INTEGER PRIMARY KEY it
        // equals the stored _id, so setting it makes the in-memory entity match its row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RankGamesEntity entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // True because the entity has setters, which tells the base class it may write keys and
        // column values back into existing objects through updateKeyAfterInsert and the
        // three-argument readEntity.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(RankGamesEntity entity) {
        // A null id marks an entity with no stored row; unlike getKey this dereferences the
        // entity, so it needs a non-null argument.
        return entity.get_id() != null;
    }
}
