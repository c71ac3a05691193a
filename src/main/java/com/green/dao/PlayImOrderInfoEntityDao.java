/*
 * Maps PlayImOrderInfoEntity objects, described here as IM order information, to rows of a
 * sixteen-column SQLite table through greenDAO's AbstractDao. createTable sets the column order,
 * and the Properties ordinals, both bindValues overloads and both readEntity overloads depend on
 * it. Entities are written through bindValues and read back through readEntity. A boolean flag is
 * stored as INTEGER 1 or 0, and a long time value as INTEGER. Two Java property names differ from
 * their column names, so queries must use the Properties constants rather than guessed column
 * names.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.replay.entity.PlayImOrderInfoEntity;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <p>Title:PlayImOrderInfoEntityDao </p>
 * <p>Description: im数据库 下单信息</p>
 */
public class PlayImOrderInfoEntityDao extends AbstractDao<PlayImOrderInfoEntity, Long> {

    /**
     * Table name that createTable inserts, quoted, into its CREATE TABLE statement.
     */
    public static final String TABLENAME = "play_im_order_entity";

    /**
     * Properties of entity PlayImOrderInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 15 follow the column order in createTable. Each bind index is the ordinal
         * plus one. For example, is_god_proprietary has ordinal 15 and binds at 16.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * The property name is conversationId, but the column is conversation_id.
         */
        public final static Property ConversationId = new Property(1, String.class, "conversationId", false, "conversation_id");
        public final static Property Order_name = new Property(2, String.class, "order_name", false, "order_name");
        public final static Property Order_id = new Property(3, String.class, "order_id", false, "order_id");
        public final static Property Game_id = new Property(4, int.class, "game_id", false, "game_id");
        public final static Property User_id = new Property(5, String.class, "user_id", false, "user_id");
        public final static Property User_name = new Property(6, String.class, "user_name", false, "user_name");
        public final static Property God_id = new Property(7, String.class, "god_id", false, "god_id");
        public final static Property Title = new Property(8, String.class, "title", false, "title");
        public final static Property Content = new Property(9, String.class, "content", false, "content");
        public final static Property Price = new Property(10, String.class, "price", false, "price");
        public final static Property Status = new Property(11, int.class, "status", false, "status");
        /**
         * The boolean property isMaster is stored in the INTEGER column is_master.
         */
        public final static Property IsMaster = new Property(12, boolean.class, "isMaster", false, "is_master");
        public final static Property Goods_num = new Property(13, int.class, "goods_num", false, "goods_num");
        /**
         * A long value, so it is bound and read as a long rather than an int.
         */
        public final static Property Update_time = new Property(14, long.class, "update_time", false, "update_time");
        public final static Property Is_god_proprietary = new Property(15, int.class, "is_god_proprietary", false, "is_god_proprietary");
    }

    public PlayImOrderInfoEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched instead of causing the
        // statement to fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"conversation_id\" TEXT NOT NULL ," +//1
                "\"order_name\" TEXT," +//2
                "\"order_id\" TEXT NOT NULL ," +//3
                "\"game_id\" INTEGER NOT NULL ," +//4
                "\"user_id\" TEXT," +//5
                "\"user_name\" TEXT," +//6
                "\"god_id\" TEXT," +//7
                "\"title\" TEXT," +//8
                "\"content\" TEXT," +//9
                "\"price\" TEXT," +//10
                "\"status\" INTEGER NOT NULL ," +//11
                "\"is_master\" INTEGER NOT NULL ," +//12
                "\"goods_num\" INTEGER NOT NULL ," +//13
                "\"update_time\" INTEGER NOT NULL ," + // 14: update_time
                "\"is_god_proprietary\" INTEGER NOT NULL );");//15
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final Long updateKeyAfterInsert(PlayImOrderInfoEntity entity, long rowId) {
        // Writes the generated row id back into the entity. For example, an insert given row id 40
        // makes get_id() return 40, and the same 40 is returned as the key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlayImOrderInfoEntity entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PlayImOrderInfoEntity entity) {
        // Clearing sets all sixteen parameters to NULL first, so each skipped nullable string is
        // stored as NULL rather than a value from an earlier entity.
        stmt.clearBindings();

        // When _id is null it stays unbound, and the AUTOINCREMENT key assigns one.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        // conversationId is bound without a null check, so the entity must carry a value here. The
        // column is NOT NULL.
        stmt.bindString(2,entity.getConversationId());

        String orderName = entity.getOrder_name();
        if (orderName != null) {
            stmt.bindString(3, orderName);
        }

        // order_id is likewise bound unconditionally into a NOT NULL column, so it must be set
        // before writing.
        stmt.bindString(4, entity.getOrder_id());

        stmt.bindLong(5, entity.getGame_id());

        // user_id, user_name, god_id, title, content and price are optional text columns. Each is
        // bound only when it is non-null.
        String userId = entity.getUser_id();
        if (userId != null) {
            stmt.bindString(6, userId);
        }

        String userName = entity.getUser_name();
        if (userName != null) {
            stmt.bindString(7, userName);
        }

        String godid = entity.getGod_id();
        if (godid != null) {
            stmt.bindString(8, godid);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(11, price);
        }

        stmt.bindLong(12, entity.getStatus());

        // The boolean is stored as 1 for true and 0 for false.
        stmt.bindLong(13, entity.getIsMaster() ? 1l: 0l);

        stmt.bindLong(14, entity.getGoods_num());

        // update_time and is_god_proprietary are primitives and are always bound into their NOT
        // NULL columns.
        stmt.bindLong(15, entity.getUpdate_time());

        stmt.bindLong(16, entity.getIs_god_proprietary());
    }


