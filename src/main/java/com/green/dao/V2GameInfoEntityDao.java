package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.core.parse.entity.base.V2GameInfoEntity;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "V2GameInfo_table".
*/
public class V2GameInfoEntityDao extends AbstractDao<V2GameInfoEntity, String> {

    public static final String TABLENAME = "V2GameInfo_table";

    /**
     * Properties of entity V2GameInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property CompositeId = new Property(0, String.class, "compositeId", true, "compositeId");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "user_id");
        public final static Property Game_type = new Property(2, String.class, "game_type", false, "game_type");
        public final static Property Game_icon = new Property(3, String.class, "game_icon", false, "game_icon");
        public final static Property Hero_id = new Property(4, String.class, "hero_id", false, "hero_id");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "avatar");
        public final static Property Hero_name = new Property(6, String.class, "hero_name", false, "hero_name");
        public final static Property Server = new Property(7, String.class, "server", false, "server");
        public final static Property Right = new Property(8, String.class, "right", false, "right");
        public final static Property Right_top = new Property(9, String.class, "right_top", false, "right_top");
        public final static Property Faker = new Property(10, String.class, "faker", false, "faker");
        public final static Property Right_bottom = new Property(11, String.class, "right_bottom", false, "right_bottom");
        public final static Property Color = new Property(12, String.class, "color", false, "color");
        public final static Property Url = new Property(13, String.class, "url", false, "url");
        public final static Property Game_name = new Property(14, String.class, "game_name", false, "game_name");
        public final static Property Game_id = new Property(15, int.class, "game_id", false, "game_id");
        public final static Property Event = new Property(16, String.class, "event", false, "event");
        public final static Property Actived = new Property(17, int.class, "actived", false, "actived");
        public final static Property Guest_game_icon = new Property(18, String.class, "guest_game_icon", false, "guest_game_icon");
        public final static Property IsNative = new Property(19, int.class, "isNative", false, "isNative");
    }

    public AppDaoSession daoSession;


    public V2GameInfoEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"V2GameInfo_table\" (" + //
                "\"compositeId\" TEXT PRIMARY KEY NOT NULL ," + // 0: compositeId
                "\"user_id\" TEXT ," + // 1: user_id
                "\"game_type\" TEXT ," + // 2: game_type
                "\"game_icon\" TEXT ," + // 3: game_icon
                "\"hero_id\" TEXT ," + // 4: hero_id
                "\"avatar\" TEXT ," + // 5: avatar
                "\"hero_name\" TEXT ," + // 6: hero_name
                "\"server\" TEXT ," + // 7: server
                "\"right\" TEXT ," + // 8: right
                "\"right_top\" TEXT ," + // 9: right_top
                "\"faker\" TEXT ," + // 10: faker
                "\"right_bottom\" TEXT ," + // 11: right_bottom
                "\"color\" TEXT ," + // 12: color
                "\"url\" TEXT ," + // 13: url
                "\"game_name\" TEXT ," + // 14: game_name
                "\"game_id\" INTEGER NOT NULL ," + // 15: game_id
                "\"event\" TEXT ," + // 16: event
                "\"actived\" INTEGER NOT NULL ," + // 17: actived
                "\"guest_game_icon\" TEXT ," + // 18: guest_game_icon
                "\"isNative\" INTEGER NOT NULL);"); // 19: isNative
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"V2GameInfo_table\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, V2GameInfoEntity entity) {
        stmt.clearBindings();
 
        String compositeId = entity.getCompositeId();
        if (compositeId != null) {
            stmt.bindString(1, compositeId);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String game_type = entity.getGame_type();
        if (game_type != null) {
            stmt.bindString(3, game_type);
        }
 
        String game_icon = entity.getGame_icon();
        if (game_icon != null) {
            stmt.bindString(4, game_icon);
        }
 
        String hero_id = entity.getHero_id();
        if (hero_id != null) {
            stmt.bindString(5, hero_id);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
 
        String hero_name = entity.getHero_name();
        if (hero_name != null) {
            stmt.bindString(7, hero_name);
        }
 
        String server = entity.getServer();
        if (server != null) {
            stmt.bindString(8, server);
        }
 
        String right = entity.getRight();
        if (right != null) {
            stmt.bindString(9, right);
        }
 
        String right_top = entity.getRight_top();
        if (right_top != null) {
            stmt.bindString(10, right_top);
        }
 
        String faker = entity.getFaker();
        if (faker != null) {
            stmt.bindString(11, faker);
        }
 
        String right_bottom = entity.getRight_bottom();
        if (right_bottom != null) {
            stmt.bindString(12, right_bottom);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(13, color);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(14, url);
        }
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(15, game_name);
        }
 
        stmt.bindLong(16, entity.getGame_id());
 
        String event = entity.getEvent();
        if (event != null) {
            stmt.bindString(17, event);
        }
 
        stmt.bindLong(18, entity.getActived());
 
        String guest_game_icon = entity.getGuest_game_icon();
        if (guest_game_icon != null) {
            stmt.bindString(19, guest_game_icon);
        }
 
        stmt.bindLong(20, entity.getIsNative());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, V2GameInfoEntity entity) {
        stmt.clearBindings();
 
        String compositeId = entity.getCompositeId();
        if (compositeId != null) {
            stmt.bindString(1, compositeId);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String game_type = entity.getGame_type();
        if (game_type != null) {
            stmt.bindString(3, game_type);
        }
 
        String game_icon = entity.getGame_icon();
        if (game_icon != null) {
            stmt.bindString(4, game_icon);
        }
 
        String hero_id = entity.getHero_id();
        if (hero_id != null) {
            stmt.bindString(5, hero_id);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
 
        String hero_name = entity.getHero_name();
        if (hero_name != null) {
            stmt.bindString(7, hero_name);
        }
 
        String server = entity.getServer();
        if (server != null) {
            stmt.bindString(8, server);
        }
 
        String right = entity.getRight();
        if (right != null) {
            stmt.bindString(9, right);
        }
 
        String right_top = entity.getRight_top();
        if (right_top != null) {
            stmt.bindString(10, right_top);
        }
 
        String faker = entity.getFaker();
        if (faker != null) {
            stmt.bindString(11, faker);
        }
 
        String right_bottom = entity.getRight_bottom();
        if (right_bottom != null) {
            stmt.bindString(12, right_bottom);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(13, color);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(14, url);
        }
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(15, game_name);
        }
 
        stmt.bindLong(16, entity.getGame_id());
 
        String event = entity.getEvent();
        if (event != null) {
            stmt.bindString(17, event);
        }
 
        stmt.bindLong(18, entity.getActived());
 
        String guest_game_icon = entity.getGuest_game_icon();
        if (guest_game_icon != null) {
            stmt.bindString(19, guest_game_icon);
        }
 
        stmt.bindLong(20, entity.getIsNative());
    }

    @Override
    public final void attachEntity(V2GameInfoEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public V2GameInfoEntity readEntity(Cursor cursor, int offset) {
        V2GameInfoEntity entity = new V2GameInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // compositeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // game_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // game_icon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hero_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avatar
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hero_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // server
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // right
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // right_top
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // faker
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // right_bottom
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // color
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // url
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // game_name
            cursor.getInt(offset + 15), // game_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // event
            cursor.getInt(offset + 17), // actived
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // guest_game_icon
            cursor.getInt(offset + 19) // isNative
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, V2GameInfoEntity entity, int offset) {
        entity.setCompositeId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGame_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGame_icon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHero_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHero_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setServer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRight(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRight_top(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFaker(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRight_bottom(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setColor(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGame_name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setGame_id(cursor.getInt(offset + 15));
        entity.setEvent(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setActived(cursor.getInt(offset + 17));
        entity.setGuest_game_icon(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsNative(cursor.getInt(offset + 19));
     }
    
    @Override
    public final String updateKeyAfterInsert(V2GameInfoEntity entity, long rowId) {
        return entity.getCompositeId();
    }
    
    @Override
    public String getKey(V2GameInfoEntity entity) {
        if(entity != null) {
            return entity.getCompositeId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(V2GameInfoEntity entity) {
        return entity.getCompositeId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
