/*
 * Maps MixedFlowEntity objects to rows of the SQLite table game_area_flow_table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. Each bindValues overload copies an
 * entity's fields into the 43 parameters of a prepared statement. The readEntity and readKey
 * methods rebuild entities or keys from cursor columns, and updateKeyAfterInsert writes the row id
 * SQLite generated back into the entity. Four orderings must stay aligned: the Properties
 * ordinals, the CREATE TABLE column order, the bind indices (ordinal plus one) and the cursor
 * offsets (ordinal plus the offset argument).
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.gamearea.entity.MixedFlowEntity;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long type argument is the key type, matching the _id column that serves as INTEGER PRIMARY
 * KEY and is read back by readKey, getKey and updateKeyAfterInsert.
 */
public class MixedFlowEntityDao extends AbstractDao<MixedFlowEntity, Long> {

    /**
     * createTable and dropTable repeat this table name as their own string literal rather than
     * using the constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "game_area_flow_table";

    /**
     * Properties of entity MixedFlowEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. The ordinal is the column position that readEntity reads at offset +
         * ordinal and that bindValues binds at ordinal + 1. _id is the only property flagged as
         * primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Cur_user_id = new Property(1, String.class, "cur_user_id", false, "CUR_USER_ID");
        /**
         * This property and the next two map to NOT NULL columns, so bindValues binds them without
         * a null check and readEntity reads them without isNull.
         */
        public final static Property Cur_game_id = new Property(2, String.class, "cur_game_id", false, "CUR_GAME_ID");
        public final static Property Cur_tag_id = new Property(3, String.class, "cur_tag_id", false, "CUR_TAG_ID");
        public final static Property Child_tag_id = new Property(4, String.class, "child_tag_id", false, "CHILD_TAG_ID");
        public final static Property User_id = new Property(5, String.class, "user_id", false, "USER_ID");
        public final static Property User_pic = new Property(6, String.class, "user_pic", false, "USER_PIC");
        public final static Property Nick_name = new Property(7, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Content_text = new Property(8, String.class, "content_text", false, "CONTENT_TEXT");
        public final static Property Content_pic = new Property(9, String.class, "content_pic", false, "CONTENT_PIC");
        public final static Property Like_view = new Property(10, String.class, "like_view", false, "LIKE_VIEW");
        public final static Property Comment_view = new Property(11, String.class, "comment_view", false, "COMMENT_VIEW");
        public final static Property Recommend_text = new Property(12, String.class, "recommend_text", false, "RECOMMEND_TEXT");
        public final static Property User_sex = new Property(13, String.class, "user_sex", false, "USER_SEX");
        public final static Property Feed_id = new Property(14, String.class, "feed_id", false, "FEED_ID");
        /**
         * This property is declared as primitive int, which keeps it from ever being null, and its
         * column is INTEGER NOT NULL. It is always bound and always read with getInt.
         */
        public final static Property Mixed_item_type = new Property(15, int.class, "mixed_item_type", false, "MIXED_ITEM_TYPE");
        public final static Property Content_title = new Property(16, String.class, "content_title", false, "CONTENT_TITLE");
        public final static Property Read_view = new Property(17, String.class, "read_view", false, "READ_VIEW");
        public final static Property Tag_name = new Property(18, String.class, "tag_name", false, "TAG_NAME");
        public final static Property Game_name = new Property(19, String.class, "game_name", false, "GAME_NAME");
        public final static Property Mark_text = new Property(20, String.class, "mark_text", false, "MARK_TEXT");
        public final static Property Mark_color = new Property(21, String.class, "mark_color", false, "MARK_COLOR");
        public final static Property View_count = new Property(22, String.class, "view_count", false, "VIEW_COUNT");
        public final static Property Content_video = new Property(23, String.class, "content_video", false, "CONTENT_VIDEO");
        public final static Property Image_type = new Property(24, String.class, "image_type", false, "IMAGE_TYPE");
        public final static Property Agree_type = new Property(25, String.class, "agree_type", false, "AGREE_TYPE");
        public final static Property Child_content_type = new Property(26, String.class, "child_content_type", false, "CHILD_CONTENT_TYPE");
        public final static Property Child_content_sub_title = new Property(27, String.class, "child_content_sub_title", false, "CHILD_CONTENT_SUB_TITLE");
        public final static Property Child_content_sub_title_more = new Property(28, String.class, "child_content_sub_title_more", false, "CHILD_CONTENT_SUB_TITLE_MORE");
        /**
         * Unlike most columns, this one and advert_id keep a lowercase column name, and the CREATE
         * TABLE statement in createTable uses the same spelling.
         */
        public final static Property Area_id = new Property(29, Long.class, "area_id", false, "area_id");
        public final static Property Advert_id = new Property(30, Long.class, "advert_id", false, "advert_id");
        public final static Property Content_bg = new Property(31, String.class, "content_bg", false, "CONTENT_BG");
        public final static Property Content_title_sub = new Property(32, String.class, "content_title_sub", false, "CONTENT_TITLE_SUB");
        public final static Property Content_finish_type = new Property(33, String.class, "content_finish_type", false, "CONTENT_FINISH_TYPE");
        public final static Property Content_follow_type = new Property(34, String.class, "content_follow_type", false, "CONTENT_FOLLOW_TYPE");
        public final static Property Content_zl_id = new Property(35, String.class, "content_zl_id", false, "CONTENT_ZL_ID");
        public final static Property Content_update_title = new Property(36, String.class, "content_update_title", false, "CONTENT_UPDATE_TITLE");
        public final static Property Content_update_title_sub = new Property(37, String.class, "content_update_title_sub", false, "CONTENT_UPDATE_TITLE_SUB");
        public final static Property Web_url = new Property(38, String.class, "web_url", false, "WEB_URL");
        public final static Property Share_url = new Property(39, String.class, "share_url", false, "SHARE_URL");
        public final static Property User_v_icon = new Property(40, String.class, "user_v_icon", false, "USER_V_ICON");
        public final static Property User_update_time = new Property(41, String.class, "user_update_time", false, "USER_UPDATE_TIME");
        public final static Property Cate_desc = new Property(42, String.class, "cate_desc", false, "CATE_DESC");
    }

