/*
 * Maps GodAcceptEntity objects to rows of the GodAcceptEntity SQLite table for the greenDAO
 * AbstractDao base class, which runs inserts, loads and updates by calling back into these
 * overrides. createTable builds the five-column schema. The two bindValues variants write an
 * entity's fields into a prepared statement in column order, and readKey and the readEntity
 * methods read them back from a cursor at a given column offset. The ordinal in each Property, the
 * column order in the CREATE statement, the bind index minus one and the cursor offset must all
 * stay in step.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.replay.entity.GodAcceptEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GodAcceptEntity".
*/
public class GodAcceptEntityDao extends AbstractDao<GodAcceptEntity, Long> {

    public static final String TABLENAME = "GodAcceptEntity";

    /**
     * Properties of entity GodAcceptEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column position: ordinal 0 is read at cursor offset+0
         * and bound at statement index 1. Adding or reordering a property therefore means changing
         * createTable, both bindValues and both readEntity methods together.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Game_id = new Property(1, int.class, "game_id", false, "game_id");
        public final static Property Level1 = new Property(2, String.class, "level1", false, "level1");
        public final static Property Region1 = new Property(3, String.class, "region1", false, "region1");
        public final static Property Peiwan_price = new Property(4, String.class, "peiwan_price", false, "peiwan_price");
    }


    public GodAcceptEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GodAcceptEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"game_id\" INTEGER NOT NULL ," + // 1: game_id
                "\"level1\" TEXT ," + // 2: level1
                "\"region1\" TEXT ," + // 3: region1
                "\"peiwan_price\" TEXT);"); // 4: peiwan_price
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GodAcceptEntity entity) {
        // The statement may be reused for several entities, so old bindings are cleared first; any
        // parameter skipped below is then NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id leaves parameter 1 as NULL, so SQLite picks the next key for the
        // AUTOINCREMENT column, and updateKeyAfterInsert later copies it back.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // game_id is a primitive int and its column is NOT NULL, so it is bound with no null
        // check.
        stmt.bindLong(2, entity.getGame_id());
 
        String level1 = entity.getLevel1();
        if (level1 != null) {
            stmt.bindString(3, level1);
        }
 
        String region1 = entity.getRegion1();
        if (region1 != null) {
            stmt.bindString(4, region1);
        }
 
        String peiwan_price = entity.getPeiwan_price();
        if (peiwan_price != null) {
            stmt.bindString(5, peiwan_price);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GodAcceptEntity entity) {
        // Same binding as the DatabaseStatement variant, for Android's SQLiteStatement; the two
        // bodies must be kept identical.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        stmt.bindLong(2, entity.getGame_id());
 
        String level1 = entity.getLevel1();
        if (level1 != null) {
            stmt.bindString(3, level1);
        }
 
        String region1 = entity.getRegion1();
        if (region1 != null) {
            stmt.bindString(4, region1);
        }
 
        String peiwan_price = entity.getPeiwan_price();
        if (peiwan_price != null) {
            stmt.bindString(5, peiwan_price);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key; offset lets this entity's columns start later in a wider
        // cursor, e.g. offset 3 reads _id from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GodAcceptEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so SQL NULL becomes Java null, while game_id is read
        // directly because its column is NOT NULL.
        GodAcceptEntity entity = new GodAcceptEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // game_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // level1
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // region1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // peiwan_price
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GodAcceptEntity entity, int offset) {
        // Refreshes an existing instance in place, using the same column order as the
        // constructor-based readEntity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGame_id(cursor.getInt(offset + 1));
        entity.setLevel1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRegion1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPeiwan_price(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final Long updateKeyAfterInsert(GodAcceptEntity entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so it equals the row id SQLite returns from the insert;
        // storing it gives the entity its new key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GodAcceptEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GodAcceptEntity entity) {
        // A non-null _id marks the entity as already stored, which the base class uses to choose
        // update over insert when saving; unlike getKey, this does not accept a null entity.
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
