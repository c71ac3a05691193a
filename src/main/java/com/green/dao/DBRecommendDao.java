/*
 * Maps DBRecommend objects to a fifteen-column SQLite table through greenDAO's AbstractDao.
 * createTable lays out the columns in Property ordinal order; bindValues writes them to statement
 * slots ordinal plus one, and both readEntity methods read them at cursor offset plus ordinal.
 * Nullable text fields are skipped when null and read back with isNull checks. The five primitive
 * fields, type, verify, member_num, status and time, are always bound and read directly. A shared
 * StringListConverter turns the game_ids list into one text column and back. The autoincrement id
 * is filled in by SQLite and copied to the entity after insert.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.news.bean.DBRecommend;

import app.dao.AppDaoSession;
import app.base.common.db.dao.converter.StringListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DBRecommend".
*/
public class DBRecommendDao extends AbstractDao<DBRecommend, Long> {

    public static final String TABLENAME = "DBRecommend";

    /**
     * Properties of entity DBRecommend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The property is "id" but the column is "_id"; ordinal 0 is bind slot 1 and cursor
         * position offset+0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive int at ordinal 1, so the second column is NOT NULL and read without an isNull
         * check.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "type");
        public final static Property User_id = new Property(2, String.class, "user_id", false, "user_id");
        public final static Property Account_id = new Property(3, String.class, "account_id", false, "account_id");
        public final static Property Username = new Property(4, String.class, "username", false, "username");
        /**
         * A String property because the column holds the converter's text form of the entity's
         * List<String>.
         */
        public final static Property Game_ids = new Property(5, String.class, "game_ids", false, "game_ids");
        public final static Property Reason = new Property(6, String.class, "reason", false, "reason");
        public final static Property Group_id = new Property(7, String.class, "group_id", false, "group_id");
        public final static Property Title = new Property(8, String.class, "title", false, "title");
        public final static Property Game_id = new Property(9, String.class, "game_id", false, "game_id");
        public final static Property Game_name = new Property(10, String.class, "game_name", false, "game_name");
        /**
         * verify, member_num, status and time are primitives stored in NOT NULL INTEGER columns.
         */
        public final static Property Verify = new Property(11, int.class, "verify", false, "verify");
        public final static Property Member_num = new Property(12, int.class, "member_num", false, "member_num");
        public final static Property Status = new Property(13, int.class, "status", false, "status");
        public final static Property Time = new Property(14, long.class, "time", false, "time");
    }

    /**
     * Shared by both bindValues overloads and both readEntity methods; it is only called with
     * non-null input.
     */
    public final StringListConverter game_idsConverter = new StringListConverter();

    public DBRecommendDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true gives CREATE TABLE IF NOT EXISTS "DBRecommend" (...); false fails if the table
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match ordinals and bind slots: game_ids is ordinal 5, bind slot 6 and
        // cursor position offset+5; time is ordinal 14, slot 15 and offset+14.
        db.execSQL("CREATE TABLE " + constraint + "\"DBRecommend\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"type\" INTEGER NOT NULL ," + // 1: type
                "\"user_id\" TEXT ," + // 2: user_id
                "\"account_id\" TEXT ," + // 3: account_id
                "\"username\" TEXT ," + // 4: username
                "\"game_ids\" TEXT ," + // 5: game_ids
                "\"reason\" TEXT ," + // 6: reason
                "\"group_id\" TEXT ," + // 7: group_id
                "\"title\" TEXT ," + // 8: title
                "\"game_id\" TEXT ," + // 9: game_id
                "\"game_name\" TEXT ," + // 10: game_name
                "\"verify\" INTEGER NOT NULL ," + // 11: verify
                "\"member_num\" INTEGER NOT NULL ," + // 12: member_num
                "\"status\" INTEGER NOT NULL ," + // 13: status
                "\"time\" INTEGER NOT NULL);"); // 14: time
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DBRecommend entity) {
        // Cleared so that each skipped null field below stays NULL instead of carrying over from
        // the previous entity on this reused statement.
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound, so SQLite assigns a new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // type is bound even when 0, because the column does not accept NULL.
        stmt.bindLong(2, entity.getType());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String account_id = entity.getAccount_id();
        if (account_id != null) {
            stmt.bindString(4, account_id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }
 
        // The list is converted to one string for slot 6. A null list leaves the column NULL,
        // which readEntity turns back into a null list.
        List<String> game_ids = entity.getGame_ids();
        if (game_ids != null) {
            stmt.bindString(6, game_idsConverter.convertToDatabaseValue(game_ids));
        }
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(7, reason);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(8, group_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
 
        String game_id = entity.getGame_id();
        if (game_id != null) {
            stmt.bindString(10, game_id);
        }
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(11, game_name);
        }
 
        // The last four slots are always bound from primitives; the ints are widened to long for
        // bindLong.
        stmt.bindLong(12, entity.getVerify());
 
        stmt.bindLong(13, entity.getMember_num());
 
        stmt.bindLong(14, entity.getStatus());
 
        stmt.bindLong(15, entity.getTime());
    }

    /**
     * Same slot mapping as the DatabaseStatement overload, for the Android statement type; the two
     * must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DBRecommend entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getType());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String account_id = entity.getAccount_id();
        if (account_id != null) {
            stmt.bindString(4, account_id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }
 
        List<String> game_ids = entity.getGame_ids();
        if (game_ids != null) {
            stmt.bindString(6, game_idsConverter.convertToDatabaseValue(game_ids));
        }
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(7, reason);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(8, group_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
 
        String game_id = entity.getGame_id();
        if (game_id != null) {
            stmt.bindString(10, game_id);
        }
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(11, game_name);
        }
 
        stmt.bindLong(12, entity.getVerify());
 
        stmt.bindLong(13, entity.getMember_num());
 
        stmt.bindLong(14, entity.getStatus());
 
        stmt.bindLong(15, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, giving null for NULL instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset lets this entity start anywhere in a cursor row. At offset 0 time is column 14; at
     * offset 2 it is column 16.
     */
    @Override
    public DBRecommend readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order. Nullable columns go through isNull,
        // while the primitive columns 1, 11, 12, 13 and 14 are read straight with getInt or
        // getLong.
        DBRecommend entity = new DBRecommend( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // account_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // username
            cursor.isNull(offset + 5) ? null : game_idsConverter.convertToEntityProperty(cursor.getString(offset + 5)), // game_ids
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // reason
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // group_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // title
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // game_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // game_name
            cursor.getInt(offset + 11), // verify
            cursor.getInt(offset + 12), // member_num
            cursor.getInt(offset + 13), // status
            cursor.getLong(offset + 14) // time
        );
        return entity;
    }
     
    /**
     * Refreshes every field of an existing instance with the same mapping as the constructor path,
     * so a schema change must be mirrored in both methods.
     */
    @Override
    public void readEntity(Cursor cursor, DBRecommend entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAccount_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUsername(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The text is converted back into a list only when the column is not NULL.
        entity.setGame_ids(cursor.isNull(offset + 5) ? null : game_idsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setReason(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGroup_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGame_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGame_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVerify(cursor.getInt(offset + 11));
        entity.setMember_num(cursor.getInt(offset + 12));
        entity.setStatus(cursor.getInt(offset + 13));
        entity.setTime(cursor.getLong(offset + 14));
     }
    
    /**
     * Writes SQLite's row id into the entity: rowId 9 sets id to 9 and returns 9.
     */
    @Override
    public final Long updateKeyAfterInsert(DBRecommend entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DBRecommend entity) {
        // A null entity and an entity that was never inserted both yield null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBRecommend entity) {
        // False until id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /**
     * true tells greenDAO that the DAO may modify these entities, such as setting id after insert.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
