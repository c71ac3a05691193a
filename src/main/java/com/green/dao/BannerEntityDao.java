/*
 * Persists BannerEntity rows in the BannerEntity SQLite table through greenDAO, keyed by an
 * auto-increment Long _id, and runs the lookup that loads a MixedFlowEntity's carousel banners.
 * The eleven-column order is shared by the Properties ordinals, createTable, the 1-based bind
 * slots and the cursor offsets, so any column change must be applied to all four. bindValues fills
 * insert and update statements, readEntity builds or refills entities from a cursor row, and the
 * key methods expose and assign _id. _queryMixedFlowEntity_Carousel builds one parameterised query
 * lazily and reuses it per thread.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.gamearea.entity.BannerEntity;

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
 * DAO for table "BannerEntity".
*/
public class BannerEntityDao extends AbstractDao<BannerEntity, Long> {

    public static final String TABLENAME = "BannerEntity";

    /**
     * Properties of entity BannerEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 10 match the column positions used by createTable, by bindValues as
         * ordinal+1 and by readEntity as offset+ordinal.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Cur_user_id = new Property(1, String.class, "cur_user_id", false, "cur_user_id");
        public final static Property Cur_game_id = new Property(2, String.class, "cur_game_id", false, "cur_game_id");
        public final static Property Cur_tag_id = new Property(3, String.class, "cur_tag_id", false, "cur_tag_id");
        public final static Property Child_tag_id = new Property(4, String.class, "child_tag_id", false, "child_tag_id");
        /**
         * mixed_item_type is a primitive int for a NOT NULL column, so it has no null check on
         * write or read, while mixed_id is a Long whose column may hold NULL.
         */
        public final static Property Mixed_item_type = new Property(5, int.class, "mixed_item_type", false, "mixed_item_type");
        public final static Property Mixed_id = new Property(6, Long.class, "mixed_id", false, "mixed_id");
        public final static Property Pic_url = new Property(7, String.class, "pic_url", false, "pic_url");
        public final static Property Web_url = new Property(8, String.class, "web_url", false, "web_url");
        public final static Property Pic_title = new Property(9, String.class, "pic_title", false, "pic_title");
        public final static Property Pic_id = new Property(10, String.class, "pic_id", false, "pic_id");
    }

    /**
     * Built on first use inside _queryMixedFlowEntity_Carousel and then reused for every later
     * call; only its creation is synchronized.
     */
    public Query<BannerEntity> mixedFlowEntity_CarouselQuery;

    public BannerEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes table creation a no-op when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BannerEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"cur_user_id\" TEXT ," + // 1: cur_user_id
                "\"cur_game_id\" TEXT ," + // 2: cur_game_id
                "\"cur_tag_id\" TEXT ," + // 3: cur_tag_id
                "\"child_tag_id\" TEXT ," + // 4: child_tag_id
                "\"mixed_item_type\" INTEGER NOT NULL ," + // 5: mixed_item_type
                "\"mixed_id\" INTEGER ," + // 6: mixed_id
                "\"pic_url\" TEXT ," + // 7: pic_url
                "\"web_url\" TEXT ," + // 8: web_url
                "\"pic_title\" TEXT ," + // 9: pic_title
                "\"pic_id\" TEXT);"); // 10: pic_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a table that is absent does nothing instead of raising an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BannerEntity\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BannerEntity entity) {
        // Clearing resets all eleven slots to NULL, so a field skipped for being null does not
        // keep a value bound for a previous entity on a reused statement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // Leaving _id unbound on a new entity lets AUTOINCREMENT pick the row id.
            stmt.bindLong(1, _id);
        }
 
        String cur_user_id = entity.getCur_user_id();
        if (cur_user_id != null) {
            stmt.bindString(2, cur_user_id);
        }
 
        String cur_game_id = entity.getCur_game_id();
        if (cur_game_id != null) {
            stmt.bindString(3, cur_game_id);
        }
 
        String cur_tag_id = entity.getCur_tag_id();
        if (cur_tag_id != null) {
            stmt.bindString(4, cur_tag_id);
        }
 
        String child_tag_id = entity.getChild_tag_id();
        if (child_tag_id != null) {
            stmt.bindString(5, child_tag_id);
        }
 
        // Always bound: the int getter cannot be null and the column is NOT NULL.
        stmt.bindLong(6, entity.getMixed_item_type());
 
        Long mixed_id = entity.getMixed_id();
        if (mixed_id != null) {
            stmt.bindLong(7, mixed_id);
        }
 
        String pic_url = entity.getPic_url();
        if (pic_url != null) {
            stmt.bindString(8, pic_url);
        }
 
        String web_url = entity.getWeb_url();
        if (web_url != null) {
            stmt.bindString(9, web_url);
        }
 
        String pic_title = entity.getPic_title();
        if (pic_title != null) {
            stmt.bindString(10, pic_title);
        }
 
        String pic_id = entity.getPic_id();
        if (pic_id != null) {
            stmt.bindString(11, pic_id);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for the platform SQLiteStatement; the slot numbers
     * must stay the same in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BannerEntity entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String cur_user_id = entity.getCur_user_id();
        if (cur_user_id != null) {
            stmt.bindString(2, cur_user_id);
        }
 
        String cur_game_id = entity.getCur_game_id();
        if (cur_game_id != null) {
            stmt.bindString(3, cur_game_id);
        }
 
        String cur_tag_id = entity.getCur_tag_id();
        if (cur_tag_id != null) {
            stmt.bindString(4, cur_tag_id);
        }
 
        String child_tag_id = entity.getChild_tag_id();
        if (child_tag_id != null) {
            stmt.bindString(5, child_tag_id);
        }
 
        stmt.bindLong(6, entity.getMixed_item_type());
 
        Long mixed_id = entity.getMixed_id();
        if (mixed_id != null) {
            stmt.bindLong(7, mixed_id);
        }
 
        String pic_url = entity.getPic_url();
        if (pic_url != null) {
            stmt.bindString(8, pic_url);
        }
 
        String web_url = entity.getWeb_url();
        if (web_url != null) {
            stmt.bindString(9, web_url);
        }
 
        String pic_title = entity.getPic_title();
        if (pic_title != null) {
            stmt.bindString(10, pic_title);
        }
 
        String pic_id = entity.getPic_id();
        if (pic_id != null) {
            stmt.bindString(11, pic_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns; offset lets the entity sit after
        // other columns in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BannerEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; with offset 3, for example, pic_url comes from cursor
        // column 10 and pic_id from column 13.
        BannerEntity entity = new BannerEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cur_user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cur_game_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cur_tag_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // child_tag_id
            cursor.getInt(offset + 5), // mixed_item_type
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // mixed_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pic_url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // web_url
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pic_title
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // pic_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BannerEntity entity, int offset) {
        // Overwrites every field of an existing entity, including those whose column is NULL,
        // which become null.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCur_user_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCur_game_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCur_tag_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChild_tag_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMixed_item_type(cursor.getInt(offset + 5));
        entity.setMixed_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setPic_url(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWeb_url(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPic_title(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPic_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    public final Long updateKeyAfterInsert(BannerEntity entity, long rowId) {
        // Copies the SQLite row id into the entity after insert, so later update or delete calls
        // find the row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BannerEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BannerEntity entity) {
        // Requires a non-null entity; a null _id marks one that has not been inserted.
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Allows greenDAO to issue UPDATE statements for this entity type.
        return true;
    }
    
    /** Internal query to resolve the "carousel" to-many relationship of MixedFlowEntity. */
    public List<BannerEntity> _queryMixedFlowEntity_Carousel(String cur_game_id, String cur_tag_id, String child_tag_id, int mixed_item_type) {
        // Synchronizing the lazy build means only one shared Query is created when two threads
        // arrive at once; the query itself runs outside the lock.
        synchronized (this) {
            if (mixedFlowEntity_CarouselQuery == null) {
                QueryBuilder<BannerEntity> queryBuilder = queryBuilder();
                // The eq(null) values are placeholders; the built query keeps four parameters in
                // this where order, which setParameter fills by index 0 to 3.
                queryBuilder.where(Properties.Cur_game_id.eq(null));
                queryBuilder.where(Properties.Cur_tag_id.eq(null));
                queryBuilder.where(Properties.Child_tag_id.eq(null));
                queryBuilder.where(Properties.Mixed_item_type.eq(null));
                mixedFlowEntity_CarouselQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting parameters
        // here does not disturb callers on other threads.
        Query<BannerEntity> query = mixedFlowEntity_CarouselQuery.forCurrentThread();
        // Indices follow the where order above: 0 cur_game_id, 1 cur_tag_id, 2 child_tag_id, 3
        // mixed_item_type; reordering either list breaks the match.
        query.setParameter(0, cur_game_id);
        query.setParameter(1, cur_tag_id);
        query.setParameter(2, child_tag_id);
        query.setParameter(3, mixed_item_type);
        // Returns every banner matching all four values, as an empty list when none match.
        return query.list();
    }

}