    /**
     * Holds the session that attachEntity gives to every entity this DAO loads or inserts.
     */
    public AppDaoSession daoSession;

    /**
     * The session is passed to the superclass and also kept in the field as its concrete
     * AppDaoSession type, because attachEntity needs that type for __setDaoSession.
     */
    public MixedFlowEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "game_area_flow_table" (...) and does nothing when the table exists. With false, a table
        // that already exists makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. Because _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, SQLite assigns it when the insert leaves it NULL. The four NOT NULL
        // columns are CUR_GAME_ID, CUR_TAG_ID, CHILD_TAG_ID and MIXED_ITEM_TYPE, and these are
        // exactly the values bindValues binds unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"game_area_flow_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"CUR_USER_ID\" TEXT," + // 1: cur_user_id
                "\"CUR_GAME_ID\" TEXT NOT NULL ," + // 2: cur_game_id
                "\"CUR_TAG_ID\" TEXT NOT NULL ," + // 3: cur_tag_id
                "\"CHILD_TAG_ID\" TEXT NOT NULL ," + // 4: child_tag_id
                "\"USER_ID\" TEXT," + // 5: user_id
                "\"USER_PIC\" TEXT," + // 6: user_pic
                "\"NICK_NAME\" TEXT," + // 7: nick_name
                "\"CONTENT_TEXT\" TEXT," + // 8: content_text
                "\"CONTENT_PIC\" TEXT," + // 9: content_pic
                "\"LIKE_VIEW\" TEXT," + // 10: like_view
                "\"COMMENT_VIEW\" TEXT," + // 11: comment_view
                "\"RECOMMEND_TEXT\" TEXT," + // 12: recommend_text
                "\"USER_SEX\" TEXT," + // 13: user_sex
                "\"FEED_ID\" TEXT," + // 14: feed_id
                "\"MIXED_ITEM_TYPE\" INTEGER NOT NULL ," + // 15: mixed_item_type
                "\"CONTENT_TITLE\" TEXT," + // 16: content_title
                "\"READ_VIEW\" TEXT," + // 17: read_view
                "\"TAG_NAME\" TEXT," + // 18: tag_name
                "\"GAME_NAME\" TEXT," + // 19: game_name
                "\"MARK_TEXT\" TEXT," + // 20: mark_text
                "\"MARK_COLOR\" TEXT," + // 21: mark_color
                "\"VIEW_COUNT\" TEXT," + // 22: view_count
                "\"CONTENT_VIDEO\" TEXT," + // 23: content_video
                "\"IMAGE_TYPE\" TEXT," + // 24: image_type
                "\"AGREE_TYPE\" TEXT," + // 25: agree_type
                "\"CHILD_CONTENT_TYPE\" TEXT," + // 26: child_content_type
                "\"CHILD_CONTENT_SUB_TITLE\" TEXT," + // 27: child_content_sub_title
                "\"CHILD_CONTENT_SUB_TITLE_MORE\" TEXT," + // 28: child_content_sub_title_more
                "\"area_id\" INTEGER," + // 29: area_id
                "\"advert_id\" INTEGER," + // 30: advert_id
                "\"CONTENT_BG\" TEXT," + // 31: content_bg
                "\"CONTENT_TITLE_SUB\" TEXT," + // 32: content_title_sub
                "\"CONTENT_FINISH_TYPE\" TEXT," + // 33: content_finish_type
                "\"CONTENT_FOLLOW_TYPE\" TEXT," + // 34: content_follow_type
                "\"CONTENT_ZL_ID\" TEXT," + // 35: content_zl_id
                "\"CONTENT_UPDATE_TITLE\" TEXT," + // 36: content_update_title
                "\"CONTENT_UPDATE_TITLE_SUB\" TEXT," + // 37: content_update_title_sub
                "\"WEB_URL\" TEXT," + // 38: web_url
                "\"SHARE_URL\" TEXT," + // 39: share_url
                "\"USER_V_ICON\" TEXT," + // 40: user_v_icon
                "\"USER_UPDATE_TIME\" TEXT," + // 41: user_update_time
                "\"CATE_DESC\" TEXT);"); // 42: cate_desc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error. With false, dropping a missing table
        // makes execSQL fail. All rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"game_area_flow_table\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. SQLite parameters are 1-based, so each
     * value goes to its Property ordinal plus one: for example, cate_desc has ordinal 42 and is
     * bound at index 43. This overload and the SQLiteStatement one below must keep identical index
     * layouts.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, MixedFlowEntity entity) {
        // Statements are reused across entities, and null fields below are skipped rather than
        // bound. Clearing first resets every parameter to NULL, so a skipped field writes NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id leaves parameter 1 as NULL, which lets AUTOINCREMENT choose the key on
        // insert. updateKeyAfterInsert then copies that key back.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String cur_user_id = entity.getCur_user_id();
        if (cur_user_id != null) {
            stmt.bindString(2, cur_user_id);
        }
        // These three columns are NOT NULL and are bound without a check. The entity must
        // therefore hold non-null values here, since Android's bindString rejects a null argument
        // with IllegalArgumentException.
        stmt.bindString(3, entity.getCur_game_id());
        stmt.bindString(4, entity.getCur_tag_id());
        stmt.bindString(5, entity.getChild_tag_id());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(6, user_id);
        }
 
        String user_pic = entity.getUser_pic();
        if (user_pic != null) {
            stmt.bindString(7, user_pic);
        }
 
        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(8, nick_name);
        }
 
        String content_text = entity.getContent_text();
        if (content_text != null) {
            stmt.bindString(9, content_text);
        }
 
        String content_pic = entity.getContent_pic();
        if (content_pic != null) {
            stmt.bindString(10, content_pic);
        }
 
        String like_view = entity.getLike_view();
        if (like_view != null) {
            stmt.bindString(11, like_view);
        }
 
        String comment_view = entity.getComment_view();
        if (comment_view != null) {
            stmt.bindString(12, comment_view);
        }
 
        String recommend_text = entity.getRecommend_text();
        if (recommend_text != null) {
            stmt.bindString(13, recommend_text);
        }
 
        String user_sex = entity.getUser_sex();
        if (user_sex != null) {
            stmt.bindString(14, user_sex);
        }
 
        String feed_id = entity.getFeed_id();
        if (feed_id != null) {
            stmt.bindString(15, feed_id);
        }
        // The primitive int is widened to long for bindLong and needs no null check. Its column is
        // INTEGER NOT NULL.
        stmt.bindLong(16, entity.getMixed_item_type());
 
        String content_title = entity.getContent_title();
        if (content_title != null) {
            stmt.bindString(17, content_title);
        }
 
        String read_view = entity.getRead_view();
        if (read_view != null) {
            stmt.bindString(18, read_view);
        }
 
        String tag_name = entity.getTag_name();
        if (tag_name != null) {
            stmt.bindString(19, tag_name);
        }
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(20, game_name);
        }
 
        String mark_text = entity.getMark_text();
        if (mark_text != null) {
            stmt.bindString(21, mark_text);
        }
 
        String mark_color = entity.getMark_color();
        if (mark_color != null) {
            stmt.bindString(22, mark_color);
        }
 
        String view_count = entity.getView_count();
        if (view_count != null) {
            stmt.bindString(23, view_count);
        }
 
        String content_video = entity.getContent_video();
        if (content_video != null) {
            stmt.bindString(24, content_video);
        }
 
        String image_type = entity.getImage_type();
        if (image_type != null) {
            stmt.bindString(25, image_type);
        }
 
        String agree_type = entity.getAgree_type();
        if (agree_type != null) {
            stmt.bindString(26, agree_type);
        }
 
        String child_content_type = entity.getChild_content_type();
        if (child_content_type != null) {
            stmt.bindString(27, child_content_type);
        }
 
        String child_content_sub_title = entity.getChild_content_sub_title();
        if (child_content_sub_title != null) {
            stmt.bindString(28, child_content_sub_title);
        }
 
        String child_content_sub_title_more = entity.getChild_content_sub_title_more();
        if (child_content_sub_title_more != null) {
            stmt.bindString(29, child_content_sub_title_more);
        }
 
        // area_id and advert_id are nullable Long values stored in INTEGER columns, so they use
        // bindLong and are skipped when null.
        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(30, area_id);
        }
 
        Long advert_id = entity.getAdvert_id();
        if (advert_id != null) {
            stmt.bindLong(31, advert_id);
        }
 
        String content_bg = entity.getContent_bg();
        if (content_bg != null) {
            stmt.bindString(32, content_bg);
        }
 
        String content_title_sub = entity.getContent_title_sub();
        if (content_title_sub != null) {
            stmt.bindString(33, content_title_sub);
        }
 
        String content_finish_type = entity.getContent_finish_type();
        if (content_finish_type != null) {
            stmt.bindString(34, content_finish_type);
        }
 
        String content_follow_type = entity.getContent_follow_type();
        if (content_follow_type != null) {
            stmt.bindString(35, content_follow_type);
        }
 
        String content_zl_id = entity.getContent_zl_id();
        if (content_zl_id != null) {
            stmt.bindString(36, content_zl_id);
        }
 
        String content_update_title = entity.getContent_update_title();
        if (content_update_title != null) {
            stmt.bindString(37, content_update_title);
        }
 
        String content_update_title_sub = entity.getContent_update_title_sub();
        if (content_update_title_sub != null) {
            stmt.bindString(38, content_update_title_sub);
        }
 
        String web_url = entity.getWeb_url();
        if (web_url != null) {
            stmt.bindString(39, web_url);
        }
 
        String share_url = entity.getShare_url();
        if (share_url != null) {
            stmt.bindString(40, share_url);
        }
 
        String user_v_icon = entity.getUser_v_icon();
        if (user_v_icon != null) {
            stmt.bindString(41, user_v_icon);
        }
 
        String user_update_time = entity.getUser_update_time();
        if (user_update_time != null) {
            stmt.bindString(42, user_update_time);
        }
 
        // cate_desc is the last column, with ordinal 42, so it takes the highest parameter index,
        // 43. A new column would be appended after it with index 44 in both overloads.
        String cate_desc = entity.getCate_desc();
        if (cate_desc != null) {
            stmt.bindString(43, cate_desc);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but written against Android's
     * SQLiteStatement directly. Any change to a column or index must be made in both methods.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MixedFlowEntity entity) {
        // Resets every parameter to NULL so fields skipped as null do not inherit values from the
        // previous entity bound to this reused statement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String cur_user_id = entity.getCur_user_id();
        if (cur_user_id != null) {
            stmt.bindString(2, cur_user_id);
        }
        // NOT NULL columns, bound without a check. A null value in any of these three fields fails
        // at bind time instead of being written.
        stmt.bindString(3, entity.getCur_game_id());
        stmt.bindString(4, entity.getCur_tag_id());
        stmt.bindString(5, entity.getChild_tag_id());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(6, user_id);
        }
 
        String user_pic = entity.getUser_pic();
        if (user_pic != null) {
            stmt.bindString(7, user_pic);
        }
 
        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(8, nick_name);
        }
 
        String content_text = entity.getContent_text();
        if (content_text != null) {
            stmt.bindString(9, content_text);
        }
 
        String content_pic = entity.getContent_pic();
        if (content_pic != null) {
            stmt.bindString(10, content_pic);
        }
 
        String like_view = entity.getLike_view();
        if (like_view != null) {
            stmt.bindString(11, like_view);
        }
 
        String comment_view = entity.getComment_view();
        if (comment_view != null) {
            stmt.bindString(12, comment_view);
        }
 
        String recommend_text = entity.getRecommend_text();
        if (recommend_text != null) {
            stmt.bindString(13, recommend_text);
        }
 
        String user_sex = entity.getUser_sex();
        if (user_sex != null) {
            stmt.bindString(14, user_sex);
        }
 
        String feed_id = entity.getFeed_id();
        if (feed_id != null) {
            stmt.bindString(15, feed_id);
        }
        // The primitive mixed_item_type is always bound, as in the other overload.
        stmt.bindLong(16, entity.getMixed_item_type());
 
        String content_title = entity.getContent_title();
        if (content_title != null) {
            stmt.bindString(17, content_title);
        }
 
        String read_view = entity.getRead_view();
        if (read_view != null) {
            stmt.bindString(18, read_view);
        }
 
        String tag_name = entity.getTag_name();
        if (tag_name != null) {
            stmt.bindString(19, tag_name);
        }
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(20, game_name);
        }
 
        String mark_text = entity.getMark_text();
        if (mark_text != null) {
            stmt.bindString(21, mark_text);
        }
 
        String mark_color = entity.getMark_color();
        if (mark_color != null) {
            stmt.bindString(22, mark_color);
        }
 
        String view_count = entity.getView_count();
        if (view_count != null) {
            stmt.bindString(23, view_count);
        }
 
        String content_video = entity.getContent_video();
        if (content_video != null) {
            stmt.bindString(24, content_video);
        }
 
        String image_type = entity.getImage_type();
        if (image_type != null) {
            stmt.bindString(25, image_type);
        }
 
        String agree_type = entity.getAgree_type();
        if (agree_type != null) {
            stmt.bindString(26, agree_type);
        }
 
        String child_content_type = entity.getChild_content_type();
        if (child_content_type != null) {
            stmt.bindString(27, child_content_type);
        }
 
        String child_content_sub_title = entity.getChild_content_sub_title();
        if (child_content_sub_title != null) {
            stmt.bindString(28, child_content_sub_title);
        }
 
        String child_content_sub_title_more = entity.getChild_content_sub_title_more();
        if (child_content_sub_title_more != null) {
            stmt.bindString(29, child_content_sub_title_more);
        }
 
        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(30, area_id);
        }
 
        Long advert_id = entity.getAdvert_id();
        if (advert_id != null) {
            stmt.bindLong(31, advert_id);
        }
 
        String content_bg = entity.getContent_bg();
        if (content_bg != null) {
            stmt.bindString(32, content_bg);
        }
 
        String content_title_sub = entity.getContent_title_sub();
        if (content_title_sub != null) {
            stmt.bindString(33, content_title_sub);
        }
 
        String content_finish_type = entity.getContent_finish_type();
        if (content_finish_type != null) {
            stmt.bindString(34, content_finish_type);
        }
 
        String content_follow_type = entity.getContent_follow_type();
        if (content_follow_type != null) {
            stmt.bindString(35, content_follow_type);
        }
 
        String content_zl_id = entity.getContent_zl_id();
        if (content_zl_id != null) {
            stmt.bindString(36, content_zl_id);
        }
 
        String content_update_title = entity.getContent_update_title();
        if (content_update_title != null) {
            stmt.bindString(37, content_update_title);
        }
 
        String content_update_title_sub = entity.getContent_update_title_sub();
        if (content_update_title_sub != null) {
            stmt.bindString(38, content_update_title_sub);
        }
 
        String web_url = entity.getWeb_url();
        if (web_url != null) {
            stmt.bindString(39, web_url);
        }
 
        String share_url = entity.getShare_url();
        if (share_url != null) {
            stmt.bindString(40, share_url);
        }
 
        String user_v_icon = entity.getUser_v_icon();
        if (user_v_icon != null) {
            stmt.bindString(41, user_v_icon);
        }
 
        String user_update_time = entity.getUser_update_time();
        if (user_update_time != null) {
            stmt.bindString(42, user_update_time);
        }
 
        String cate_desc = entity.getCate_desc();
        if (cate_desc != null) {
            stmt.bindString(43, cate_desc);
        }
    }

    /**
     * The superclass step runs first and handles greenDAO's own per-entity bookkeeping. The entity
     * then receives this DAO's session reference.
     */
    @Override
    public final void attachEntity(MixedFlowEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the key column, at offset + 0, so a key can be obtained without building a whole
     * entity. It returns null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row. With offset 0 the key is
        // column 0; if a query puts these columns after five others, offset is 5 and the key is
        // read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row. Arguments are passed positionally to the entity's
     * constructor, so their order must match both that constructor and the column order.
     */
    @Override
    public MixedFlowEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so SQL NULL becomes Java null. cur_game_id,
        // cur_tag_id, child_tag_id and mixed_item_type are read directly because the schema
        // declares them NOT NULL. With offset 10, cate_desc (ordinal 42) is read from column 52.
        MixedFlowEntity entity = new MixedFlowEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cur_user_id
            cursor.getString(offset + 2), // cur_game_id
            cursor.getString(offset + 3), // cur_tag_id
            cursor.getString(offset + 4), // child_tag_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // user_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // user_pic
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nick_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content_text
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // content_pic
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // like_view
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // comment_view
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // recommend_text
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // user_sex
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // feed_id
            cursor.getInt(offset + 15), // mixed_item_type
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // content_title
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // read_view
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tag_name
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // game_name
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // mark_text
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // mark_color
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // view_count
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // content_video
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // image_type
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // agree_type
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // child_content_type
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // child_content_sub_title
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // child_content_sub_title_more
            cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29), // area_id
            cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30), // advert_id
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // content_bg
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // content_title_sub
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // content_finish_type
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // content_follow_type
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // content_zl_id
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // content_update_title
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // content_update_title_sub
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // web_url
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // share_url
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // user_v_icon
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // user_update_time
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42) // cate_desc
        );
        // The entity has no session yet at this point, because only attachEntity sets that.
        return entity;
    }
     
    /**
     * Overwrites the fields of an existing entity instance in place from a cursor row, rather than
     * creating a new object. The offsets and null handling are identical to the constructor-based
     * readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, MixedFlowEntity entity, int offset) {
        // _id is also overwritten, so the instance takes the key of the row it was read from.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCur_user_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCur_game_id(cursor.getString(offset + 2));
        entity.setCur_tag_id(cursor.getString(offset + 3));
        entity.setChild_tag_id(cursor.getString(offset + 4));
        entity.setUser_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUser_pic(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNick_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContent_text(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContent_pic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLike_view(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setComment_view(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRecommend_text(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUser_sex(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFeed_id(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Read with getInt and no isNull check, matching the primitive field and the NOT NULL
        // column.
        entity.setMixed_item_type(cursor.getInt(offset + 15));
        entity.setContent_title(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRead_view(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTag_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setGame_name(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMark_text(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setMark_color(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setView_count(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setContent_video(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setImage_type(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setAgree_type(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setChild_content_type(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setChild_content_sub_title(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setChild_content_sub_title_more(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // area_id and advert_id use getLong, which matches their INTEGER columns and the bindLong
        // calls in bindValues.
        entity.setArea_id(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
        entity.setAdvert_id(cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30));
        entity.setContent_bg(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setContent_title_sub(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setContent_finish_type(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setContent_follow_type(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setContent_zl_id(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setContent_update_title(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setContent_update_title_sub(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setWeb_url(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setShare_url(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setUser_v_icon(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setUser_update_time(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        // cate_desc is the final column, at offset + 42, which is the last index a row of this
        // table occupies in the cursor.
        entity.setCate_desc(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
     }
    
    /**
     * Returns the entity's _id, which is null both for a null entity and for an entity that has
     * not been inserted yet.
     */
    @Override
    public Long getKey(MixedFlowEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already carries a key. The entity is dereferenced without a null
     * check, so callers must pass a non-null entity.
     */
    @Override
    public boolean hasKey(MixedFlowEntity entity) {
        return entity.get_id() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be updated and refreshed
     * after they are loaded.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Called after an insert with the row id SQLite returned. Since _id is the table's INTEGER
     * PRIMARY KEY, the row id and _id are the same value. For example, if 7 is the largest _id
     * ever used, inserting with _id null creates row 8, and the entity's _id becomes 8.
     */
    @Override
    public final Long updateKeyAfterInsert(MixedFlowEntity entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

}
