/*
 * Maps VipResource entities to and from a SQLite table whose primary key is a primitive long in
 * the _id column, for greenDAO's AbstractDao. The seventeen Properties, the createTable columns,
 * bind indexes 1 to 17 in both bindValues overloads and cursor offsets 0 to 16 in readEntity
 * follow one fixed order and must change together. Because the id is primitive it is always bound,
 * so an insert writes the entity's current id as the row id, and updateKeyAfterInsert copies the
 * row id SQLite reports back into the entity. String columns may hold NULL; the three int columns
 * are NOT NULL.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.vip.VipResource;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VipResource".
*/
public class VipResourceDao extends AbstractDao<VipResource, Long> {

    public static final String TABLENAME = "VipResource";

    /**
     * Properties of entity VipResource.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is a primitive long stored in column _id; each property is read at offset plus its
         * ordinal and bound at ordinal plus one, e.g. Download, ordinal 10, is read at offset+10
         * and bound at index 11.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property PId = new Property(1, String.class, "pId", false, "pId");
        public final static Property LvId = new Property(2, String.class, "lvId", false, "lvId");
        public final static Property Title = new Property(3, String.class, "title", false, "title");
        public final static Property GotChannel = new Property(4, String.class, "gotChannel", false, "gotChannel");
        public final static Property Desc = new Property(5, String.class, "desc", false, "desc");
        public final static Property Content = new Property(6, String.class, "content", false, "content");
        public final static Property Sample = new Property(7, String.class, "sample", false, "sample");
        /**
         * Status, Download and Scope are primitive ints in NOT NULL INTEGER columns, so they are
         * bound unconditionally and read without a null check.
         */
        public final static Property Status = new Property(8, int.class, "status", false, "status");
        /**
         * Stored as plain TEXT; this DAO does not parse its content.
         */
        public final static Property DownloadListJson = new Property(9, String.class, "downloadListJson", false, "downloadListJson");
        public final static Property Download = new Property(10, int.class, "download", false, "download");
        public final static Property Version = new Property(11, String.class, "version", false, "version");
        public final static Property Scope = new Property(12, int.class, "scope", false, "scope");
        public final static Property Alias = new Property(13, String.class, "alias", false, "alias");
        public final static Property Address = new Property(14, String.class, "address", false, "address");
        public final static Property Newbar = new Property(15, String.class, "newbar", false, "newbar");
        public final static Property Newbar2 = new Property(16, String.class, "newbar2", false, "newbar2");
    }


    public VipResourceDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists makes execSQL throw; with
        // true the statement does nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VipResource\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"pId\" TEXT ," + // 1: pId
                "\"lvId\" TEXT ," + // 2: lvId
                "\"title\" TEXT ," + // 3: title
                "\"gotChannel\" TEXT ," + // 4: gotChannel
                "\"desc\" TEXT ," + // 5: desc
                "\"content\" TEXT ," + // 6: content
                "\"sample\" TEXT ," + // 7: sample
                "\"status\" INTEGER NOT NULL ," + // 8: status
                "\"downloadListJson\" TEXT ," + // 9: downloadListJson
                "\"download\" INTEGER NOT NULL ," + // 10: download
                "\"version\" TEXT ," + // 11: version
                "\"scope\" INTEGER NOT NULL ," + // 12: scope
                "\"alias\" TEXT ," + // 13: alias
                "\"address\" TEXT ," + // 14: address
                "\"newbar\" TEXT ," + // 15: newbar
                "\"newbar2\" TEXT);"); // 16: newbar2
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VipResource entity) {
        // Clearing first leaves every parameter NULL, so each null string skipped below is stored
        // as NULL instead of the value bound for the previous entity on a reused statement.
        stmt.clearBindings();
 
        // Bound first and always, since a primitive long cannot be null; an entity never given an
        // id is stored with _id 0.
        stmt.bindLong(1, entity.getId());
 
        // Each nullable string is bound only when non-null; otherwise its parameter stays NULL
        // from clearBindings.
        String pId = entity.getPId();
        if (pId != null) {
            stmt.bindString(2, pId);
        }
 
        String lvId = entity.getLvId();
        if (lvId != null) {
            stmt.bindString(3, lvId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String gotChannel = entity.getGotChannel();
        if (gotChannel != null) {
            stmt.bindString(5, gotChannel);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        String sample = entity.getSample();
        if (sample != null) {
            stmt.bindString(8, sample);
        }
 
        // int getters are widened to long for bindLong; index 9 is the status column, ordinal 8.
        stmt.bindLong(9, entity.getStatus());
 
        String downloadListJson = entity.getDownloadListJson();
        if (downloadListJson != null) {
            stmt.bindString(10, downloadListJson);
        }
 
        // Index 11 holds download, ordinal 10, again widened from int.
        stmt.bindLong(11, entity.getDownload());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(12, version);
        }
 
        // Index 13 holds scope, ordinal 12; the string columns around it keep their own indexes,
        // so skipping a null does not shift later indexes.
        stmt.bindLong(13, entity.getScope());
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(14, alias);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(15, address);
        }
 
        String newbar = entity.getNewbar();
        if (newbar != null) {
            stmt.bindString(16, newbar);
        }
 
        String newbar2 = entity.getNewbar2();
        if (newbar2 != null) {
            stmt.bindString(17, newbar2);
        }
    }

    /**
     * Repeats the DatabaseStatement overload for the raw Android statement type; both must bind
     * the same values at the same indexes.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, VipResource entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String pId = entity.getPId();
        if (pId != null) {
            stmt.bindString(2, pId);
        }
 
        String lvId = entity.getLvId();
        if (lvId != null) {
            stmt.bindString(3, lvId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String gotChannel = entity.getGotChannel();
        if (gotChannel != null) {
            stmt.bindString(5, gotChannel);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        String sample = entity.getSample();
        if (sample != null) {
            stmt.bindString(8, sample);
        }
 
        stmt.bindLong(9, entity.getStatus());
 
        String downloadListJson = entity.getDownloadListJson();
        if (downloadListJson != null) {
            stmt.bindString(10, downloadListJson);
        }
 
        stmt.bindLong(11, entity.getDownload());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(12, version);
        }
 
        stmt.bindLong(13, entity.getScope());
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(14, alias);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(15, address);
        }
 
        String newbar = entity.getNewbar();
        if (newbar != null) {
            stmt.bindString(16, newbar);
        }
 
        String newbar2 = entity.getNewbar2();
        if (newbar2 != null) {
            stmt.bindString(17, newbar2);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is NOT NULL, so no null check is made; the long is boxed into the Long
        // key type.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public VipResource readEntity(Cursor cursor, int offset) {
        // Constructor arguments are passed in column order, so the entity's seventeen-parameter
        // constructor must keep that order; swapping two string columns here would swap their
        // values without any error.
        VipResource entity = new VipResource( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lvId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gotChannel
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sample
            cursor.getInt(offset + 8), // status
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // downloadListJson
            cursor.getInt(offset + 10), // download
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // version
            cursor.getInt(offset + 12), // scope
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // alias
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // address
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // newbar
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // newbar2
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VipResource entity, int offset) {
        // Refreshes every field of the existing instance, including the id, from the row starting
        // at offset.
        entity.setId(cursor.getLong(offset + 0));
        entity.setPId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLvId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGotChannel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSample(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
        entity.setDownloadListJson(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDownload(cursor.getInt(offset + 10));
        entity.setVersion(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setScope(cursor.getInt(offset + 12));
        entity.setAlias(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAddress(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNewbar(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setNewbar2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    public final Long updateKeyAfterInsert(VipResource entity, long rowId) {
        // Stores the row id SQLite returned back into the entity; since the id was bound
        // explicitly, an entity inserted with id 42 gets rowId 42 and keeps 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VipResource entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VipResource entity) {
        // Always throws, so code must use getKey for this entity; a primitive id has no null state
        // that could mean no key yet.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returned unconditionally, so every VipResource is reported as updatable.
        return true;
    }
    
}