@Override
public PlayImOrderInfoEntity readEntity(Cursor cursor, int offset) {
    // Arguments are passed positionally in column order. conversation_id and order_id are read
    // without isNull because their columns are NOT NULL. is_master turns back into a boolean
    // through getShort != 0, so a stored 1 gives true and 0 gives false.
    PlayImOrderInfoEntity entity = new PlayImOrderInfoEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.getString(offset + 3),
            cursor.getInt(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.getInt(offset + 11),
            cursor.getShort(offset + 12) != 0,
            cursor.getInt(offset + 13),
            cursor.getLong(offset + 14),
            cursor.getInt(offset + 15));
    return entity;
}

    @Override
    public final void bindValues(SQLiteStatement stmt, PlayImOrderInfoEntity entity) {
        // Same bindings as the DatabaseStatement overload, on Android's SQLiteStatement. Both
        // overloads must keep identical indices and conditions.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        stmt.bindString(2,entity.getConversationId());

        String orderName = entity.getOrder_name();
        if (orderName != null) {
            stmt.bindString(3, orderName);
        }

        stmt.bindString(4, entity.getOrder_id());

        stmt.bindLong(5, entity.getGame_id());

        String userId = entity.getUser_id();
        if (userId != null) {
            stmt.bindString(6, userId);
        }

        String userName = entity.getUser_name();
        if (userName != null) {
            stmt.bindString(7, userName);
        }

        String godid = entity.getGod_id();
        if (godid != null) {
            stmt.bindString(8, godid);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(11, price);
        }

        stmt.bindLong(12, entity.getStatus());

        // Writes true as 1 and false as 0, the same encoding that readEntity decodes with getShort
        // != 0.
        stmt.bindLong(13, entity.getIsMaster()? 1l: 0);

        stmt.bindLong(14, entity.getGoods_num());

        stmt.bindLong(15, entity.getUpdate_time());

        stmt.bindLong(16, entity.getIs_god_proprietary());
    }

    @Override
    public void readEntity(Cursor cursor, PlayImOrderInfoEntity entity, int offset) {
        // Overwrites all sixteen fields of an existing instance, using the offsets of the
        // constructing readEntity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConversationId(cursor.getString(offset + 1));
        entity.setOrder_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrder_id(cursor.getString(offset + 3));
        entity.setGame_id(cursor.getInt(offset + 4));
        entity.setUser_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUser_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGod_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPrice(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.getInt(offset + 11));
        // Any nonzero stored value reads back as true.
        entity.setIsMaster(cursor.getShort(offset + 12) != 0);
        entity.setGoods_num(cursor.getInt(offset + 13));
        entity.setUpdate_time(cursor.getLong(offset + 14));
        entity.setIs_god_proprietary(cursor.getInt(offset + 15));

    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset. A NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public boolean hasKey(PlayImOrderInfoEntity entity) {
        // Reports whether the entity already has a row key. A null _id means it has not been
        // inserted.
        return entity.get_id() != null;
    }
}
