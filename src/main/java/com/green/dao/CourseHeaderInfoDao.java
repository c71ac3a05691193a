/*
 * Maps CourseHeaderInfo objects to the thirteen-column CourseHeaderInfo table, keyed by an
 * auto-incremented integer _id. createTable and dropTable manage the schema; both bindValues
 * overloads write fields at position ordinal plus one, and the readEntity pair reads them back at
 * offset plus ordinal, so Properties, the CREATE statement, binding and reading all share one
 * column order. When _id is null on insert it is left unbound, SQLite assigns a row id and
 * updateKeyAfterInsert copies it back into the entity. _queryMixedFlowEntity_Child_content lazily
 * builds one cached query, held in mixedFlowEntity_Child_contentQuery, that selects rows by four
 * columns.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.gamearea.entity.CourseHeaderInfo;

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
 * DAO for table "CourseHeaderInfo".
*/
public class CourseHeaderInfoDao extends AbstractDao<CourseHeaderInfo, Long> {

    public static final String TABLENAME = "CourseHeaderInfo";

    /**
     * Properties of entity CourseHeaderInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * _id is a boxed Long, so it can be null before insert, which hasKey reports as having no
         * key; ordinal 0 is also the column readKey reads.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Cur_user_id = new Property(1, String.class, "cur_user_id", false, "cur_user_id");
        public final static Property Cur_game_id = new Property(2, String.class, "cur_game_id", false, "cur_game_id");
        public final static Property Cur_tag_id = new Property(3, String.class, "cur_tag_id", false, "cur_tag_id");
        public final static Property Child_tag_id = new Property(4, String.class, "child_tag_id", false, "child_tag_id");
        /**
         * mixed_item_type is a primitive int and NOT NULL in the table, while mixed_id is a
         * nullable Long; the query below matches on mixed_item_type.
         */
        public final static Property Mixed_item_type = new Property(5, int.class, "mixed_item_type", false, "mixed_item_type");
        public final static Property Mixed_id = new Property(6, Long.class, "mixed_id", false, "mixed_id");
        public final static Property Child_content_title = new Property(7, String.class, "child_content_title", false, "child_content_title");
        public final static Property Child_content_id = new Property(8, String.class, "child_content_id", false, "child_content_id");
        public final static Property Child_content_switch_type = new Property(9, String.class, "child_content_switch_type", false, "child_content_switch_type");
        public final static Property Child_content_go_type = new Property(10, String.class, "child_content_go_type", false, "child_content_go_type");
        public final static Property Update_time_view = new Property(11, String.class, "update_time_view", false, "update_time_view");
        public final static Property Child_content_icon = new Property(12, String.class, "child_content_icon", false, "child_content_icon");
    }

    /**
     * Built once on first use by _queryMixedFlowEntity_Child_content under the DAO's lock and then
     * reused; each call takes a per-thread copy before setting parameters.
     */
    public Query<CourseHeaderInfo> mixedFlowEntity_Child_contentQuery;

    public CourseHeaderInfoDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are not reused after deletion, and it fills
        // _id whenever the insert leaves it unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"CourseHeaderInfo\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"cur_user_id\" TEXT ," + // 1: cur_user_id
                "\"cur_game_id\" TEXT ," + // 2: cur_game_id
                "\"cur_tag_id\" TEXT ," + // 3: cur_tag_id
                "\"child_tag_id\" TEXT ," + // 4: child_tag_id
                "\"mixed_item_type\" INTEGER NOT NULL ," + // 5: mixed_item_type
                "\"mixed_id\" INTEGER ," + // 6: mixed_id
                "\"child_content_title\" TEXT ," + // 7: child_content_title
                "\"child_content_id\" TEXT ," + // 8: child_content_id
                "\"child_content_switch_type\" TEXT ," + // 9: child_content_switch_type
                "\"child_content_go_type\" TEXT ," + // 10: child_content_go_type
                "\"update_time_view\" TEXT ," + // 11: update_time_view
                "\"child_content_icon\" TEXT);"); // 12: child_content_icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement is DROP TABLE IF EXISTS, so dropping a table that is
        // not there does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CourseHeaderInfo\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CourseHeaderInfo entity) {
        // Clearing old bindings matters because statements are reused: any field skipped below for
        // being null then goes in as NULL instead of the last entity's value.
        stmt.clearBindings();
 
        // A null _id is not bound, which lets SQLite assign the next autoincrement value on
        // insert.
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
 
        // mixed_item_type is primitive, so it is always bound at position 6.
        stmt.bindLong(6, entity.getMixed_item_type());
 
        // mixed_id is bound as an integer only when present; otherwise the INTEGER column stays
        // NULL.
        Long mixed_id = entity.getMixed_id();
        if (mixed_id != null) {
            stmt.bindLong(7, mixed_id);
        }
 
        String child_content_title = entity.getChild_content_title();
        if (child_content_title != null) {
            stmt.bindString(8, child_content_title);
        }
 
        String child_content_id = entity.getChild_content_id();
        if (child_content_id != null) {
            stmt.bindString(9, child_content_id);
        }
 
        String child_content_switch_type = entity.getChild_content_switch_type();
        if (child_content_switch_type != null) {
            stmt.bindString(10, child_content_switch_type);
        }
 
        String child_content_go_type = entity.getChild_content_go_type();
        if (child_content_go_type != null) {
            stmt.bindString(11, child_content_go_type);
        }
 
        String update_time_view = entity.getUpdate_time_view();
        if (update_time_view != null) {
            stmt.bindString(12, update_time_view);
        }
 
        String child_content_icon = entity.getChild_content_icon();
        if (child_content_icon != null) {
            stmt.bindString(13, child_content_icon);
        }
    }

    /**
     * Same order and null handling as the DatabaseStatement overload, for a native
     * SQLiteStatement; changes must be made to both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CourseHeaderInfo entity) {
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
 
        String child_content_title = entity.getChild_content_title();
        if (child_content_title != null) {
            stmt.bindString(8, child_content_title);
        }
 
        String child_content_id = entity.getChild_content_id();
        if (child_content_id != null) {
            stmt.bindString(9, child_content_id);
        }
 
        String child_content_switch_type = entity.getChild_content_switch_type();
        if (child_content_switch_type != null) {
            stmt.bindString(10, child_content_switch_type);
        }
 
        String child_content_go_type = entity.getChild_content_go_type();
        if (child_content_go_type != null) {
            stmt.bindString(11, child_content_go_type);
        }
 
        String update_time_view = entity.getUpdate_time_view();
        if (update_time_view != null) {
            stmt.bindString(12, update_time_view);
        }
 
        String child_content_icon = entity.getChild_content_icon();
        if (child_content_icon != null) {
            stmt.bindString(13, child_content_icon);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset + 0 as a Long, or null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CourseHeaderInfo readEntity(Cursor cursor, int offset) {
        // Each column is read at offset + its ordinal, e.g. with offset 0 child_content_icon comes
        // from index 12; text and Long columns turn NULL into null, while mixed_item_type is read
        // without a null check.
        CourseHeaderInfo entity = new CourseHeaderInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cur_user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cur_game_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cur_tag_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // child_tag_id
            cursor.getInt(offset + 5), // mixed_item_type
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // mixed_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // child_content_title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // child_content_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // child_content_switch_type
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // child_content_go_type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // update_time_view
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // child_content_icon
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CourseHeaderInfo entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offsets as the
        // constructor form.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCur_user_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCur_game_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCur_tag_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChild_tag_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMixed_item_type(cursor.getInt(offset + 5));
        entity.setMixed_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setChild_content_title(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChild_content_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setChild_content_switch_type(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setChild_content_go_type(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdate_time_view(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setChild_content_icon(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    public final Long updateKeyAfterInsert(CourseHeaderInfo entity, long rowId) {
        // Copies the SQLite row id into the entity, so after inserting an entity whose _id was
        // null and receiving row id 42, get_id returns 42 and the same value is returned as the
        // key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CourseHeaderInfo entity) {
        if(entity != null) {
            // A null entity gives a null key; otherwise whatever _id holds, which is null before
            // insert.
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseHeaderInfo entity) {
        // Dereferences entity directly, so the argument must be non-null; false means _id has not
        // been set.
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "child_content" to-many relationship of MixedFlowEntity. */
    public List<CourseHeaderInfo> _queryMixedFlowEntity_Child_content(String cur_game_id, String cur_tag_id, String child_tag_id, int mixed_item_type) {
        // The lock makes sure only one thread builds and stores the shared query; later calls find
        // it already set and skip the block.
        synchronized (this) {
            if (mixedFlowEntity_Child_contentQuery == null) {
                QueryBuilder<CourseHeaderInfo> queryBuilder = queryBuilder();
                // The eq(null) values are placeholders; the four where clauses create parameters 0
                // to 3 in this order, which the setParameter calls below rely on.
                queryBuilder.where(Properties.Cur_game_id.eq(null));
                queryBuilder.where(Properties.Cur_tag_id.eq(null));
                queryBuilder.where(Properties.Child_tag_id.eq(null));
                queryBuilder.where(Properties.Mixed_item_type.eq(null));
                mixedFlowEntity_Child_contentQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance of the cached query, so setting
        // parameters here does not disturb another thread running the same query.
        Query<CourseHeaderInfo> query = mixedFlowEntity_Child_contentQuery.forCurrentThread();
        // Indexes follow the order of the where clauses above: game id, tag id, child tag id, then
        // item type.
        query.setParameter(0, cur_game_id);
        query.setParameter(1, cur_tag_id);
        query.setParameter(2, child_tag_id);
        query.setParameter(3, mixed_item_type);
        // Runs the query and returns all matching rows as entities, or an empty list when nothing
        // matches.
        return query.list();
    }

}
