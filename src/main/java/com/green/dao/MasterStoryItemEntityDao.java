/*
 * Maps MasterStoryItemEntity objects to and from the MasterStoryItemEntity SQLite table for
 * greenDAO. The table has seven columns and no primary key. createTable builds the table. The two
 * bindValues overloads copy an entity into statement parameters 1 to 7, and the two readEntity
 * overloads read it back from cursor columns offset to offset + 6. The order in Properties, the
 * CREATE TABLE text, the bind indexes and the cursor offsets must therefore stay aligned. Because
 * the key type is Void, the key methods return null or throw rather than identify a row.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.replay.entity.MasterStoryItemEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MasterStoryItemEntity".
*/
public class MasterStoryItemEntityDao extends AbstractDao<MasterStoryItemEntity, Void> {

    public static final String TABLENAME = "MasterStoryItemEntity";

    /**
     * Properties of entity MasterStoryItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property ordinals run 0 to 6 and follow the CREATE TABLE column order. A bind index is
         * the ordinal plus one: Sex has ordinal 5, so it binds at index 6 and is read at offset +
         * 5.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "name");
        public final static Property Avatar = new Property(1, String.class, "avatar", false, "avatar");
        public final static Property Job = new Property(2, String.class, "job", false, "job");
        public final static Property Says = new Property(3, String.class, "says", false, "says");
        public final static Property Constellation = new Property(4, String.class, "constellation", false, "constellation");
        /**
         * Sex and Age are primitive ints stored in NOT NULL columns, so they are always bound and
         * are read without a null check.
         */
        public final static Property Sex = new Property(5, int.class, "sex", false, "sex");
        public final static Property Age = new Property(6, int.class, "age", false, "age");
    }


    public MasterStoryItemEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so a call on an
        // existing table does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MasterStoryItemEntity\" (" + //
                "\"name\" TEXT ," + // 0: name
                "\"avatar\" TEXT ," + // 1: avatar
                "\"job\" TEXT ," + // 2: job
                "\"says\" TEXT ," + // 3: says
                "\"constellation\" TEXT ," + // 4: constellation
                "\"sex\" INTEGER NOT NULL ," + // 5: sex
                "\"age\" INTEGER NOT NULL);"); // 6: age
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MasterStoryItemEntity entity) {
        // The statement is reused between entities and a null string below is skipped rather than
        // bound. Without this reset, that parameter would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }
 
        String job = entity.getJob();
        if (job != null) {
            stmt.bindString(3, job);
        }
 
        String says = entity.getSays();
        if (says != null) {
            stmt.bindString(4, says);
        }
 
        String constellation = entity.getConstellation();
        if (constellation != null) {
            stmt.bindString(5, constellation);
        }
 
        // Sex and age are bound unconditionally because their columns reject NULL.
        stmt.bindLong(6, entity.getSex());
 
        stmt.bindLong(7, entity.getAge());
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for the platform
     * SQLiteStatement type, so any column change must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MasterStoryItemEntity entity) {
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }
 
        String job = entity.getJob();
        if (job != null) {
            stmt.bindString(3, job);
        }
 
        String says = entity.getSays();
        if (says != null) {
            stmt.bindString(4, says);
        }
 
        String constellation = entity.getConstellation();
        if (constellation != null) {
            stmt.bindString(5, constellation);
        }
 
        stmt.bindLong(6, entity.getSex());
 
        stmt.bindLong(7, entity.getAge());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so this returns null for every row.
        return null;
    }    

    @Override
    public MasterStoryItemEntity readEntity(Cursor cursor, int offset) {
        // Every column is read relative to offset: with offset 2, name comes from column 2 and age
        // from column 8. String columns turn SQL NULL into null, while the int columns are read
        // directly.
        MasterStoryItemEntity entity = new MasterStoryItemEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // avatar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // job
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // says
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // constellation
            cursor.getInt(offset + 5), // sex
            cursor.getInt(offset + 6) // age
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MasterStoryItemEntity entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets as the
        // constructor path above.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAvatar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJob(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSays(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setConstellation(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex(cursor.getInt(offset + 5));
        entity.setAge(cursor.getInt(offset + 6));
     }
    
    /**
     * The row id produced by an insert is dropped, because the entity has no field to hold it.
     */
    @Override
    public final Void updateKeyAfterInsert(MasterStoryItemEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null for every entity, including a null one.
     */
    @Override
    public Void getKey(MasterStoryItemEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(MasterStoryItemEntity entity) {
        // Throws on every call, so any path that asks whether this entity has a key fails with
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
