/*
 * Maps RecUserEntity rows to the RecUserEntity table through greenDAO. It has thirteen columns,
 * keyed by an auto-incremented integer _id. Properties fixes each column's ordinal; createTable,
 * both bindValues overloads and both readEntity overloads all follow that ordinal order. After an
 * insert, the generated id is written back into the entity. _queryMixedFlowEntity_Rec_user selects
 * rows by four columns (game, tag, child tag and item type). It builds a single shared query once
 * and then runs a per-thread copy with new parameters on each call.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.gamearea.entity.RecUserEntity;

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
 * DAO for table "RecUserEntity".
*/
public class RecUserEntityDao extends AbstractDao<RecUserEntity, Long> {

    public static final String TABLENAME = "RecUserEntity";

    /**
     * Properties of entity RecUserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Cur_user_id = new Property(1, String.class, "cur_user_id", false, "cur_user_id");
        public final static Property Cur_game_id = new Property(2, String.class, "cur_game_id", false, "cur_game_id");
        public final static Property Cur_tag_id = new Property(3, String.class, "cur_tag_id", false, "cur_tag_id");
        public final static Property Child_tag_id = new Property(4, String.class, "child_tag_id", false, "child_tag_id");
        /**
         * mixed_item_type is a primitive int, so unlike the other fields it can never be null. It
         * maps to a NOT NULL column and is written and read without a null check.
         */
        public final static Property Mixed_item_type = new Property(5, int.class, "mixed_item_type", false, "mixed_item_type");
        public final static Property Mixed_id = new Property(6, Long.class, "mixed_id", false, "mixed_id");
        public final static Property User_tag = new Property(7, String.class, "user_tag", false, "user_tag");
        public final static Property User_id = new Property(8, String.class, "user_id", false, "user_id");
        public final static Property Update_time = new Property(9, String.class, "update_time", false, "update_time");
        public final static Property User_name = new Property(10, String.class, "user_name", false, "user_name");
        public final static Property User_icon = new Property(11, String.class, "user_icon", false, "user_icon");
        public final static Property Follow_type = new Property(12, String.class, "follow_type", false, "follow_type");
    }

    /**
     * Holds the query built on the first call to _queryMixedFlowEntity_Rec_user; it stays null
     * until then and is reused for every later call.
     */
    public Query<RecUserEntity> mixedFlowEntity_Rec_userQuery;

    public RecUserEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id and mixed_item_type carry constraints; every other column accepts NULL, which
        // matches the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"RecUserEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"cur_user_id\" TEXT ," + // 1: cur_user_id
                "\"cur_game_id\" TEXT ," + // 2: cur_game_id
                "\"cur_tag_id\" TEXT ," + // 3: cur_tag_id
                "\"child_tag_id\" TEXT ," + // 4: child_tag_id
                "\"mixed_item_type\" INTEGER NOT NULL ," + // 5: mixed_item_type
                "\"mixed_id\" INTEGER ," + // 6: mixed_id
                "\"user_tag\" TEXT ," + // 7: user_tag
                "\"user_id\" TEXT ," + // 8: user_id
                "\"update_time\" TEXT ," + // 9: update_time
                "\"user_name\" TEXT ," + // 10: user_name
                "\"user_icon\" TEXT ," + // 11: user_icon
                "\"follow_type\" TEXT);"); // 12: follow_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement becomes DROP TABLE IF EXISTS, so dropping a table that
        // is already gone does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RecUserEntity\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RecUserEntity entity) {
        // The statement may be reused, so clearing first makes each null field skipped below go in
        // as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // Bind index is ordinal plus one. A null _id stays NULL, so SQLite generates the id.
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
 
        // Bound unconditionally because the getter returns a primitive int; bindLong widens it to
        // a long.
        stmt.bindLong(6, entity.getMixed_item_type());
 
        Long mixed_id = entity.getMixed_id();
        if (mixed_id != null) {
            // mixed_id is a nullable Long, unlike mixed_item_type, so it takes the null check.
            stmt.bindLong(7, mixed_id);
        }
 
        String user_tag = entity.getUser_tag();
        if (user_tag != null) {
            stmt.bindString(8, user_tag);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(9, user_id);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(10, update_time);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(11, user_name);
        }
 
        String user_icon = entity.getUser_icon();
        if (user_icon != null) {
            stmt.bindString(12, user_icon);
        }
 
        String follow_type = entity.getFollow_type();
        if (follow_type != null) {
            // follow_type has ordinal 12, so it binds at 13, the last of the thirteen parameters.
            stmt.bindString(13, follow_type);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RecUserEntity entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; both must bind
        // the same indices.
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
 
        String user_tag = entity.getUser_tag();
        if (user_tag != null) {
            stmt.bindString(8, user_tag);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(9, user_id);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(10, update_time);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(11, user_name);
        }
 
        String user_icon = entity.getUser_icon();
        if (user_icon != null) {
            stmt.bindString(12, user_icon);
        }
 
        String follow_type = entity.getFollow_type();
        if (follow_type != null) {
            stmt.bindString(13, follow_type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 0 the key is
        // column 0. A NULL column gives a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RecUserEntity readEntity(Cursor cursor, int offset) {
        // Arguments are read at offset plus ordinal, 0 to 12, in the constructor's parameter
        // order. Column 5 is read with getInt and no null check because mixed_item_type is a
        // primitive.
        RecUserEntity entity = new RecUserEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cur_user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cur_game_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cur_tag_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // child_tag_id
            cursor.getInt(offset + 5), // mixed_item_type
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // mixed_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // user_tag
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // user_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // update_time
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // user_name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // user_icon
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // follow_type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecUserEntity entity, int offset) {
        // Refreshes every field of an existing instance, key included, from the row at offset;
        // each nullable column that is NULL sets its field to null.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCur_user_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCur_game_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCur_tag_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChild_tag_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMixed_item_type(cursor.getInt(offset + 5));
        entity.setMixed_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setUser_tag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUser_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdate_time(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUser_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUser_icon(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFollow_type(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    public final Long updateKeyAfterInsert(RecUserEntity entity, long rowId) {
        // Writes the generated row id into _id, so an entity inserted with a null id afterwards
        // holds e.g. 42 and can be updated by key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RecUserEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecUserEntity entity) {
        // A null entity throws NullPointerException here, unlike getKey.
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "rec_user" to-many relationship of MixedFlowEntity. */
    public List<RecUserEntity> _queryMixedFlowEntity_Rec_user(String cur_game_id, String cur_tag_id, String child_tag_id, int mixed_item_type) {
        // Locking on the DAO ensures that two threads calling at once do not both build and assign
        // the shared query.
        synchronized (this) {
            if (mixedFlowEntity_Rec_userQuery == null) {
                QueryBuilder<RecUserEntity> queryBuilder = queryBuilder();
                // The eq(null) conditions only act as placeholders that create four parameter
                // slots, in this order. The real values are set on each call below.
                queryBuilder.where(Properties.Cur_game_id.eq(null));
                queryBuilder.where(Properties.Cur_tag_id.eq(null));
                queryBuilder.where(Properties.Child_tag_id.eq(null));
                queryBuilder.where(Properties.Mixed_item_type.eq(null));
                mixedFlowEntity_Rec_userQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy tied to the calling thread, so the parameters set next
        // do not collide with other threads using the shared query.
        Query<RecUserEntity> query = mixedFlowEntity_Rec_userQuery.forCurrentThread();
        // Indices follow the order of the where clauses above: 0 game, 1 tag, 2 child tag, 3 item
        // type. Calling with ("g1", "t1", "c1", 2) therefore matches rows holding exactly those
        // four values.
        query.setParameter(0, cur_game_id);
        query.setParameter(1, cur_tag_id);
        query.setParameter(2, child_tag_id);
        query.setParameter(3, mixed_item_type);
        // Runs the query and loads every matching row into a list; the list is empty when nothing
        // matches.
        return query.list();
    }

}
