/*
 * Maps UserInfoBean objects to and from rows of the SQLite table userinfo_table for greenDAO's
 * AbstractDao, which calls the methods here to insert, update, load and delete entities. The
 * Properties list, the CREATE TABLE text, both bindValues methods and both readEntity methods
 * share one order of 37 columns, indexed 0 to 36. A column added or moved in one place must be
 * matched in all of them. Writing binds fields to 1-based statement parameters, and reading copies
 * cursor columns from a given offset into an entity. The key is the entity's own text compositeId,
 * not an SQLite row id.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.greendao.model.UserInfoBean;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "userinfo_table".
*/
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, String> {

    /**
     * createTable writes the quoted table name out as its own literal rather than using this
     * constant, so a rename must change both.
     */
    public static final String TABLENAME = "userinfo_table";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, Java type, field name, primary-key flag and SQL column
         * name. The ordinal equals the cursor column index used in readEntity and is one less than
         * the bind position in bindValues. CompositeId is the only entry flagged as primary key,
         * which matches TEXT PRIMARY KEY NOT NULL in createTable.
         */
        public final static Property CompositeId = new Property(0, String.class, "compositeId", true, "compositeId");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "user_id");
        public final static Property Username = new Property(2, String.class, "username", false, "username");
        /**
         * The column is named GENDER in upper case while the field is gender. Queries built from
         * this Property use the column name, so raw SQL must spell it that way. The primitive int
         * maps to an INTEGER NOT NULL column.
         */
        public final static Property Gender = new Property(3, int.class, "gender", false, "GENDER");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "avatar");
        public final static Property Birthday2 = new Property(5, String.class, "birthday2", false, "birthday2");
        public final static Property Birthday_show = new Property(6, String.class, "birthday_show", false, "birthday_show");
        public final static Property Phone = new Property(7, String.class, "phone", false, "phone");
        public final static Property Gouhao = new Property(8, String.class, "gouhao", false, "gouhao");
        /**
         * User_age is a String in a TEXT column, so sorting on it in a query compares text: "9"
         * sorts after "10". The count fields below are also TEXT and sort the same way.
         */
        public final static Property User_age = new Property(9, String.class, "user_age", false, "user_age");
        public final static Property Signature = new Property(10, String.class, "signature", false, "signature");
        public final static Property Backgroud_image = new Property(11, String.class, "backgroud_image", false, "backgroud_image");
        public final static Property Position = new Property(12, String.class, "position", false, "position");
        public final static Property Distance = new Property(13, String.class, "distance", false, "distance");
        public final static Property Privacy = new Property(14, String.class, "privacy", false, "privacy");
        public final static Property Update_time = new Property(15, String.class, "update_time", false, "update_time");
        public final static Property Shareurl = new Property(16, String.class, "shareurl", false, "shareurl");
        public final static Property Star_birth = new Property(17, String.class, "star_birth", false, "star_birth");
        public final static Property Follow_count = new Property(18, String.class, "follow_count", false, "follow_count");
        public final static Property Follow_type = new Property(19, String.class, "follow_type", false, "follow_type");
        public final static Property Follow_type_s = new Property(20, String.class, "follow_type_s", false, "follow_type_s");
        public final static Property Vermicelli_count = new Property(21, String.class, "vermicelli_count", false, "vermicelli_count");
        public final static Property Agree_count = new Property(22, String.class, "agree_count", false, "agree_count");
        public final static Property Unique_phone = new Property(23, String.class, "unique_phone", false, "unique_phone");
        /**
         * For ordinals 24 to 35 the column name differs from the field name: vipLevel is stored in
         * vip_level, and vipSpeakAnim in vip_mic. Raw SQL must use the last argument of each
         * Property, not the field name.
         */
        public final static Property VipLevel = new Property(24, int.class, "vipLevel", false, "vip_level");
        public final static Property VipStatus = new Property(25, int.class, "vipStatus", false, "vip_status");
        public final static Property VipIcon = new Property(26, String.class, "vipIcon", false, "vip_icon");
        public final static Property VipFrame = new Property(27, String.class, "vipFrame", false, "vip_frame");
        public final static Property VipPlate = new Property(28, String.class, "vipPlate", false, "vip_plate");
        public final static Property VipSpeakAnim = new Property(29, String.class, "vipSpeakAnim", false, "vip_mic");
        public final static Property ChatBubble = new Property(30, String.class, "chatBubble", false, "bubble");
        public final static Property ChatRoomDialogBackground = new Property(31, String.class, "chatRoomDialogBackground", false, "vip_bg");
        public final static Property ChatRoomSeatFrame = new Property(32, String.class, "chatRoomSeatFrame", false, "vip_seatframe");
        public final static Property JinChangTeXiao = new Property(33, String.class, "jinChangTeXiao", false, "jctx");
        /**
         * NobilityInfoJson and DecorateInfoJson are plain TEXT columns. This class does not parse
         * them and copies the string unchanged in both directions.
         */
        public final static Property NobilityInfoJson = new Property(34, String.class, "nobilityInfoJson", false, "nobility");
        public final static Property DecorateInfoJson = new Property(35, String.class, "decorateInfoJson", false, "decorates");
        /**
         * Alias has the last ordinal, 36, so the table holds 37 columns and the highest bind
         * position is 37.
         */
        public final static Property Alias = new Property(36, String.class, "alias", false, "alias");
    }


    /**
     * Passes the config, which holds the table's columns and statements, and the owning session
     * straight to AbstractDao. This class keeps no instance state of its own.
     */
    public UserInfoBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the SQL well formed. With ifNotExists true, the call does
        // nothing on a database that already has the table; with false, a second call fails
        // because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals. Only compositeId, GENDER, vip_level
        // and vip_status are NOT NULL, so every other column may hold SQL NULL, which readEntity
        // turns back into a Java null.
        db.execSQL("CREATE TABLE " + constraint + "\"userinfo_table\" (" + //
                "\"compositeId\" TEXT PRIMARY KEY NOT NULL ," + // 0: compositeId
                "\"user_id\" TEXT," + // 1: user_id
                "\"username\" TEXT," + // 2: username
                "\"GENDER\" INTEGER NOT NULL ," + // 3: gender
                "\"avatar\" TEXT," + // 4: avatar
                "\"birthday2\" TEXT," + // 5: birthday2
                "\"birthday_show\" TEXT," + // 6: birthday_show
                "\"phone\" TEXT," + // 7: phone
                "\"gouhao\" TEXT," + // 8: gouhao
                "\"user_age\" TEXT," + // 9: user_age
                "\"signature\" TEXT," + // 10: signature
                "\"backgroud_image\" TEXT," + // 11: backgroud_image
                "\"position\" TEXT," + // 12: position
                "\"distance\" TEXT," + // 13: distance
                "\"privacy\" TEXT," + // 14: privacy
                "\"update_time\" TEXT," + // 15: update_time
                "\"shareurl\" TEXT," + // 16: shareurl
                "\"star_birth\" TEXT," + // 17: star_birth
                "\"follow_count\" TEXT," + // 18: follow_count
                "\"follow_type\" TEXT," + // 19: follow_type
                "\"follow_type_s\" TEXT," + // 20: follow_type_s
                "\"vermicelli_count\" TEXT," + // 21: vermicelli_count
                "\"agree_count\" TEXT," + // 22: agree_count
                "\"unique_phone\" TEXT," + // 23: unique_phone
                "\"vip_level\" INTEGER NOT NULL ," + // 24: vipLevel
                "\"vip_status\" INTEGER NOT NULL ," + // 25: vipStatus
                "\"vip_icon\" TEXT," + // 26: vipIcon
                "\"vip_frame\" TEXT," + // 27: vipFrame
                "\"vip_plate\" TEXT," + // 28: vipPlate
                "\"vip_mic\" TEXT," + // 29: vipSpeakAnim
                "\"bubble\" TEXT," + // 30: chatBubble
                "\"vip_bg\" TEXT," + // 31: chatRoomDialogBackground
                "\"vip_seatframe\" TEXT," + // 32: chatRoomSeatFrame
                "\"jctx\" TEXT," + // 33: jinChangTeXiao
                "\"nobility\" TEXT," + // 34: nobilityInfoJson
                "\"decorates\" TEXT," + // 35: decorateInfoJson
                "\"alias\" TEXT);"); // 36: alias
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's Database abstraction.
     * The SQLiteStatement overload below does the same for a raw Android statement and must bind
     * identical positions.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // Statements are reused across entities, so values from the previous entity are cleared
        // first. A parameter left unbound after this stays NULL, which is how a null String field
        // reaches the database.
        stmt.clearBindings();
 
        // Position 1 carries the primary key. If compositeId is null, the parameter stays NULL and
        // the NOT NULL primary key rejects the insert, so the key must be set before saving.
        String compositeId = entity.getCompositeId();
        if (compositeId != null) {
            stmt.bindString(1, compositeId);
        }
 
        // user_id is a separate nullable column with no UNIQUE constraint, so two rows with
        // different compositeIds may hold the same user_id.
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
        // Gender is a primitive int with no null case, so it is always bound. bindLong widens it
        // to a 64-bit value.
        stmt.bindLong(4, entity.getGender());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        String birthday2 = entity.getBirthday2();
        if (birthday2 != null) {
            stmt.bindString(6, birthday2);
        }
 
        String birthday_show = entity.getBirthday_show();
        if (birthday_show != null) {
            stmt.bindString(7, birthday_show);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
 
        String gouhao = entity.getGouhao();
        if (gouhao != null) {
            stmt.bindString(9, gouhao);
        }
 
        String user_age = entity.getUser_age();
        if (user_age != null) {
            stmt.bindString(10, user_age);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(11, signature);
        }
 
        String backgroud_image = entity.getBackgroud_image();
        if (backgroud_image != null) {
            stmt.bindString(12, backgroud_image);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(13, position);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(14, distance);
        }
 
        String privacy = entity.getPrivacy();
        if (privacy != null) {
            stmt.bindString(15, privacy);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(16, update_time);
        }
 
        String shareurl = entity.getShareurl();
        if (shareurl != null) {
            stmt.bindString(17, shareurl);
        }
 
        String star_birth = entity.getStar_birth();
        if (star_birth != null) {
            stmt.bindString(18, star_birth);
        }
 
        String follow_count = entity.getFollow_count();
        if (follow_count != null) {
            stmt.bindString(19, follow_count);
        }
 
        String follow_type = entity.getFollow_type();
        if (follow_type != null) {
            stmt.bindString(20, follow_type);
        }
 
        String follow_type_s = entity.getFollow_type_s();
        if (follow_type_s != null) {
            stmt.bindString(21, follow_type_s);
        }
 
        String vermicelli_count = entity.getVermicelli_count();
        if (vermicelli_count != null) {
            stmt.bindString(22, vermicelli_count);
        }
 
        String agree_count = entity.getAgree_count();
        if (agree_count != null) {
            stmt.bindString(23, agree_count);
        }
 
        // createTable puts no UNIQUE constraint on unique_phone, so equal values in two rows are
        // both stored.
        String unique_phone = entity.getUnique_phone();
        if (unique_phone != null) {
            stmt.bindString(24, unique_phone);
        }
        // Both VIP ints are always bound, at positions 25 and 26, one past their ordinals 24 and
        // 25 like every other field.
        stmt.bindLong(25, entity.getVipLevel());
        stmt.bindLong(26, entity.getVipStatus());
 
        String vipIcon = entity.getVipIcon();
        if (vipIcon != null) {
            stmt.bindString(27, vipIcon);
        }
 
        String vipFrame = entity.getVipFrame();
        if (vipFrame != null) {
            stmt.bindString(28, vipFrame);
        }
 
        String vipPlate = entity.getVipPlate();
        if (vipPlate != null) {
            stmt.bindString(29, vipPlate);
        }
 
        String vipSpeakAnim = entity.getVipSpeakAnim();
        if (vipSpeakAnim != null) {
            stmt.bindString(30, vipSpeakAnim);
        }
 
        String chatBubble = entity.getChatBubble();
        if (chatBubble != null) {
            stmt.bindString(31, chatBubble);
        }
 
        String chatRoomDialogBackground = entity.getChatRoomDialogBackground();
        if (chatRoomDialogBackground != null) {
            stmt.bindString(32, chatRoomDialogBackground);
        }
 
        String chatRoomSeatFrame = entity.getChatRoomSeatFrame();
        if (chatRoomSeatFrame != null) {
            stmt.bindString(33, chatRoomSeatFrame);
        }
 
        String jinChangTeXiao = entity.getJinChangTeXiao();
        if (jinChangTeXiao != null) {
            stmt.bindString(34, jinChangTeXiao);
        }
 
        String nobilityInfoJson = entity.getNobilityInfoJson();
        if (nobilityInfoJson != null) {
            stmt.bindString(35, nobilityInfoJson);
        }
 
        String decorateInfoJson = entity.getDecorateInfoJson();
        if (decorateInfoJson != null) {
            stmt.bindString(36, decorateInfoJson);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            // Alias, ordinal 36, goes to the last position, 37. A new field would take position 38
            // here and in the overload below.
            stmt.bindString(37, alias);
        }
    }

    /**
     * Binds the same values for a plain Android SQLiteStatement. Keep the two overloads in step: a
     * change made in only one would store different columns depending on which statement type the
     * base class passes in.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        // Drops values left from the previously bound entity, as in the other overload, so null
        // fields become NULL parameters.
        stmt.clearBindings();
 
        String compositeId = entity.getCompositeId();
        if (compositeId != null) {
            // A null key leaves position 1 NULL here too, and the primary key's NOT NULL rule
            // rejects the row.
            stmt.bindString(1, compositeId);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
        stmt.bindLong(4, entity.getGender());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        String birthday2 = entity.getBirthday2();
        if (birthday2 != null) {
            stmt.bindString(6, birthday2);
        }
 
        String birthday_show = entity.getBirthday_show();
        if (birthday_show != null) {
            stmt.bindString(7, birthday_show);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
 
        String gouhao = entity.getGouhao();
        if (gouhao != null) {
            stmt.bindString(9, gouhao);
        }
 
        String user_age = entity.getUser_age();
        if (user_age != null) {
            stmt.bindString(10, user_age);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(11, signature);
        }
 
        String backgroud_image = entity.getBackgroud_image();
        if (backgroud_image != null) {
            stmt.bindString(12, backgroud_image);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(13, position);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(14, distance);
        }
 
        String privacy = entity.getPrivacy();
        if (privacy != null) {
            stmt.bindString(15, privacy);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(16, update_time);
        }
 
        String shareurl = entity.getShareurl();
        if (shareurl != null) {
            stmt.bindString(17, shareurl);
        }
 
        String star_birth = entity.getStar_birth();
        if (star_birth != null) {
            stmt.bindString(18, star_birth);
        }
 
        String follow_count = entity.getFollow_count();
        if (follow_count != null) {
            stmt.bindString(19, follow_count);
        }
 
        String follow_type = entity.getFollow_type();
        if (follow_type != null) {
            stmt.bindString(20, follow_type);
        }
 
        String follow_type_s = entity.getFollow_type_s();
        if (follow_type_s != null) {
            stmt.bindString(21, follow_type_s);
        }
 
        String vermicelli_count = entity.getVermicelli_count();
        if (vermicelli_count != null) {
            stmt.bindString(22, vermicelli_count);
        }
 
        String agree_count = entity.getAgree_count();
        if (agree_count != null) {
            stmt.bindString(23, agree_count);
        }
 
        String unique_phone = entity.getUnique_phone();
        if (unique_phone != null) {
            stmt.bindString(24, unique_phone);
        }
        // The int fields are bound unconditionally here as well, at the same positions 25 and 26.
        stmt.bindLong(25, entity.getVipLevel());
        stmt.bindLong(26, entity.getVipStatus());
 
        String vipIcon = entity.getVipIcon();
        if (vipIcon != null) {
            stmt.bindString(27, vipIcon);
        }
 
        String vipFrame = entity.getVipFrame();
        if (vipFrame != null) {
            stmt.bindString(28, vipFrame);
        }
 
        String vipPlate = entity.getVipPlate();
        if (vipPlate != null) {
            stmt.bindString(29, vipPlate);
        }
 
        String vipSpeakAnim = entity.getVipSpeakAnim();
        if (vipSpeakAnim != null) {
            stmt.bindString(30, vipSpeakAnim);
        }
 
        String chatBubble = entity.getChatBubble();
        if (chatBubble != null) {
            stmt.bindString(31, chatBubble);
        }
 
        String chatRoomDialogBackground = entity.getChatRoomDialogBackground();
        if (chatRoomDialogBackground != null) {
            stmt.bindString(32, chatRoomDialogBackground);
        }
 
        String chatRoomSeatFrame = entity.getChatRoomSeatFrame();
        if (chatRoomSeatFrame != null) {
            stmt.bindString(33, chatRoomSeatFrame);
        }
 
        String jinChangTeXiao = entity.getJinChangTeXiao();
        if (jinChangTeXiao != null) {
            stmt.bindString(34, jinChangTeXiao);
        }
 
        String nobilityInfoJson = entity.getNobilityInfoJson();
        if (nobilityInfoJson != null) {
            stmt.bindString(35, nobilityInfoJson);
        }
 
        String decorateInfoJson = entity.getDecorateInfoJson();
        if (decorateInfoJson != null) {
            stmt.bindString(36, decorateInfoJson);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            // Last binding. Positions 1 to 37 mirror the DatabaseStatement overload one for one.
            stmt.bindString(37, alias);
        }
    }

    /**
     * Reads only the primary key, which lets the base class identify a row without building the
     * full entity.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row: 0 for a plain query, larger when
        // other columns come first. With offset 5, the key comes from column 5. A NULL key yields
        // null rather than a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row, reading columns offset through offset + 36 in the
     * order of the UserInfoBean constructor's parameters.
     */
    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // Each text column is checked with isNull so SQL NULL becomes Java null. The four int
        // columns use getInt directly because createTable declares them NOT NULL. With offset 5,
        // alias comes from column 41.
        UserInfoBean entity = new UserInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // compositeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.getInt(offset + 3), // gender
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // birthday2
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // birthday_show
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // phone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // gouhao
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // user_age
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // signature
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // backgroud_image
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // position
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // distance
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // privacy
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // update_time
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // shareurl
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // star_birth
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // follow_count
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // follow_type
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // follow_type_s
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // vermicelli_count
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // agree_count
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // unique_phone
            cursor.getInt(offset + 24), // vipLevel
            cursor.getInt(offset + 25), // vipStatus
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // vipIcon
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // vipFrame
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // vipPlate
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // vipSpeakAnim
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // chatBubble
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // chatRoomDialogBackground
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // chatRoomSeatFrame
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // jinChangTeXiao
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // nobilityInfoJson
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // decorateInfoJson
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36) // alias
        );
        // Every call returns a fresh object. The overload below fills an existing one instead.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, so an object already in memory
     * can be refreshed in place. It reads the same columns at the same offsets as the constructor
     * form above.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // The key is overwritten too, so after this call the entity holds whatever compositeId the
        // row contains.
        entity.setCompositeId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Gender, vipLevel and vipStatus are set from getInt with no null check, matching their
        // NOT NULL columns.
        entity.setGender(cursor.getInt(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBirthday2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBirthday_show(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGouhao(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUser_age(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSignature(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBackgroud_image(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPosition(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDistance(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPrivacy(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUpdate_time(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setShareurl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStar_birth(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFollow_count(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFollow_type(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFollow_type_s(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVermicelli_count(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setAgree_count(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setUnique_phone(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // These indexes, offset + 24 and offset + 25, must stay aligned with the constructor
        // arguments in the other readEntity.
        entity.setVipLevel(cursor.getInt(offset + 24));
        entity.setVipStatus(cursor.getInt(offset + 25));
        entity.setVipIcon(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setVipFrame(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setVipPlate(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setVipSpeakAnim(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setChatBubble(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setChatRoomDialogBackground(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setChatRoomSeatFrame(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setJinChangTeXiao(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setNobilityInfoJson(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setDecorateInfoJson(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        // Last column, offset + 36. A new field needs a setter call here and a constructor
        // argument above, both at the same index.
        entity.setAlias(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
     }
    
    /**
     * The key is the entity's own text compositeId, so rowId is ignored and the existing key is
     * returned unchanged. An insert that gets row id 12 still reports the compositeId the caller
     * set.
     */
    @Override
    public final String updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        // May return null if the entity had no key, though the NOT NULL primary key would already
        // have rejected such an insert.
        return entity.getCompositeId();
    }
    
    /**
     * Returns the entity's compositeId, or null for a null entity, so callers can ask for a key
     * without checking the entity first.
     */
    @Override
    public String getKey(UserInfoBean entity) {
        if(entity != null) {
            return entity.getCompositeId();
        } else {
            return null;
        }
    }

    /**
     * Counts an entity as keyed once compositeId is non-null. Unlike getKey, it calls the getter
     * directly, so the entity passed in must not be null.
     */
    @Override
    public boolean hasKey(UserInfoBean entity) {
        return entity.getCompositeId() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type may change after loading, so its
     * update operations are allowed for this table.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
