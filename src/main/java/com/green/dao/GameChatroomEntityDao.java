/*
 * Persists GameChatroomEntity rows in the game_area_chatroom table, which holds thirteen columns:
 * an autoincrement _id, nullable text and Long fields, and the non-null integers mixed_item_type,
 * template and lts_id. bindValues and readEntity move each field between entity and statement or
 * cursor at the position fixed by Properties, and a nullable field is bound only when set. Besides
 * this row mapping, the DAO lazily builds and caches one parameterised query that lists the rows
 * matching a game id, tag id, child tag id and mixed item type together. That query is created
 * once under the DAO's lock and then reused on each thread with fresh parameter values.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.gamearea.entity.GameChatroomEntity;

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
 * DAO for table "game_area_chatroom".
*/
public class GameChatroomEntityDao extends AbstractDao<GameChatroomEntity, Long> {

    /**
     * The table name differs from the entity class name; createTable and every query use
     * game_area_chatroom.
     */
    public static final String TABLENAME = "game_area_chatroom";

    /**
     * Properties of entity GameChatroomEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Cur_user_id = new Property(1, String.class, "cur_user_id", false, "cur_user_id");
        public final static Property Cur_game_id = new Property(2, String.class, "cur_game_id", false, "cur_game_id");
        public final static Property Cur_tag_id = new Property(3, String.class, "cur_tag_id", false, "cur_tag_id");
        public final static Property Child_tag_id = new Property(4, String.class, "child_tag_id", false, "child_tag_id");
        public final static Property Mixed_item_type = new Property(5, int.class, "mixed_item_type", false, "mixed_item_type");
        /**
         * Mixed_id is a boxed Long, so its column is nullable and is bound and read with null
         * checks, while Mixed_item_type beside it is a primitive int in a NOT NULL column.
         */
        public final static Property Mixed_id = new Property(6, Long.class, "mixed_id", false, "mixed_id");
        public final static Property Lts_tag = new Property(7, String.class, "lts_tag", false, "lts_tag");
        public final static Property Lts_name = new Property(8, String.class, "lts_name", false, "lts_name");
        public final static Property Lts_icon = new Property(9, String.class, "lts_icon", false, "lts_icon");
        public final static Property Template = new Property(10, int.class, "template", false, "template");
        /**
         * Lts_id is a primitive long, so its column is NOT NULL and the value is always bound,
         * even when it is 0.
         */
        public final static Property Lts_id = new Property(11, long.class, "lts_id", false, "lts_id");
        public final static Property Update_time = new Property(12, String.class, "update_time", false, "update_time");
    }

    /**
     * Holds the cached query for _queryMixedFlowEntity_Rec_lts. It stays null until the first call
     * builds it, and afterwards every thread shares it, each working on its own copy obtained
     * through forCurrentThread.
     */
    public Query<GameChatroomEntity> mixedFlowEntity_Rec_ltsQuery;

    public GameChatroomEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone instead of the CREATE failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"game_area_chatroom\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"cur_user_id\" TEXT ," + // 1: cur_user_id
                "\"cur_game_id\" TEXT ," + // 2: cur_game_id
                "\"cur_tag_id\" TEXT ," + // 3: cur_tag_id
                "\"child_tag_id\" TEXT ," + // 4: child_tag_id
                "\"mixed_item_type\" INTEGER NOT NULL ," + // 5: mixed_item_type
                "\"mixed_id\" INTEGER ," + // 6: mixed_id
                "\"lts_tag\" TEXT ," + // 7: lts_tag
                "\"lts_name\" TEXT ," + // 8: lts_name
                "\"lts_icon\" TEXT ," + // 9: lts_icon
                "\"template\" INTEGER NOT NULL ," + // 10: template
                "\"lts_id\" INTEGER NOT NULL ," + // 11: lts_id
                "\"update_time\" TEXT);"); // 12: update_time
    }

    /**
     * Bind indices run one ahead of the Properties positions. For example, mixed_item_type at
     * position 5 binds at 6, and update_time at 12 binds at 13.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, GameChatroomEntity entity) {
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
 
        // Primitive fields are bound unconditionally, and the int widens to long for bindLong.
        stmt.bindLong(6, entity.getMixed_item_type());
 
        Long mixed_id = entity.getMixed_id();
        if (mixed_id != null) {
            stmt.bindLong(7, mixed_id);
        }
 
        String lts_tag = entity.getLts_tag();
        if (lts_tag != null) {
            stmt.bindString(8, lts_tag);
        }
 
        String lts_name = entity.getLts_name();
        if (lts_name != null) {
            stmt.bindString(9, lts_name);
        }
 
        String lts_icon = entity.getLts_icon();
        if (lts_icon != null) {
            stmt.bindString(10, lts_icon);
        }
 
        stmt.bindLong(11, entity.getTemplate());
 
        stmt.bindLong(12, entity.getLts_id());
 
        // update_time is held as text, so it is bound with bindString and stored exactly as the
        // entity holds it.
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(13, update_time);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a platform SQLiteStatement; any column change
     * must be applied to both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GameChatroomEntity entity) {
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
 
        String lts_tag = entity.getLts_tag();
        if (lts_tag != null) {
            stmt.bindString(8, lts_tag);
        }
 
        String lts_name = entity.getLts_name();
        if (lts_name != null) {
            stmt.bindString(9, lts_name);
        }
 
        String lts_icon = entity.getLts_icon();
        if (lts_icon != null) {
            stmt.bindString(10, lts_icon);
        }
 
        stmt.bindLong(11, entity.getTemplate());
 
        stmt.bindLong(12, entity.getLts_id());
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(13, update_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GameChatroomEntity readEntity(Cursor cursor, int offset) {
        // The arguments follow the table's column order. Columns 5, 10 and 11 are NOT NULL and
        // read directly, while every other column is null-checked so that NULL stays null.
        GameChatroomEntity entity = new GameChatroomEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cur_user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cur_game_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cur_tag_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // child_tag_id
            cursor.getInt(offset + 5), // mixed_item_type
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // mixed_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lts_tag
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lts_name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // lts_icon
            cursor.getInt(offset + 10), // template
            cursor.getLong(offset + 11), // lts_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // update_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GameChatroomEntity entity, int offset) {
        // Applies the same mapping as the constructor form, but overwrites an existing instance
        // field by field.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCur_user_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCur_game_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCur_tag_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChild_tag_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMixed_item_type(cursor.getInt(offset + 5));
        entity.setMixed_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setLts_tag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLts_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLts_icon(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTemplate(cursor.getInt(offset + 10));
        entity.setLts_id(cursor.getLong(offset + 11));
        entity.setUpdate_time(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /**
     * Stores the row id SQLite assigned on insert as the entity's _id and returns it as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(GameChatroomEntity entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GameChatroomEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity, so a null argument fails; a null _id marks an entity not yet inserted.
     */
    @Override
    public boolean hasKey(GameChatroomEntity entity) {
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "rec_lts" to-many relationship of MixedFlowEntity. */
    public List<GameChatroomEntity> _queryMixedFlowEntity_Rec_lts(String cur_game_id, String cur_tag_id, String child_tag_id, int mixed_item_type) {
        // The lock makes the null check and the build one step. Two threads calling at once
        // therefore cannot both build the query and overwrite each other's cached copy.
        synchronized (this) {
            if (mixedFlowEntity_Rec_ltsQuery == null) {
                QueryBuilder<GameChatroomEntity> queryBuilder = queryBuilder();
                // Each where call adds one equality condition, ANDed with the others. eq(null)
                // only reserves a parameter slot, numbered in call order, which setParameter fills
                // below.
                queryBuilder.where(Properties.Cur_game_id.eq(null));
                queryBuilder.where(Properties.Cur_tag_id.eq(null));
                queryBuilder.where(Properties.Child_tag_id.eq(null));
                queryBuilder.where(Properties.Mixed_item_type.eq(null));
                mixedFlowEntity_Rec_ltsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a Query tied to the calling thread, so the parameters set next
        // do not disturb another thread using the same cached query.
        Query<GameChatroomEntity> query = mixedFlowEntity_Rec_ltsQuery.forCurrentThread();
        // Indexes 0 to 3 follow the order of the where calls above, so reordering those calls
        // requires reordering these. For example, arguments ("g1", "t1", "c1", 2) match only rows
        // whose cur_game_id is g1, cur_tag_id t1, child_tag_id c1 and mixed_item_type 2.
        query.setParameter(0, cur_game_id);
        query.setParameter(1, cur_tag_id);
        query.setParameter(2, child_tag_id);
        query.setParameter(3, mixed_item_type);
        // Runs the query and loads every matching row into a list, which is empty when nothing
        // matches.
        return query.list();
    }

}
