/*
 * Maps DBGameNameBean rows of the group_game_name table for greenDAO's AbstractDao. Each row holds
 * a game type, an area game type, a game id, an icon and the name in several language variants.
 * Besides the standard bind and read overrides, the class offers two list lookups, one by area
 * game type and one by game type. Each lookup is backed by a Query that is built once on first use
 * and then reused per thread with a fresh parameter. The autoincrement _id is copied back into the
 * entity after insert. Property ordinals, bind indexes (ordinal plus one) and cursor offsets must
 * all follow the nine-column order of createTable.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.regroup.bean.dbbean.DBGameNameBean;

import app.dao.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "group_game_name".
*/
public class DBGameNameBeanDao extends AbstractDao<DBGameNameBean, Long> {

    public static final String TABLENAME = "group_game_name";

    /**
     * Properties of entity DBGameNameBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 together with the primary-key flag ties _id to the first column. The other
         * ordinals run 1 to 8 in the same order as the columns.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Game_type = new Property(1, Long.class, "game_type", false, "game_type");
        public final static Property Area_game_type = new Property(2, String.class, "area_game_type", false, "area_game_type");
        public final static Property Game_id = new Property(3, String.class, "game_id", false, "game_id");
        public final static Property Game_icon = new Property(4, String.class, "game_icon", false, "game_icon");
        public final static Property Game_name = new Property(5, String.class, "game_name", false, "game_name");
        public final static Property Game_name_en = new Property(6, String.class, "game_name_en", false, "game_name_en");
        public final static Property Game_name_hant = new Property(7, String.class, "game_name_hant", false, "game_name_hant");
        public final static Property Game_name_ge = new Property(8, String.class, "game_name_ge", false, "game_name_ge");
    }

    /**
     * This is null until _queryGroupNameEntity_Group_item first runs; it is then built once under
     * synchronized(this) and reused by every later call.
     */
    public Query<DBGameNameBean> areaGameTypeQuery;
    /**
     * This is the cached query for _queryDBGameNamesBean_Game_name_icon, built lazily in the same
     * way and under the same lock.
     */
    public Query<DBGameNameBean> gameTypeQuery;

