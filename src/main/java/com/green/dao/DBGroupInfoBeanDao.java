/*
 * Maps DBGroupInfoBean objects to rows of the SQLite table group_info and back for greenDAO's
 * AbstractDao, keyed by the text column group_id. createTable and dropTable manage the schema, the
 * bindValues overloads write an entity into a statement and the readEntity methods read a row into
 * a new or existing entity. The Properties ordinals, the column list, the bind indexes (ordinal
 * plus one) and the cursor offsets all follow one order of 19 columns and must be changed
 * together. Two list fields, admins and few_members, are each stored as one text value through
 * their own converter. Most text columns here are nullable, so nearly every field is bound and
 * read behind a null check.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao.AppDaoSession;
import com.evmebex.android.regroup.bean.dbbean.DBGroupInfoBean;

import app.base.common.db.dao.converter.StringListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "group_info".
*/
public class DBGroupInfoBeanDao extends AbstractDao<DBGroupInfoBean, String> {

    /**
     * Table name for this DAO; the SQL strings below spell it literally as well.
     */
    public static final String TABLENAME = "group_info";

    /**
     * Properties of entity DBGroupInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag makes group_id the primary key, whereas in group_table
         * group_id is ordinal 1 and not the key.
         */
        public final static Property Group_id = new Property(0, String.class, "group_id", true, "group_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "user_id");
        public final static Property Gouhao = new Property(2, String.class, "gouhao", false, "gouhao");
        public final static Property Title = new Property(3, String.class, "title", false, "title");
        public final static Property Update_time = new Property(4, String.class, "update_time", false, "update_time");
        /**
         * Ordinals differ from group_table even for properties of the same name: member_num is 5
         * in both, but admins is 11 here and 6 there, so offsets and indexes cannot be copied
         * between the two DAOs.
         */
        public final static Property Member_num = new Property(5, int.class, "member_num", false, "member_num");
        public final static Property Game_id = new Property(6, String.class, "game_id", false, "game_id");
        public final static Property Game_name = new Property(7, String.class, "game_name", false, "game_name");
        public final static Property Role = new Property(8, int.class, "role", false, "role");
        public final static Property Alias = new Property(9, String.class, "alias", false, "alias");
        public final static Property Mute = new Property(10, int.class, "mute", false, "mute");
        /**
         * The columns ADMINS and FEW_MEMBERS are upper case while their properties are lower case;
         * SQLite ignores case in column names, and each column holds the text made by its own
         * converter.
         */
        public final static Property Admins = new Property(11, String.class, "admins", false, "ADMINS");
        public final static Property Few_members = new Property(12, String.class, "few_members", false, "FEW_MEMBERS");
        public final static Property Avg_age = new Property(13, String.class, "avg_age", false, "avg_age");
        public final static Property Girls = new Property(14, String.class, "girls", false, "girls");
        public final static Property Desc = new Property(15, String.class, "desc", false, "desc");
        public final static Property Notice = new Property(16, String.class, "notice", false, "notice");
        public final static Property Share_url = new Property(17, String.class, "share_url", false, "share_url");
        /**
         * verify has the last ordinal, 18, so it is read at offset+18 and bound at index 19; a new
         * property would take ordinal 19, offset+19 and bind index 20.
         */
        public final static Property Verify = new Property(18, int.class, "verify", false, "verify");
    }

    /**
     * Each list column has its own converter instance, and each is used both to write and to read
     * that column.
     */
    public final StringListConverter adminsConverter = new StringListConverter();
    public final StringListConverter few_membersConverter = new StringListConverter();

