/*
 * Maps MenuEntity objects to rows of the game_area_menu_table SQLite table through greenDAO's
 * AbstractDao, keyed by a Long row id. createTable and dropTable manage the schema. The Properties
 * ordinals fix each column's position: binding uses ordinal plus one as the statement index, and
 * reading uses the cursor offset plus the ordinal. After an insert, updateKeyAfterInsert stores
 * the new row id back into the entity. _queryMixedFlowEntity_Menu adds one cached four-parameter
 * query over the game, tag, child tag and item type columns.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.gamearea.entity.MenuEntity;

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
 * DAO for table "game_area_menu_table".
*/
public class MenuEntityDao extends AbstractDao<MenuEntity, Long> {

    public static final String TABLENAME = "game_area_menu_table";

    /**
     * Properties of entity MenuEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * For example, web_url has ordinal 10, so it is bound at statement index 11 and read from
         * cursor column offset + 10. Reordering the columns in createTable without updating these
         * ordinals would misplace every later field.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Cur_user_id = new Property(1, String.class, "cur_user_id", false, "CUR_USER_ID");
        public final static Property Cur_game_id = new Property(2, String.class, "cur_game_id", false, "CUR_GAME_ID");
        public final static Property Cur_tag_id = new Property(3, String.class, "cur_tag_id", false, "CUR_TAG_ID");
        public final static Property Child_tag_id = new Property(4, String.class, "child_tag_id", false, "CHILD_TAG_ID");
        public final static Property Mixed_item_type = new Property(5, int.class, "mixed_item_type", false, "MIXED_ITEM_TYPE");
        public final static Property Mixed_id = new Property(6, Long.class, "mixed_id", false, "MIXED_ID");
        public final static Property Menu_id = new Property(7, String.class, "menu_id", false, "MENU_ID");
        public final static Property Menu_name = new Property(8, String.class, "menu_name", false, "MENU_NAME");
        public final static Property Menu_pic = new Property(9, String.class, "menu_pic", false, "MENU_PIC");
        public final static Property Web_url = new Property(10, String.class, "web_url", false, "WEB_URL");
    }

    /**
     * Built once, on the first call to _queryMixedFlowEntity_Menu, and then shared by every
     * caller. Each call takes its own per-thread copy before setting parameters.
     */
    public Query<MenuEntity> menuQuery;

