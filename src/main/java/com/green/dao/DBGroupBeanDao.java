/*
 * Maps DBGroupBean objects to rows of the SQLite table group_table and back for greenDAO's
 * AbstractDao, with the text column groupIdAndUserId as primary key. createTable and dropTable
 * manage the schema, the two bindValues overloads copy an entity's fields into an insert or update
 * statement, and the two readEntity methods copy a cursor row into a new or an existing entity.
 * All of them depend on one column order, shared by the Properties ordinals, the CREATE TABLE
 * column list, the bind indexes (ordinal plus one) and the cursor offsets. A column added or moved
 * must therefore change in every one of these places together. The admins list is stored as a
 * single text value through adminsConverter.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao.AppDaoSession;
import com.evmebex.android.regroup.bean.dbbean.DBGroupBean;

import app.base.common.db.dao.converter.StringListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "group_table".
*/
public class DBGroupBeanDao extends AbstractDao<DBGroupBean, String> {

    /**
     * Table name for this DAO; the SQL strings below also spell it out literally, so a rename must
     * change those strings too.
     */
    public static final String TABLENAME = "group_table";

    /**
     * Properties of entity DBGroupBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key. Each ordinal equals the cursor
         * offset used by readEntity and is one less than the bind index used by bindValues; for
         * example Member_num is ordinal 5, read at offset+5 and bound at index 6.
         */
        public final static Property GroupIdAndUserId = new Property(0, String.class, "groupIdAndUserId", true, "groupIdAndUserId");
        public final static Property Group_id = new Property(1, String.class, "group_id", false, "group_id");
        public final static Property User_id = new Property(2, String.class, "user_id", false, "user_id");
        public final static Property Gouhao = new Property(3, String.class, "gouhao", false, "gouhao");
        public final static Property Title = new Property(4, String.class, "title", false, "title");
        public final static Property Member_num = new Property(5, int.class, "member_num", false, "member_num");
        /**
         * The column is named ADMINS in upper case while the property is admins; SQLite matches
         * column names regardless of case, and the stored value is the text made by
         * adminsConverter, not a list.
         */
        public final static Property Admins = new Property(6, String.class, "admins", false, "ADMINS");
        public final static Property Game_id = new Property(7, String.class, "game_id", false, "game_id");
        public final static Property Game_name = new Property(8, String.class, "game_name", false, "game_name");
        public final static Property Role = new Property(9, int.class, "role", false, "role");
        public final static Property Alias = new Property(10, String.class, "alias", false, "alias");
        public final static Property Mute = new Property(11, int.class, "mute", false, "mute");
        public final static Property Desc = new Property(12, String.class, "desc", false, "desc");
        public final static Property Update_time = new Property(13, String.class, "update_time", false, "update_time");
        public final static Property Url = new Property(14, String.class, "url", false, "url");
    }

    /**
     * One converter instance serves both bindValues overloads and both readEntity methods, so text
     * written for admins is turned back into a list by the same converter.
     */
    public final StringListConverter adminsConverter = new StringListConverter();

    public DBGroupBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty string yields a plain CREATE TABLE, which fails if group_table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every name is double-quoted, which lets desc, a reserved SQL word, serve as a column
        // name. The NOT NULL columns group_id, gouhao and title are the ones bindValues binds
        // without a null check and readEntity reads without isNull.
        db.execSQL("CREATE TABLE " + constraint + "\"group_table\" (" +
                "\"groupIdAndUserId\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: groupIdAndUserId
                "\"group_id\" TEXT NOT NULL ," + // 1: group_id
                "\"user_id\" TEXT," + // 2: user_id
                "\"gouhao\" TEXT NOT NULL ," + // 3: gouhao
                "\"title\" TEXT NOT NULL ," + // 4: title
                "\"member_num\" INTEGER NOT NULL ," + // 5: member_num
                "\"ADMINS\" TEXT," + // 6: admins
                "\"game_id\" TEXT," + // 7: game_id
                "\"game_name\" TEXT," + // 8: game_name
                "\"role\" INTEGER NOT NULL ," + // 9: role
                "\"alias\" TEXT," + // 10: alias
                "\"mute\" INTEGER NOT NULL ," + // 11: mute
                "\"desc\" TEXT," + // 12: desc
                "\"update_time\" TEXT," + // 13: update_time
                "\"url\" TEXT);"); // 14: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"group_table\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reused statement from entity. clearBindings runs first so that a field that is null
     * now stays NULL, instead of keeping the value bound at that index for the previous entity.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DBGroupBean entity) {
        stmt.clearBindings();
 
        String groupIdAndUserId = entity.getGroupIdAndUserId();
        // A null key is left unbound, that is NULL, which the NOT NULL primary key rejects when
        // the statement runs.
        if (groupIdAndUserId != null) {
            stmt.bindString(1, groupIdAndUserId);
        }
        // Bound with no null check because the column is NOT NULL; the getters for group_id,
        // gouhao and title must not return null.
        stmt.bindString(2, entity.getGroup_id());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
        stmt.bindString(4, entity.getGouhao());
        stmt.bindString(5, entity.getTitle());
        // member_num, role and mute are primitive ints, so they are always bound, widened to long
        // for bindLong.
        stmt.bindLong(6, entity.getMember_num());
 
        List<String> admins = entity.getAdmins();
        if (admins != null) {
            // The list becomes one string through adminsConverter; a null list leaves index 7 as
            // NULL, which readEntity turns back into null.
            stmt.bindString(7, adminsConverter.convertToDatabaseValue(admins));
        }
 
        String game_id = entity.getGame_id();
        if (game_id != null) {
            stmt.bindString(8, game_id);
        }
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(9, game_name);
        }
        stmt.bindLong(10, entity.getRole());
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(11, alias);
        }
        stmt.bindLong(12, entity.getMute());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(13, desc);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(14, update_time);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(15, url);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; the two
     * must stay in step index for index.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DBGroupBean entity) {
        stmt.clearBindings();
 
        String groupIdAndUserId = entity.getGroupIdAndUserId();
        if (groupIdAndUserId != null) {
            stmt.bindString(1, groupIdAndUserId);
        }
        stmt.bindString(2, entity.getGroup_id());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
        // Android's SQLiteStatement.bindString throws IllegalArgumentException for a null value,
        // so a null gouhao or title stops the bind here.
        stmt.bindString(4, entity.getGouhao());
        stmt.bindString(5, entity.getTitle());
        stmt.bindLong(6, entity.getMember_num());
 
        List<String> admins = entity.getAdmins();
        if (admins != null) {
            stmt.bindString(7, adminsConverter.convertToDatabaseValue(admins));
        }
 
        String game_id = entity.getGame_id();
        if (game_id != null) {
            stmt.bindString(8, game_id);
        }
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(9, game_name);
        }
        stmt.bindLong(10, entity.getRole());
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(11, alias);
        }
        stmt.bindLong(12, entity.getMute());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(13, desc);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(14, update_time);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(15, url);
        }
    }

    /**
     * The key is the first of this entity's columns, read at offset+0; offset lets the entity's
     * columns start later in a wider cursor row.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Any non-null groupIdAndUserId counts as a key; the key is never filled in from the database.
     */
    @Override
    public boolean hasKey(DBGroupBean entity) {
        return entity.getGroupIdAndUserId() != null;
    }

    /**
     * Builds a new entity from one row, reading property ordinal i from column offset+i; with
     * offset 3, title (ordinal 4) comes from column 7. Nullable columns are tested with isNull
     * first, and admins goes through the converter only when the column is not NULL.
     */
    @Override
    public DBGroupBean readEntity(Cursor cursor, int offset) {
        DBGroupBean entity = new DBGroupBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // groupIdAndUserId
            cursor.getString(offset + 1), // group_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_id
            cursor.getString(offset + 3), // gouhao
            cursor.getString(offset + 4), // title
            cursor.getInt(offset + 5), // member_num
            cursor.isNull(offset + 6) ? null : adminsConverter.convertToEntityProperty(cursor.getString(offset + 6)), // admins
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // game_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // game_name
            cursor.getInt(offset + 9), // role
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // alias
            cursor.getInt(offset + 11), // mute
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // desc
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // update_time
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // url
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, with the same offsets and null
     * handling as the constructor path, so both readEntity methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, DBGroupBean entity, int offset) {
        entity.setGroupIdAndUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroup_id(cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGouhao(cursor.getString(offset + 3));
        entity.setTitle(cursor.getString(offset + 4));
        entity.setMember_num(cursor.getInt(offset + 5));
        entity.setAdmins(cursor.isNull(offset + 6) ? null : adminsConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setGame_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGame_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRole(cursor.getInt(offset + 9));
        entity.setAlias(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMute(cursor.getInt(offset + 11));
        entity.setDesc(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpdate_time(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /**
     * The key lives in the entity's own string, so the SQLite rowId from the insert is ignored and
     * the key is returned unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(DBGroupBean entity, long rowId) {
        return entity.getGroupIdAndUserId();
    }
    
    /**
     * A null entity gives a null key rather than an exception.
     */
    @Override
    public String getKey(DBGroupBean entity) {
        if(entity != null) {
            return entity.getGroupIdAndUserId();
        } else {
            return null;
        }
    }

    /**
     * Returning true lets AbstractDao write column values back into existing instances, as the
     * three-argument readEntity does.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
