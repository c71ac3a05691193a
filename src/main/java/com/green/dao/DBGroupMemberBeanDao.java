/*
 * Maps group member records between Android SQLite and DBGroupMemberBean objects by supplying the
 * hooks that greenDAO's AbstractDao calls. createTable fixes the column layout, and the Properties
 * ordinals name those columns in the same order. bindValues writes each field into statement slot
 * ordinal plus one, and both readEntity methods read columns back at a cursor offset plus ordinal.
 * The game_ids list passes through one shared StringListConverter in both directions. The id
 * column is an autoincrement key, so an entity inserted with a null id gets its row id written
 * back by updateKeyAfterInsert.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.regroup.bean.dbbean.DBGroupMemberBean;

import app.dao.AppDaoSession;
import app.base.common.db.dao.converter.StringListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DBGroupMemberBean".
*/
public class DBGroupMemberBeanDao extends AbstractDao<DBGroupMemberBean, Long> {

    public static final String TABLENAME = "DBGroupMemberBean";

    /**
     * Properties of entity DBGroupMemberBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 must stay the first column. The Java property is "id" but the column is "_id",
         * so queries built from this Property refer to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "user_id");
        public final static Property Cur_user_id = new Property(2, String.class, "cur_user_id", false, "cur_user_id");
        public final static Property Group_id = new Property(3, String.class, "group_id", false, "group_id");
        public final static Property Gouhao = new Property(4, String.class, "gouhao", false, "gouhao");
        public final static Property Username = new Property(5, String.class, "username", false, "username");
        /**
         * Declared as String because the column holds the converted text form of the entity's
         * List<String>, not the list itself.
         */
        public final static Property Game_ids = new Property(6, String.class, "game_ids", false, "game_ids");
        public final static Property Update_time = new Property(7, String.class, "update_time", false, "update_time");
        /**
         * gender and role are primitive int, so they have no null state. The table marks them NOT
         * NULL, and every bind and read handles them without a null check.
         */
        public final static Property Gender = new Property(8, int.class, "gender", false, "gender");
        public final static Property Role = new Property(9, int.class, "role", false, "role");
        public final static Property Alias = new Property(10, String.class, "alias", false, "alias");
        public final static Property Join_date = new Property(11, String.class, "join_date", false, "join_date");
        public final static Property Name_cn = new Property(12, String.class, "name_cn", false, "name_cn");
    }

    /**
     * One converter instance per DAO serves both binding game_ids for writes and rebuilding the
     * list on reads. It is only ever called with non-null values.
     */
    public final StringListConverter game_idsConverter = new StringListConverter();

    public DBGroupMemberBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "DBGroupMemberBean" (...), so calling it on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals and the bind slots: the column at
        // ordinal n is bound at slot n+1 and read at offset+n. Inserting a column in the middle
        // therefore shifts every index in this class.
        db.execSQL("CREATE TABLE " + constraint + "\"DBGroupMemberBean\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"user_id\" TEXT ," + // 1: user_id
                "\"cur_user_id\" TEXT ," + // 2: cur_user_id
                "\"group_id\" TEXT ," + // 3: group_id
                "\"gouhao\" TEXT ," + // 4: gouhao
                "\"username\" TEXT ," + // 5: username
                "\"game_ids\" TEXT ," + // 6: game_ids
                "\"update_time\" TEXT ," + // 7: update_time
                "\"gender\" INTEGER NOT NULL ," + // 8: gender
                "\"role\" INTEGER NOT NULL ," + // 9: role
                "\"alias\" TEXT ," + // 10: alias
                "\"join_date\" TEXT ," + // 11: join_date
                "\"name_cn\" TEXT);"); // 12: name_cn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBGroupMemberBean\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DBGroupMemberBean entity) {
        // Clearing comes first because a compiled statement is reused across entities. A null
        // field below is simply not bound, so it must fall back to NULL rather than keep the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound, so SQLite stores NULL in the INTEGER PRIMARY KEY and
        // assigns a fresh row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String cur_user_id = entity.getCur_user_id();
        if (cur_user_id != null) {
            stmt.bindString(3, cur_user_id);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(4, group_id);
        }
 
        String gouhao = entity.getGouhao();
        if (gouhao != null) {
            stmt.bindString(5, gouhao);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(6, username);
        }
 
        // The list is turned into a single string before binding. A null list leaves slot 7 as
        // NULL, which readEntity maps back to a null list.
        List<String> game_ids = entity.getGame_ids();
        if (game_ids != null) {
            stmt.bindString(7, game_idsConverter.convertToDatabaseValue(game_ids));
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(8, update_time);
        }
 
        // The int getters are widened to long for bindLong. The value is always bound, so 0 is
        // stored as 0, never as NULL.
        stmt.bindLong(9, entity.getGender());
 
        stmt.bindLong(10, entity.getRole());
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(11, alias);
        }
 
        String join_date = entity.getJoin_date();
        if (join_date != null) {
            stmt.bindString(12, join_date);
        }
 
        String name_cn = entity.getName_cn();
        if (name_cn != null) {
            stmt.bindString(13, name_cn);
        }
    }

    /**
     * Same slot mapping as the DatabaseStatement overload, but against the raw Android statement.
     * Keep both in step, or rows will differ depending on which path wrote them.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DBGroupMemberBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String cur_user_id = entity.getCur_user_id();
        if (cur_user_id != null) {
            stmt.bindString(3, cur_user_id);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(4, group_id);
        }
 
        String gouhao = entity.getGouhao();
        if (gouhao != null) {
            stmt.bindString(5, gouhao);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(6, username);
        }
 
        List<String> game_ids = entity.getGame_ids();
        if (game_ids != null) {
            stmt.bindString(7, game_idsConverter.convertToDatabaseValue(game_ids));
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(8, update_time);
        }
 
        stmt.bindLong(9, entity.getGender());
 
        stmt.bindLong(10, entity.getRole());
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(11, alias);
        }
 
        String join_date = entity.getJoin_date();
        if (join_date != null) {
            stmt.bindString(12, join_date);
        }
 
        String name_cn = entity.getName_cn();
        if (name_cn != null) {
            stmt.bindString(13, name_cn);
        }
    }

    /**
     * Reads only the key column. A NULL there yields null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this entity's columns start in the cursor. At offset 0, id is column 0 and
     * name_cn is column 12; at offset 3, as in a wider row, id is column 3 and name_cn is column
     * 15.
     */
    @Override
    public DBGroupMemberBean readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, so NULL becomes null. gender and role
        // skip the check because the schema forbids NULL there. Argument order must match the
        // entity constructor.
        DBGroupMemberBean entity = new DBGroupMemberBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cur_user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // group_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gouhao
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // username
            cursor.isNull(offset + 6) ? null : game_idsConverter.convertToEntityProperty(cursor.getString(offset + 6)), // game_ids
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // update_time
            cursor.getInt(offset + 8), // gender
            cursor.getInt(offset + 9), // role
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // alias
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // join_date
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // name_cn
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place with the same column-to-field mapping as the
     * constructor path, so a change to one readEntity must be mirrored in the other.
     */
    @Override
    public void readEntity(Cursor cursor, DBGroupMemberBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCur_user_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGouhao(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUsername(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // The stored string is converted back to a list only when the column is not NULL.
        entity.setGame_ids(cursor.isNull(offset + 6) ? null : game_idsConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setUpdate_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGender(cursor.getInt(offset + 8));
        entity.setRole(cursor.getInt(offset + 9));
        entity.setAlias(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setJoin_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setName_cn(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /**
     * Receives SQLite's row id after an insert. For a new entity whose id is null, rowId 42 sets
     * id to 42 and returns 42 as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(DBGroupMemberBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity, and also for an entity not yet inserted, since its id is
     * still null.
     */
    @Override
    public Long getKey(DBGroupMemberBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as keyed only once its id is set, either by the caller or by
     * updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(DBGroupMemberBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells greenDAO that the DAO may modify entity instances, such as setting the
     * key through updateKeyAfterInsert.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
