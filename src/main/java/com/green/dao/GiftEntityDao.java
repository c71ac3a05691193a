/*
 * Maps GiftEntity objects to and from rows of the SQLite table GiftEntities by extending
 * greenDAO's AbstractDao. Properties gives each of the 51 fields a position, and that position
 * links the rest. createTable declares the columns in that order. Both bindValues overloads write
 * an entity into statement parameters 1 to 51. The two readEntity methods read cursor columns
 * offset + 0 to offset + 50 back into an entity. The gid field is the key: it is stored in the _id
 * column, read by readKey and getKey, and written back by updateKeyAfterInsert. A column added or
 * moved must take the same position in all five places.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.gift.GiftEntity;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for GiftEntity rows keyed by a Long. The base class runs inserts, updates, loads and
 * queries, and calls the overrides below to bind parameters, read rows and handle the key.
 */
public class GiftEntityDao extends AbstractDao<GiftEntity, Long> {

    /**
     * Must equal the quoted table name written into createTable and dropTable. Those SQL strings
     * do not read this constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "GiftEntities";

    /**
     * Properties of entity GiftEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties{
        /**
         * The first Property argument is the position n: the column is read at cursor offset + n
         * and bound at parameter n + 1. For example, Name has n = 2, so it is read at offset + 2
         * and bound at index 3. The last argument is the SQL column name, so gid lives in _id.
         */
        public final static Property Gid = new Property(0, long.class, "gid", true, "_id");
        public final static Property Mid = new Property(1, long.class, "mid", false, "MID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Src = new Property(3, String.class, "src", false, "SRC");
        public final static Property Weights = new Property(4, int.class, "weights", false, "WEIGHTS");
        public final static Property Priority = new Property(5, int.class, "priority", false, "PRIORITY");
        public final static Property Apng = new Property(6, String.class, "apng", false, "APNG");
        public final static Property Apng_https = new Property(7, String.class, "apng_https", false, "APNG_HTTPS");
        public final static Property Tbl = new Property(8, String.class, "tbl", false, "TBL");
        public final static Property Tbl_https = new Property(9, String.class, "tbl_https", false, "TBL_HTTPS");
        public final static Property Pre = new Property(10, String.class, "pre", false, "PRE");
        public final static Property Pre_https = new Property(11, String.class, "pre_https", false, "PRE_HTTPS");
        public final static Property Wear = new Property(12, String.class, "wear", false, "WEAR");
        public final static Property Wear_https = new Property(13, String.class, "wear_https", false, "WEAR_HTTPS");
        public final static Property Sl = new Property(14, String.class, "sl", false, "SL");
        public final static Property Sl_https = new Property(15, String.class, "sl_https", false, "SL_HTTPS");
        public final static Property Mp4 = new Property(16, String.class, "mp4", false, "MP4");
        public final static Property Mp4_https = new Property(17, String.class, "mp4_https", false, "MP4_HTTPS");
        public final static Property Zip_v2 = new Property(18, String.class, "zip_v2", false, "ZIP_V2");
        public final static Property Zip_v2_hash = new Property(19, String.class, "zip_v2_hash", false, "ZIP_V2_HASH");
        public final static Property Audio = new Property(20, String.class, "audio", false, "AUDIO");
        public final static Property Audio_https = new Property(21, String.class, "audio_https", false, "AUDIO_HTTPS");
        public final static Property Oss = new Property(22, String.class, "oss", false, "OSS");
        public final static Property Gou_liang = new Property(23, long.class, "gou_liang", false, "GOU_LIANG");
        public final static Property Price_type = new Property(24, long.class, "price_type", false, "PRICE_TYPE");
        public final static Property Gl_text = new Property(25, String.class, "gl_text", false, "GL_TEXT");
        public final static Property Gl_text_2 = new Property(26, String.class, "gl_text_2", false, "GL_TEXT_2");
        /**
         * A float field stored in a REAL column; bindValues widens it to double and readEntity
         * narrows it back with getFloat.
         */
        public final static Property Play_time = new Property(27, float.class, "play_time", false, "PLAY_TIME");
        public final static Property Type = new Property(28, int.class, "type", false, "TYPE");
        public final static Property GiftType = new Property(29, int.class, "giftType", false, "GIFT_TYPE");
        public final static Property Format = new Property(30, int.class, "format", false, "FORMAT");
        public final static Property Update_time = new Property(31, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Version = new Property(32, String.class, "version", false, "VERSION");
        public final static Property Old_version = new Property(33, String.class, "old_version", false, "OLD_VERSION");
        public final static Property Old_zip_v2_hash = new Property(34, String.class, "old_zip_v2_hash", false, "OLD_ZIP_V2_HASH");
        public final static Property FileSize = new Property(35, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property Gift_status = new Property(36, int.class, "gift_status", false, "GIFT_STATUS");
        public final static Property Status = new Property(37, int.class, "status", false, "STATUS");
        public final static Property DbScope = new Property(38, String.class, "dbScope", false, "db_scope");
        public final static Property DbActions = new Property(39, String.class, "dbActions", false, "db_actions");
        public final static Property Pg_use_type = new Property(40, String.class, "pg_use_type", false, "PG_USE_TYPE");
        public final static Property Pg_use_time = new Property(41, String.class, "pg_use_time", false, "PG_USE_TIME");
        public final static Property Pg_use_large = new Property(42, String.class, "pg_use_large", false, "PG_USE_LARGE");
        public final static Property Pg_use_view = new Property(43, String.class, "pg_use_view", false, "PG_USE_VIEW");
        public final static Property Pg_use_num = new Property(44, int.class, "pg_use_num", false, "PG_USE_NUM");
        public final static Property Pg_use_num_txt = new Property(45, String.class, "pg_use_num_txt", false, "PG_USE_NUM_TXT");
        public final static Property Pg_user_link_id = new Property(46, String.class, "pg_user_link_id", false, "PG_USER_LINK_ID");
        /**
         * DESC is an SQL keyword, which is why createTable wraps every column name in double
         * quotes. Raw SQL that names this column needs the quotes as well.
         */
        public final static Property Desc = new Property(47, String.class, "desc", false, "DESC");
        /**
         * The column is db_ext, not a spelling of the field name dbExtList, so hand-written SQL
         * must use db_ext.
         */
        public final static Property DbExtList = new Property(48, String.class, "dbExtList", false, "db_ext");
        public final static Property Super_img = new Property(49, String.class, "super_img", false, "SUPER_IMG");
        public final static Property Super_img_https = new Property(50, String.class, "super_img_https", false, "SUPER_IMG_HTTPS");
    }


    /**
     * Both arguments go straight to AbstractDao; this class keeps no state of its own.
     */
    public GiftEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS "GiftEntities"
        // (...), so running it again on an existing table does nothing. With false, a second call
        // raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow Properties order 0 to 50. Every primitive field gets NOT NULL and every
        // String field stays nullable TEXT. This matches bindValues, which always binds primitives
        // and skips null strings. Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid
        // alias.
        db.execSQL("CREATE TABLE " + constraint + "\"GiftEntities\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: gid
                "\"MID\" INTEGER NOT NULL ," + // 1: mid
                "\"NAME\" TEXT," + // 2: name
                "\"SRC\" TEXT," + // 3: src
                "\"WEIGHTS\" INTEGER NOT NULL ," + // 4: weights
                "\"PRIORITY\" INTEGER NOT NULL ," + // 5: priority
                "\"APNG\" TEXT," + // 6: apng
                "\"APNG_HTTPS\" TEXT," + // 7: apng_https
                "\"TBL\" TEXT," + // 8: tbl
                "\"TBL_HTTPS\" TEXT," + // 9: tbl_https
                "\"PRE\" TEXT," + // 10: pre
                "\"PRE_HTTPS\" TEXT," + // 11: pre_https
                "\"WEAR\" TEXT," + // 12: wear
                "\"WEAR_HTTPS\" TEXT," + // 13: wear_https
                "\"SL\" TEXT," + // 14: sl
                "\"SL_HTTPS\" TEXT," + // 15: sl_https
                "\"MP4\" TEXT," + // 16: mp4
                "\"MP4_HTTPS\" TEXT," + // 17: mp4_https
                "\"ZIP_V2\" TEXT," + // 18: zip_v2
                "\"ZIP_V2_HASH\" TEXT," + // 19: zip_v2_hash
                "\"AUDIO\" TEXT," + // 20: audio
                "\"AUDIO_HTTPS\" TEXT," + // 21: audio_https
                "\"OSS\" TEXT," + // 22: oss
                "\"GOU_LIANG\" INTEGER NOT NULL ," + // 23: gou_liang
                "\"PRICE_TYPE\" INTEGER NOT NULL ," + // 24: price_type
                "\"GL_TEXT\" TEXT," + // 25: gl_text
                "\"GL_TEXT_2\" TEXT," + // 26: gl_text_2
                "\"PLAY_TIME\" REAL NOT NULL ," + // 27: play_time
                "\"TYPE\" INTEGER NOT NULL ," + // 28: type
                "\"GIFT_TYPE\" INTEGER NOT NULL ," + // 29: giftType
                "\"FORMAT\" INTEGER NOT NULL ," + // 30: format
                "\"UPDATE_TIME\" TEXT," + // 31: update_time
                "\"VERSION\" TEXT," + // 32: version
                "\"OLD_VERSION\" TEXT," + // 33: old_version
                "\"OLD_ZIP_V2_HASH\" TEXT," + // 34: old_zip_v2_hash
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 35: fileSize
                "\"GIFT_STATUS\" INTEGER NOT NULL ," + // 36: gift_status
                "\"STATUS\" INTEGER NOT NULL ," + // 37: status
                "\"db_scope\" TEXT," + // 38: dbScope
                "\"db_actions\" TEXT," + // 39: dbActions
                "\"PG_USE_TYPE\" TEXT," + // 40: pg_use_type
                "\"PG_USE_TIME\" TEXT," + // 41: pg_use_time
                "\"PG_USE_LARGE\" TEXT," + // 42: pg_use_large
                "\"PG_USE_VIEW\" TEXT," + // 43: pg_use_view
                "\"PG_USE_NUM\" INTEGER NOT NULL ," + // 44: pg_use_num
                "\"PG_USE_NUM_TXT\" TEXT," + // 45: pg_use_num_txt
                "\"PG_USER_LINK_ID\" TEXT," + // 46: pg_user_link_id
                "\"DESC\" TEXT," + // 47: desc
                "\"db_ext\" TEXT," + // 48: dbExtList
                "\"SUPER_IMG\" TEXT," + // 49: super_img
                "\"SUPER_IMG_HTTPS\" TEXT);"); // 50: super_img_https
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true,
        // that case is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GiftEntities\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, GiftEntity entity) {
        // Clearing resets every parameter to NULL, which is needed because null strings below are
        // skipped rather than bound. Without it, a reused statement keeps the previous entity's
        // value in that slot. For example, if entity A with name "x" is bound and then entity B
        // with a null name, B would be written with name "x".
        stmt.clearBindings();
 
        // The key is always bound, so the row's _id is whatever gid the entity holds, and this
        // value becomes the rowid directly. A plain INSERT of a gid that is already stored
        // conflicts with the primary key.
        stmt.bindLong(1, entity.getGid());
        stmt.bindLong(2, entity.getMid());
 
        // Each String binds only when it is non-null. A null leaves the parameter NULL from
        // clearBindings, and readEntity turns that NULL back into null through isNull.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String src = entity.getSrc();
        if (src != null) {
            stmt.bindString(4, src);
        }
        // int getters widen to long for bindLong, and readEntity reads them back with getInt, so
        // every int value round-trips unchanged.
        stmt.bindLong(5, entity.getWeights());
        stmt.bindLong(6, entity.getPriority());
 
        String apng = entity.getApng();
        if (apng != null) {
            stmt.bindString(7, apng);
        }
 
        String apng_https = entity.getApng_https();
        if (apng_https != null) {
            stmt.bindString(8, apng_https);
        }
 
        String tbl = entity.getTbl();
        if (tbl != null) {
            stmt.bindString(9, tbl);
        }
 
        String tbl_https = entity.getTbl_https();
        if (tbl_https != null) {
            stmt.bindString(10, tbl_https);
        }
 
        String pre = entity.getPre();
        if (pre != null) {
            stmt.bindString(11, pre);
        }
 
        String pre_https = entity.getPre_https();
        if (pre_https != null) {
            stmt.bindString(12, pre_https);
        }
 
        String wear = entity.getWear();
        if (wear != null) {
            stmt.bindString(13, wear);
        }
 
        String wear_https = entity.getWear_https();
        if (wear_https != null) {
            stmt.bindString(14, wear_https);
        }
 
        String sl = entity.getSl();
        if (sl != null) {
            stmt.bindString(15, sl);
        }
 
        String sl_https = entity.getSl_https();
        if (sl_https != null) {
            stmt.bindString(16, sl_https);
        }
 
        String mp4 = entity.getMp4();
        if (mp4 != null) {
            stmt.bindString(17, mp4);
        }
 
        String mp4_https = entity.getMp4_https();
        if (mp4_https != null) {
            stmt.bindString(18, mp4_https);
        }
 
        String zip_v2 = entity.getZip_v2();
        if (zip_v2 != null) {
            stmt.bindString(19, zip_v2);
        }
 
        String zip_v2_hash = entity.getZip_v2_hash();
        if (zip_v2_hash != null) {
            stmt.bindString(20, zip_v2_hash);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(21, audio);
        }
 
        String audio_https = entity.getAudio_https();
        if (audio_https != null) {
            stmt.bindString(22, audio_https);
        }
 
        String oss = entity.getOss();
        if (oss != null) {
            stmt.bindString(23, oss);
        }
        // The two long fields at ordinals 23 and 24 go to parameters 24 and 25. Both columns are
        // NOT NULL INTEGER, so they are always bound.
        stmt.bindLong(24, entity.getGou_liang());
        stmt.bindLong(25, entity.getPrice_type());
 
        String gl_text = entity.getGl_text();
        if (gl_text != null) {
            stmt.bindString(26, gl_text);
        }
 
        String gl_text_2 = entity.getGl_text_2();
        if (gl_text_2 != null) {
            stmt.bindString(27, gl_text_2);
        }
        // The float widens to double before it is stored. For example, 0.1f is stored as
        // 0.10000000149011612, and getFloat in readEntity narrows it back to exactly 0.1f.
        stmt.bindDouble(28, entity.getPlay_time());
        stmt.bindLong(29, entity.getType());
        stmt.bindLong(30, entity.getGiftType());
        stmt.bindLong(31, entity.getFormat());
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(32, update_time);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(33, version);
        }
 
        String old_version = entity.getOld_version();
        if (old_version != null) {
            stmt.bindString(34, old_version);
        }
 
        String old_zip_v2_hash = entity.getOld_zip_v2_hash();
        if (old_zip_v2_hash != null) {
            stmt.bindString(35, old_zip_v2_hash);
        }
        // Parameters 36 to 38 are primitive fields (one long, two ints) in NOT NULL columns, so
        // they are bound with no null check.
        stmt.bindLong(36, entity.getFileSize());
        stmt.bindLong(37, entity.getGift_status());
        stmt.bindLong(38, entity.getStatus());
 
        String dbScope = entity.getDbScope();
        if (dbScope != null) {
            stmt.bindString(39, dbScope);
        }
 
        String dbActions = entity.getDbActions();
        if (dbActions != null) {
            stmt.bindString(40, dbActions);
        }
 
        String pg_use_type = entity.getPg_use_type();
        if (pg_use_type != null) {
            stmt.bindString(41, pg_use_type);
        }
 
        String pg_use_time = entity.getPg_use_time();
        if (pg_use_time != null) {
            stmt.bindString(42, pg_use_time);
        }
 
        String pg_use_large = entity.getPg_use_large();
        if (pg_use_large != null) {
            stmt.bindString(43, pg_use_large);
        }
 
        String pg_use_view = entity.getPg_use_view();
        if (pg_use_view != null) {
            stmt.bindString(44, pg_use_view);
        }
        // pg_use_num is the only primitive field in this run of PG_ columns, so it alone is bound
        // unconditionally. Its neighbours are nullable strings.
        stmt.bindLong(45, entity.getPg_use_num());
 
        String pg_use_num_txt = entity.getPg_use_num_txt();
        if (pg_use_num_txt != null) {
            stmt.bindString(46, pg_use_num_txt);
        }
 
        String pg_user_link_id = entity.getPg_user_link_id();
        if (pg_user_link_id != null) {
            stmt.bindString(47, pg_user_link_id);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(48, desc);
        }
 
        String dbExtList = entity.getDbExtList();
        if (dbExtList != null) {
            stmt.bindString(49, dbExtList);
        }
 
        String super_img = entity.getSuper_img();
        if (super_img != null) {
            stmt.bindString(50, super_img);
        }
 
        String super_img_https = entity.getSuper_img_https();
        if (super_img_https != null) {
            // Index 51 is the last parameter and matches the 51 columns of createTable. The base
            // class's INSERT and UPDATE statements must list the columns in this same order for
            // the indices to line up.
            stmt.bindString(51, super_img_https);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, GiftEntity entity) {
        // Performs the same binding as the DatabaseStatement overload, but on Android's own
        // SQLiteStatement. The two must stay in step: an index changed in only one of them writes
        // to different columns depending on which overload is called.
        stmt.clearBindings();
 
        // Parameters 1 and 2 are the long gid and mid, both NOT NULL columns, so they are bound
        // with no null check.
        stmt.bindLong(1, entity.getGid());
        stmt.bindLong(2, entity.getMid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String src = entity.getSrc();
        if (src != null) {
            stmt.bindString(4, src);
        }
        stmt.bindLong(5, entity.getWeights());
        stmt.bindLong(6, entity.getPriority());
 
        String apng = entity.getApng();
        if (apng != null) {
            stmt.bindString(7, apng);
        }
 
        String apng_https = entity.getApng_https();
        if (apng_https != null) {
            stmt.bindString(8, apng_https);
        }
 
        String tbl = entity.getTbl();
        if (tbl != null) {
            stmt.bindString(9, tbl);
        }
 
        String tbl_https = entity.getTbl_https();
        if (tbl_https != null) {
            stmt.bindString(10, tbl_https);
        }
 
        String pre = entity.getPre();
        if (pre != null) {
            stmt.bindString(11, pre);
        }
 
        String pre_https = entity.getPre_https();
        if (pre_https != null) {
            stmt.bindString(12, pre_https);
        }
 
        String wear = entity.getWear();
        if (wear != null) {
            stmt.bindString(13, wear);
        }
 
        String wear_https = entity.getWear_https();
        if (wear_https != null) {
            stmt.bindString(14, wear_https);
        }
 
        String sl = entity.getSl();
        if (sl != null) {
            stmt.bindString(15, sl);
        }
 
        String sl_https = entity.getSl_https();
        if (sl_https != null) {
            stmt.bindString(16, sl_https);
        }
 
        String mp4 = entity.getMp4();
        if (mp4 != null) {
            stmt.bindString(17, mp4);
        }
 
        String mp4_https = entity.getMp4_https();
        if (mp4_https != null) {
            stmt.bindString(18, mp4_https);
        }
 
        String zip_v2 = entity.getZip_v2();
        if (zip_v2 != null) {
            stmt.bindString(19, zip_v2);
        }
 
        String zip_v2_hash = entity.getZip_v2_hash();
        if (zip_v2_hash != null) {
            stmt.bindString(20, zip_v2_hash);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(21, audio);
        }
 
        String audio_https = entity.getAudio_https();
        if (audio_https != null) {
            stmt.bindString(22, audio_https);
        }
 
        String oss = entity.getOss();
        if (oss != null) {
            stmt.bindString(23, oss);
        }
        stmt.bindLong(24, entity.getGou_liang());
        stmt.bindLong(25, entity.getPrice_type());
 
        String gl_text = entity.getGl_text();
        if (gl_text != null) {
            stmt.bindString(26, gl_text);
        }
 
        String gl_text_2 = entity.getGl_text_2();
        if (gl_text_2 != null) {
            stmt.bindString(27, gl_text_2);
        }
        // The float is widened to double here exactly as in the other overload, so both paths
        // store the same REAL value.
        stmt.bindDouble(28, entity.getPlay_time());
        stmt.bindLong(29, entity.getType());
        stmt.bindLong(30, entity.getGiftType());
        stmt.bindLong(31, entity.getFormat());
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(32, update_time);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(33, version);
        }
 
        String old_version = entity.getOld_version();
        if (old_version != null) {
            stmt.bindString(34, old_version);
        }
 
        String old_zip_v2_hash = entity.getOld_zip_v2_hash();
        if (old_zip_v2_hash != null) {
            stmt.bindString(35, old_zip_v2_hash);
        }
        stmt.bindLong(36, entity.getFileSize());
        stmt.bindLong(37, entity.getGift_status());
        stmt.bindLong(38, entity.getStatus());
 
        String dbScope = entity.getDbScope();
        if (dbScope != null) {
            stmt.bindString(39, dbScope);
        }
 
        String dbActions = entity.getDbActions();
        if (dbActions != null) {
            stmt.bindString(40, dbActions);
        }
 
        String pg_use_type = entity.getPg_use_type();
        if (pg_use_type != null) {
            stmt.bindString(41, pg_use_type);
        }
 
        String pg_use_time = entity.getPg_use_time();
        if (pg_use_time != null) {
            stmt.bindString(42, pg_use_time);
        }
 
        String pg_use_large = entity.getPg_use_large();
        if (pg_use_large != null) {
            stmt.bindString(43, pg_use_large);
        }
 
        String pg_use_view = entity.getPg_use_view();
        if (pg_use_view != null) {
            stmt.bindString(44, pg_use_view);
        }
        stmt.bindLong(45, entity.getPg_use_num());
 
        String pg_use_num_txt = entity.getPg_use_num_txt();
        if (pg_use_num_txt != null) {
            stmt.bindString(46, pg_use_num_txt);
        }
 
        String pg_user_link_id = entity.getPg_user_link_id();
        if (pg_user_link_id != null) {
            stmt.bindString(47, pg_user_link_id);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(48, desc);
        }
 
        String dbExtList = entity.getDbExtList();
        if (dbExtList != null) {
            stmt.bindString(49, dbExtList);
        }
 
        String super_img = entity.getSuper_img();
        if (super_img != null) {
            stmt.bindString(50, super_img);
        }
 
        String super_img_https = entity.getSuper_img_https();
        if (super_img_https != null) {
            stmt.bindString(51, super_img_https);
        }
    }

    /**
     * Reads only the key, from the first column of this entity's slice of the row. offset is where
     * that slice starts, and it is non-zero when the cursor has other columns before this
     * entity's.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is NOT NULL, so it is read with no isNull check and the returned Long is never null.
        return cursor.getLong(offset + 0);
    }    

    /** The key column is never null, so key presence cannot be checked. */
    @Override
    public boolean hasKey(GiftEntity entity) {
        // getKey returns a non-null value for every non-null entity, even one never saved, because
        // gid is a primitive long. The key alone therefore cannot show whether an entity has been
        // stored.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    public GiftEntity readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-fields constructor, passing column offset + n as
        // argument n, so the argument order must follow column order exactly. TEXT columns go
        // through isNull so that SQL NULL becomes Java null. Primitive columns are read directly
        // because createTable makes them NOT NULL.
        GiftEntity entity = new GiftEntity(
            cursor.getLong(offset + 0), // gid
            cursor.getLong(offset + 1), // mid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // src
            cursor.getInt(offset + 4), // weights
            cursor.getInt(offset + 5), // priority
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // apng
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // apng_https
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tbl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tbl_https
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pre
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // pre_https
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // wear
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // wear_https
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sl
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sl_https
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // mp4
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // mp4_https
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // zip_v2
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // zip_v2_hash
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // audio
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // audio_https
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // oss
            cursor.getLong(offset + 23), // gou_liang
            cursor.getLong(offset + 24), // price_type
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // gl_text
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // gl_text_2
            cursor.getFloat(offset + 27), // play_time
            cursor.getInt(offset + 28), // type
            cursor.getInt(offset + 29), // giftType
            cursor.getInt(offset + 30), // format
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // update_time
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // version
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // old_version
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // old_zip_v2_hash
            cursor.getLong(offset + 35), // fileSize
            cursor.getInt(offset + 36), // gift_status
            cursor.getInt(offset + 37), // status
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // dbScope
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // dbActions
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // pg_use_type
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // pg_use_time
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // pg_use_large
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // pg_use_view
            cursor.getInt(offset + 44), // pg_use_num
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // pg_use_num_txt
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // pg_user_link_id
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // desc
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // dbExtList
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // super_img
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50) // super_img_https
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GiftEntity entity, int offset) {
        // Overwrites an existing instance in place, in the same column order as the constructor.
        // Every field is set, even when its column is NULL, so a stale string on the instance is
        // replaced by null rather than kept.
        entity.setGid(cursor.getLong(offset + 0));
        entity.setMid(cursor.getLong(offset + 1));
        // As with every TEXT column below, the isNull check comes first so that a NULL name
        // becomes null rather than whatever getString would return for it.
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSrc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWeights(cursor.getInt(offset + 4));
        entity.setPriority(cursor.getInt(offset + 5));
        entity.setApng(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setApng_https(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTbl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTbl_https(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPre(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPre_https(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWear(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWear_https(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSl_https(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMp4(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMp4_https(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setZip_v2(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setZip_v2_hash(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAudio(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAudio_https(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOss(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setGou_liang(cursor.getLong(offset + 23));
        entity.setPrice_type(cursor.getLong(offset + 24));
        entity.setGl_text(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setGl_text_2(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // The REAL column is narrowed back to float. Values written by bindValues came from a
        // float, so narrowing returns them unchanged.
        entity.setPlay_time(cursor.getFloat(offset + 27));
        entity.setType(cursor.getInt(offset + 28));
        entity.setGiftType(cursor.getInt(offset + 29));
        entity.setFormat(cursor.getInt(offset + 30));
        entity.setUpdate_time(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setVersion(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setOld_version(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setOld_zip_v2_hash(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setFileSize(cursor.getLong(offset + 35));
        entity.setGift_status(cursor.getInt(offset + 36));
        entity.setStatus(cursor.getInt(offset + 37));
        entity.setDbScope(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setDbActions(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setPg_use_type(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setPg_use_time(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setPg_use_large(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setPg_use_view(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setPg_use_num(cursor.getInt(offset + 44));
        entity.setPg_use_num_txt(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setPg_user_link_id(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setDesc(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setDbExtList(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setSuper_img(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        // offset + 50 is the last column. A cursor that is missing any of the 51 columns fails
        // here or earlier rather than returning a partial entity.
        entity.setSuper_img_https(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(GiftEntity entity, long rowId) {
        // The base class passes the rowid of the new row. Since _id is the rowid alias and gid was
        // bound as _id, this equals the gid that was bound, and it keeps the entity and the row in
        // agreement.
        entity.setGid(rowId);
        // Returned boxed so the base class can use it as the key for the inserted entity.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GiftEntity entity) {
        // A null entity yields null instead of throwing. Any non-null entity yields its gid,
        // including 0 for one whose gid was never assigned, since a long field has no unset state.
        if(entity != null) {
            return entity.getGid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells the base class it may write into entity instances, which
        // updateKeyAfterInsert and the in-place readEntity rely on.
        return true;
    }
    
}