    public MenuEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it is SQLite's rowid, and an insert's returned row id is
        // the new _id. The three id columns and the item type are NOT NULL; the rest may hold
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"game_area_menu_table\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"CUR_USER_ID\" TEXT," + // 1: cur_user_id
                "\"CUR_GAME_ID\" TEXT NOT NULL ," + // 2: cur_game_id
                "\"CUR_TAG_ID\" TEXT NOT NULL ," + // 3: cur_tag_id
                "\"CHILD_TAG_ID\" TEXT NOT NULL ," + // 4: child_tag_id
                "\"MIXED_ITEM_TYPE\" INTEGER NOT NULL ," + // 5: mixed_item_type
                "\"MIXED_ID\" INTEGER," + // 6: mixed_id
                "\"MENU_ID\" TEXT," + // 7: menu_id
                "\"MENU_NAME\" TEXT," + // 8: menu_name
                "\"MENU_PIC\" TEXT," + // 9: menu_pic
                "\"WEB_URL\" TEXT);"); // 10: web_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"game_area_menu_table\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MenuEntity entity) {
        // Clearing first matters because null fields are skipped below rather than bound. Without
        // it, a reused statement would keep the previous entity's value at that index instead of
        // NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id leaves index 1 unbound, which means NULL, so SQLite assigns the next
        // autoincrement id on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String cur_user_id = entity.getCur_user_id();
        if (cur_user_id != null) {
            stmt.bindString(2, cur_user_id);
        }
        // These four values are bound without a null check because their columns are NOT NULL. An
        // entity must carry them before insert or update.
        stmt.bindString(3, entity.getCur_game_id());
        stmt.bindString(4, entity.getCur_tag_id());
        stmt.bindString(5, entity.getChild_tag_id());
        stmt.bindLong(6, entity.getMixed_item_type());
 
        Long mixed_id = entity.getMixed_id();
        if (mixed_id != null) {
            stmt.bindLong(7, mixed_id);
        }
 
        String menu_id = entity.getMenu_id();
        if (menu_id != null) {
            stmt.bindString(8, menu_id);
        }
 
        String menu_name = entity.getMenu_name();
        if (menu_name != null) {
            stmt.bindString(9, menu_name);
        }
 
        String menu_pic = entity.getMenu_pic();
        if (menu_pic != null) {
            stmt.bindString(10, menu_pic);
        }
 
        String web_url = entity.getWeb_url();
        if (web_url != null) {
            stmt.bindString(11, web_url);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the plain Android statement type.
     * The two must stay identical, index for index.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MenuEntity entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String cur_user_id = entity.getCur_user_id();
        if (cur_user_id != null) {
            stmt.bindString(2, cur_user_id);
        }
        stmt.bindString(3, entity.getCur_game_id());
        stmt.bindString(4, entity.getCur_tag_id());
        stmt.bindString(5, entity.getChild_tag_id());
        stmt.bindLong(6, entity.getMixed_item_type());
 
        Long mixed_id = entity.getMixed_id();
        if (mixed_id != null) {
            stmt.bindLong(7, mixed_id);
        }
 
        String menu_id = entity.getMenu_id();
        if (menu_id != null) {
            stmt.bindString(8, menu_id);
        }
 
        String menu_name = entity.getMenu_name();
        if (menu_name != null) {
            stmt.bindString(9, menu_name);
        }
 
        String menu_pic = entity.getMenu_pic();
        if (menu_pic != null) {
            stmt.bindString(10, menu_pic);
        }
 
        String web_url = entity.getWeb_url();
        if (web_url != null) {
            stmt.bindString(11, web_url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MenuEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the Properties ordinals. The NOT NULL columns at offsets 2
        // to 5 are read without an isNull check. With offset 0, web_url comes from column 10; with
        // offset 3, it comes from column 13.
        MenuEntity entity = new MenuEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cur_user_id
            cursor.getString(offset + 2), // cur_game_id
            cursor.getString(offset + 3), // cur_tag_id
            cursor.getString(offset + 4), // child_tag_id
            cursor.getInt(offset + 5), // mixed_item_type
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // mixed_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // menu_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // menu_name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // menu_pic
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // web_url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MenuEntity entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same column mapping as
        // the constructor form above, so both must change together.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCur_user_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCur_game_id(cursor.getString(offset + 2));
        entity.setCur_tag_id(cursor.getString(offset + 3));
        entity.setChild_tag_id(cursor.getString(offset + 4));
        entity.setMixed_item_type(cursor.getInt(offset + 5));
        entity.setMixed_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setMenu_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMenu_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMenu_pic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWeb_url(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    public final Long updateKeyAfterInsert(MenuEntity entity, long rowId) {
        // Because _id is the rowid, the row id returned by the insert is exactly the new key.
        // Storing it lets later updates and deletes find the row.
        entity.set_id(rowId);
        return rowId;
    }
    @Override
    public Long getKey(MenuEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MenuEntity entity) {
        // A null id marks an entity that has not been inserted yet. Unlike getKey, this method
        // does not guard against a null entity.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Lists the menus matching the given game, tag, child tag and item type. */
    public List<MenuEntity> _queryMixedFlowEntity_Menu(String cur_game_id, String cur_tag_id, String child_tag_id, int mixed_item_type) {
        synchronized (this) {
            // The lock only guards building the shared query, so that two threads cannot both
            // create it. Running the query below happens outside the lock.
            if (menuQuery == null) {
                QueryBuilder<MenuEntity> queryBuilder = queryBuilder();
                // eq(null) only reserves a parameter slot. The four where clauses become
                // parameters 0 to 3 in this order, and the setParameter calls below must follow
                // that order.
                queryBuilder.where(Properties.Cur_game_id.eq(null));
                queryBuilder.where(Properties.Cur_tag_id.eq(null));
                queryBuilder.where(Properties.Child_tag_id.eq(null));
                queryBuilder.where(Properties.Mixed_item_type.eq(null));
                menuQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy bound to this thread, so setting parameters here does
        // not change what another thread's copy runs with.
        Query<MenuEntity> query = menuQuery.forCurrentThread();
        query.setParameter(0, cur_game_id);
        query.setParameter(1, cur_tag_id);
        query.setParameter(2, child_tag_id);
        query.setParameter(3, mixed_item_type);
        // Loads all matching rows at once, and returns an empty list when nothing matches.
        return query.list();
    }

}