    public DBGroupInfoBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty string yields a plain CREATE TABLE, which fails if group_info already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Among the text columns only group_id is NOT NULL; member_num, role, mute and verify are
        // NOT NULL and come from primitive int fields, which always hold a value. Quoting every
        // name lets the reserved word desc serve as a column name.
        db.execSQL("CREATE TABLE " + constraint + "\"group_info\" (" +
                "\"group_id\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: group_id
                "\"user_id\" TEXT," + // 1: user_id
                "\"gouhao\" TEXT," + // 2: gouhao
                "\"title\" TEXT," + // 3: title
                "\"update_time\" TEXT," + // 4: update_time
                "\"member_num\" INTEGER NOT NULL ," + // 5: member_num
                "\"game_id\" TEXT," + // 6: game_id
                "\"game_name\" TEXT," + // 7: game_name
                "\"role\" INTEGER NOT NULL ," + // 8: role
                "\"alias\" TEXT," + // 9: alias
                "\"mute\" INTEGER NOT NULL ," + // 10: mute
                "\"ADMINS\" TEXT," + // 11: admins
                "\"FEW_MEMBERS\" TEXT," + // 12: few_members
                "\"avg_age\" TEXT," + // 13: avg_age
                "\"girls\" TEXT," + // 14: girls
                "\"desc\" TEXT," + // 15: desc
                "\"notice\" TEXT," + // 16: notice
                "\"share_url\" TEXT," + // 17: share_url
                "\"verify\" INTEGER NOT NULL );"); // 18: verify
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"group_info\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reused statement from entity. clearBindings runs first so that a field that is null
     * now stays NULL, instead of keeping the value bound at that index for the previous entity.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DBGroupInfoBean entity) {
        stmt.clearBindings();
 
        String group_id = entity.getGroup_id();
        // A null group_id is left unbound, that is NULL, which the NOT NULL primary key rejects
        // when the statement runs.
        if (group_id != null) {
            stmt.bindString(1, group_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        // Unlike group_table, gouhao and title are nullable here, so they are bound only when
        // present and left NULL otherwise.
        String gouhao = entity.getGouhao();
        if (gouhao != null) {
            stmt.bindString(3, gouhao);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(5, update_time);
        }
        // member_num, role, mute and verify are primitive ints, always bound and widened to long
        // for bindLong.
        stmt.bindLong(6, entity.getMember_num());
 
        String game_id = entity.getGame_id();
        if (game_id != null) {
            stmt.bindString(7, game_id);
        }
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(8, game_name);
        }
        stmt.bindLong(9, entity.getRole());
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(10, alias);
        }
        stmt.bindLong(11, entity.getMute());
 
        List<String> admins = entity.getAdmins();
        if (admins != null) {
            // A null admins list leaves index 12 as NULL; readEntity maps that NULL back to a null
            // list rather than an empty one.
            stmt.bindString(12, adminsConverter.convertToDatabaseValue(admins));
        }
 
        List<String> few_members = entity.getFew_members();
        if (few_members != null) {
            // few_members goes through its own converter into index 13, with the same null rule as
            // admins.
            stmt.bindString(13, few_membersConverter.convertToDatabaseValue(few_members));
        }
 
        String avg_age = entity.getAvg_age();
        if (avg_age != null) {
            stmt.bindString(14, avg_age);
        }
 
        String girls = entity.getGirls();
        if (girls != null) {
            stmt.bindString(15, girls);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(16, desc);
        }
 
        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(17, notice);
        }
 
        String share_url = entity.getShare_url();
        if (share_url != null) {
            stmt.bindString(18, share_url);
        }
        // verify is bound last, at index 19, matching the 19 columns of the table; the two
        // overloads must keep this order.
        stmt.bindLong(19, entity.getVerify());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; any
     * change to one overload must be repeated in the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DBGroupInfoBean entity) {
        stmt.clearBindings();
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(1, group_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String gouhao = entity.getGouhao();
        if (gouhao != null) {
            stmt.bindString(3, gouhao);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(5, update_time);
        }
        stmt.bindLong(6, entity.getMember_num());
 
        String game_id = entity.getGame_id();
        if (game_id != null) {
            stmt.bindString(7, game_id);
        }
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(8, game_name);
        }
        stmt.bindLong(9, entity.getRole());
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(10, alias);
        }
        stmt.bindLong(11, entity.getMute());
 
        List<String> admins = entity.getAdmins();
        if (admins != null) {
            stmt.bindString(12, adminsConverter.convertToDatabaseValue(admins));
        }
 
        List<String> few_members = entity.getFew_members();
        if (few_members != null) {
            stmt.bindString(13, few_membersConverter.convertToDatabaseValue(few_members));
        }
 
        String avg_age = entity.getAvg_age();
        if (avg_age != null) {
            stmt.bindString(14, avg_age);
        }
 
        String girls = entity.getGirls();
        if (girls != null) {
            stmt.bindString(15, girls);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(16, desc);
        }
 
        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(17, notice);
        }
 
        String share_url = entity.getShare_url();
        if (share_url != null) {
            stmt.bindString(18, share_url);
        }
        stmt.bindLong(19, entity.getVerify());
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
     * Any non-null group_id counts as a key; the key is never filled in from the database.
     */
    @Override
    public boolean hasKey(DBGroupInfoBean entity) {
        return entity.getGroup_id() != null;
    }

    /**
     * Builds a new entity from one row, reading property ordinal i from column offset+i; with
     * offset 0 share_url comes from column 17, with offset 5 from column 22. Every text column,
     * group_id included, is tested with isNull first, while the four int columns are read directly
     * because the schema makes them NOT NULL.
     */
    @Override
    public DBGroupInfoBean readEntity(Cursor cursor, int offset) {
        DBGroupInfoBean entity = new DBGroupInfoBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // group_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gouhao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // update_time
            cursor.getInt(offset + 5), // member_num
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // game_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // game_name
            cursor.getInt(offset + 8), // role
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // alias
            cursor.getInt(offset + 10), // mute
            cursor.isNull(offset + 11) ? null : adminsConverter.convertToEntityProperty(cursor.getString(offset + 11)), // admins
            cursor.isNull(offset + 12) ? null : few_membersConverter.convertToEntityProperty(cursor.getString(offset + 12)), // few_members
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // avg_age
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // girls
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // desc
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // notice
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // share_url
            cursor.getInt(offset + 18) // verify
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, with the same offsets and null
     * handling as the constructor path, so both readEntity methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, DBGroupInfoBean entity, int offset) {
        entity.setGroup_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGouhao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdate_time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMember_num(cursor.getInt(offset + 5));
        entity.setGame_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGame_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRole(cursor.getInt(offset + 8));
        entity.setAlias(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMute(cursor.getInt(offset + 10));
        // isNull is checked before each converter call, so neither converter is ever handed a NULL
        // column; a stored NULL gives a null list.
        entity.setAdmins(cursor.isNull(offset + 11) ? null : adminsConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setFew_members(cursor.isNull(offset + 12) ? null : few_membersConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setAvg_age(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGirls(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDesc(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setNotice(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setShare_url(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVerify(cursor.getInt(offset + 18));
     }
    
    /**
     * The key lives in the entity's own group_id, so the SQLite rowId from the insert is ignored
     * and the key is returned unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(DBGroupInfoBean entity, long rowId) {
        return entity.getGroup_id();
    }
    
    /**
     * A null entity gives a null key rather than an exception.
     */
    @Override
    public String getKey(DBGroupInfoBean entity) {
        if(entity != null) {
            return entity.getGroup_id();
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