    public DBGameNameBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is both PRIMARY KEY and UNIQUE. Every other column is nullable, so each getter used
        // in bindValues may return null.
        db.execSQL("CREATE TABLE " + constraint + "\"group_game_name\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: _id
                "\"game_type\" INTEGER," + // 1: Game_type
                "\"area_game_type\" TEXT," + // 2: Area_game_type
                "\"game_id\" TEXT," + // 3: Game_id
                "\"game_icon\" TEXT," + // 4: Game_icon
                "\"game_name\" TEXT," + // 5: Game_name
                "\"game_name_en\" TEXT," + // 6: Game_name_en
                "\"game_name_hant\" TEXT," + // 7: Game_name_hant
                "\"game_name_ge\" TEXT);"); // 8: Game_name_ge
    }

    @Override
    public boolean hasKey(DBGameNameBean entity) {
        // A null _id marks the entity as not yet stored, so save() inserts it rather than updating
        // it.
        return entity.get_id() != null;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DBGameNameBean entity) {
        // The statement may be reused, and any field that is null below is skipped. Clearing first
        // makes each skipped index NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // With _id null, index 1 stays NULL and SQLite assigns the key; a set _id is inserted
            // as given.
            stmt.bindLong(1, _id);
        }
 
        Long Game_type = entity.getGame_type();
        if (Game_type != null) {
            // Game_type is a boxed Long, so unlike a primitive it can be absent and is then stored
            // as NULL.
            stmt.bindLong(2, Game_type);
        }
 
        String Area_game_type = entity.getArea_game_type();
        if (Area_game_type != null) {
            stmt.bindString(3, Area_game_type);
        }
 
        String Game_id = entity.getGame_id();
        if (Game_id != null) {
            stmt.bindString(4, Game_id);
        }
 
        String Game_icon = entity.getGame_icon();
        if (Game_icon != null) {
            stmt.bindString(5, Game_icon);
        }
 
        String Game_name = entity.getGame_name();
        if (Game_name != null) {
            stmt.bindString(6, Game_name);
        }
 
        String Game_name_en = entity.getGame_name_en();
        if (Game_name_en != null) {
            stmt.bindString(7, Game_name_en);
        }
 
        String Game_name_hant = entity.getGame_name_hant();
        if (Game_name_hant != null) {
            stmt.bindString(8, Game_name_hant);
        }
 
        String Game_name_ge = entity.getGame_name_ge();
        if (Game_name_ge != null) {
            stmt.bindString(9, Game_name_ge);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DBGameNameBean entity) {
        // This binds the same nine values at the same indexes as the DatabaseStatement overload
        // above, so any column change must be made in both.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Long Game_type = entity.getGame_type();
        if (Game_type != null) {
            stmt.bindLong(2, Game_type);
        }
 
        String Area_game_type = entity.getArea_game_type();
        if (Area_game_type != null) {
            stmt.bindString(3, Area_game_type);
        }
 
        String Game_id = entity.getGame_id();
        if (Game_id != null) {
            stmt.bindString(4, Game_id);
        }
 
        String Game_icon = entity.getGame_icon();
        if (Game_icon != null) {
            stmt.bindString(5, Game_icon);
        }
 
        String Game_name = entity.getGame_name();
        if (Game_name != null) {
            stmt.bindString(6, Game_name);
        }
 
        String Game_name_en = entity.getGame_name_en();
        if (Game_name_en != null) {
            stmt.bindString(7, Game_name_en);
        }
 
        String Game_name_hant = entity.getGame_name_hant();
        if (Game_name_hant != null) {
            stmt.bindString(8, Game_name_hant);
        }
 
        String Game_name_ge = entity.getGame_name_ge();
        if (Game_name_ge != null) {
            stmt.bindString(9, Game_name_ge);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBGameNameBean readEntity(Cursor cursor, int offset) {
        // Each cell is null-checked before it is read, so a NULL game_type comes back as null and
        // not as whatever getLong returns for NULL. The constructor arguments follow the column
        // order 0 to 8.
        DBGameNameBean entity = new DBGameNameBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // Game_type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Area_game_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Game_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Game_icon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Game_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Game_name_en
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Game_name_hant
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // Game_name_ge
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBGameNameBean entity, int offset) {
        // Overwrites every field of the given instance in place, nulls included, so a refreshed
        // entity matches the row exactly.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGame_type(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setArea_game_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGame_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGame_icon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGame_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGame_name_en(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGame_name_hant(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGame_name_ge(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DBGameNameBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public final Long updateKeyAfterInsert(DBGameNameBean entity, long rowId) {
        // Stores the SQLite rowid as _id. For example, an insert with _id null that lands as row
        // 12 leaves get_id() returning 12.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Lists the entities with the given area game type; the query is built once and cached. */
    public List<DBGameNameBean> _queryGroupNameEntity_Group_item(String Area_game_type) {
        // The lock guards only the one-time build, so two threads making the first call cannot
        // both build the query. The listing itself runs outside the lock.
        synchronized (this) {
            if (areaGameTypeQuery == null) {
                QueryBuilder<DBGameNameBean> queryBuilder = queryBuilder();
                // eq(null) here only reserves parameter slot 0; the real value is set on each call
                // below.
                queryBuilder.where(Properties.Area_game_type.eq(null));
                areaGameTypeQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance for the calling thread, so setting its parameter
        // does not disturb a call running on another thread.
        Query<DBGameNameBean> query = areaGameTypeQuery.forCurrentThread();
        // Passing null binds NULL, and area_game_type = NULL is never true in SQL. The list is
        // then empty; it does not hold the rows that lack an area game type.
        query.setParameter(0, Area_game_type);
        // Runs the query and loads each matching row into a new list, which is empty when nothing
        // matches.
        return query.list();
    }

    /** Lists the entities with the given game type; the query is built once and cached. */
    public List<DBGameNameBean> _queryDBGameNamesBean_Game_name_icon(Long Game_type) {
        synchronized (this) {
            if (gameTypeQuery == null) {
                QueryBuilder<DBGameNameBean> queryBuilder = queryBuilder();
                // As in the other lookup, eq(null) only reserves slot 0 for the per-call game
                // type.
                queryBuilder.where(Properties.Game_type.eq(null));
                gameTypeQuery = queryBuilder.build();
            }
        }
        Query<DBGameNameBean> query = gameTypeQuery.forCurrentThread();
        // A null Game_type matches no row for the same reason as above, so the returned list is
        // empty.
        query.setParameter(0, Game_type);
        return query.list();
    }

}
