/*
 * Opens the app's greenDAO SQLite database under a default file name and schema version 518. On
 * first open it creates every table through AppDaoMaster; for an existing file, onUpgrade migrates
 * the schema. The migration is chosen only from the stored old version: a fall-through switch
 * replays each later step for older files, while a few specific versions take short paths that add
 * columns and return early. Columns are added through addColumn, which first asks columnExists by
 * reading the column names of a zero-row SELECT, so a step that repeats an earlier one does
 * nothing instead of failing. Tables are created, dropped or rebuilt through the generated DAOs'
 * static createTable and dropTable methods.
 */
package com.evmebex.android.greendao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.green.dao.ApplyGameEntityDao;
import com.green.dao.BannerEntityDao;
import com.green.dao.BindRecordDao;
import com.green.dao.CourseHeaderInfoDao;
import com.green.dao.CurrentVideoPositionBeanDao;
import com.green.dao.DBGroupBeanDao;
import com.green.dao.DBGroupInfoBeanDao;
import com.green.dao.DBGroupMemberBeanDao;
import com.green.dao.DBGroupMembersRelBeanDao;
import com.green.dao.DBGroupNoticeBeanDao;
import com.green.dao.DbCollectBeanDao;
import com.green.dao.EgretGameEntityDao;
import com.green.dao.GamDateTypeDao;
import com.green.dao.GameChatroomEntityDao;
import com.green.dao.GameYardEntityDao;
import com.green.dao.GamesInfoGodAcceptEntityDao;
import com.green.dao.GiftEntityDao;
import com.green.dao.GodAcceptEntityDao;
import com.green.dao.GodByIdAllEntityDao;
import com.green.dao.GroupNameEntityDao;
import com.green.dao.JsonStrDao;
import com.green.dao.MasterInfoEntityDao;
import com.green.dao.MasterStoryItemEntityDao;
import com.green.dao.MenuEntityDao;
import com.green.dao.MixedFlowEntityDao;
import com.green.dao.MusicEntityDao;
import com.green.dao.MyFocusonYardBeanDao;
import com.green.dao.NobilityPrivilegeBeanDao;
import com.green.dao.NobilityTitleBeanDao;
import com.green.dao.OkAmiInfoEntityDao;
import com.green.dao.OrderCenterEntityDao;
import com.green.dao.PlayBannerEntityDao;
import com.green.dao.PlayGodsEntityDao;
import com.green.dao.PlayImOrderInfoEntityDao;
import com.green.dao.PlayPriceEntityDao;
import com.green.dao.QuickMsgEntityDao;
import com.green.dao.RankGamesEntityDao;
import com.green.dao.ReBillingDetaiEntityDao;
import com.green.dao.RecUserEntityDao;
import com.green.dao.RoleDetailEntityDao;
import com.green.dao.RoleInfoModelDao;
import com.green.dao.UserInfoBeanDao;
import com.green.dao.V2GameInfoEntityDao;
import com.green.dao.VipResourceDao;
import com.green.dao.YardFeedRecBeanDao;
import com.evmebex.android.lib.utils.LogUtils;

import app.dao.AppDaoMaster;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * Android's open-helper machinery calls onCreate for a new file and onUpgrade when the stored
 * version is lower than the version passed to the constructor.
 */
public class LygOpenHelper extends DatabaseOpenHelper {

    /**
     * The default file name is passed down the constructor chain to the two-argument form.
     */
    public LygOpenHelper(Context context) {
        this(context, "table_evmebex.db");
    }

    /**
     * Schema version 518: an installed file with a lower stored version triggers onUpgrade, with
     * that stored value as oldVersion.
     */
    public LygOpenHelper(Context context, String name) {
        this(context, name, 518);
    }

    /**
     * A null cursor factory makes SQLite use its default cursors.
     */
    public LygOpenHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public LygOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        // Logs the file name and version each time a helper is constructed.
        LogUtils.i("LygOpenHelper", "==MyOpenHelper==name==" + name + "==version==" + version);
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);
        LogUtils.i("LygOpenHelper", "==onCreate==");
        // Passing true makes each generated CREATE TABLE conditional (IF NOT EXISTS), so tables
        // that are already present are left as they are.
        AppDaoMaster.createAllTables(db, true);
    }

    /**
     * newVersion is only logged. Every decision below depends on oldVersion alone, so the same
     * steps run whatever version the app now asks for.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        LogUtils.i("LygOpenHelper", "onUpgrade==oldVersion==" + oldVersion + "==newVersion==" + newVersion);
        // Versions 194 and 195 go to the else branch, and 201 skips the whole block. All three
        // then reach the shared tail, which drops the group tables and adds the VipResource and
        // GiftEntities columns.
        if (oldVersion != 194 && oldVersion != 195) {
            if (oldVersion != 201) {
                // Version 500, and after it 510, 512, 514 and 515, take short paths that add only
                // their missing columns and return, so they never reach the group-table drops at
                // the end.
                if (oldVersion == 500) {
                    addColumn(db, "VipResource", "newbar2", "TEXT");
                    addColumn(db, "GiftEntities", "super_img", "TEXT");
                    addColumn(db, "GiftEntities", "super_img_https", "TEXT");
                    return;
                }
                if (oldVersion == 510 || oldVersion == 512 || oldVersion == 514 || oldVersion == 515) {
                    addColumn(db, "GiftEntities", "super_img", "TEXT");
                    addColumn(db, "GiftEntities", "super_img_https", "TEXT");
                    return;
                }
                // Cases fall through so older databases receive every later migration step.
                switch (oldVersion) {
                    // Example: oldVersion 90 enters at case 89 and runs every block from there
                    // through case 161. It then breaks, gets the three columns after the switch
                    // and runs the shared tail. oldVersion 80 runs every block in this switch from
                    // the top.
                    case 80:
                        addColumn(db, "game_area_flow_table", "MARK_TEXT", "TEXT");
                        addColumn(db, "game_area_flow_table", "MARK_COLOR", "TEXT");
                        addColumn(db, "game_area_flow_table", "VIEW_COUNT", "TEXT");
                        addColumn(db, "game_area_flow_table", "CONTENT_VIDEO", "TEXT");
                        addColumn(db, "game_area_flow_table", "IMAGE_TYPE", "TEXT");
                    case 81:
                    case 82:
                    case 83:
                        DBGroupNoticeBeanDao.createTable(db, true);
                        ReBillingDetaiEntityDao.createTable(db, true);
                        MasterStoryItemEntityDao.createTable(db, true);
                        PlayImOrderInfoEntityDao.createTable(db, true);
                        OrderCenterEntityDao.createTable(db, true);
                        PlayPriceEntityDao.createTable(db, true);
                    case 84:
                    case 85:
                        RoleDetailEntityDao.createTable(db, true);
                        QuickMsgEntityDao.createTable(db, true);
                        GodByIdAllEntityDao.createTable(db, true);
                        OkAmiInfoEntityDao.createTable(db, true);
                        addColumn(db, "V2GameInfo_table", "isNative", "INTEGER");
                        addColumn(db, "play_price_entity", "god_accept_level", "TEXT");
                    case 86:
                    case 87:
                        PlayGodsEntityDao.createTable(db, true);
                        PlayBannerEntityDao.createTable(db, true);
                        MasterInfoEntityDao.createTable(db, true);
                        GodAcceptEntityDao.createTable(db, true);
                        GamesInfoGodAcceptEntityDao.createTable(db, true);
                        RankGamesEntityDao.createTable(db, true);
                        addColumn(db, "master_info_table", "last_update", "INTEGER");
                        addColumn(db, "master_info_table", "highest_level_desc", "TEXT");
                        ApplyGameEntityDao.createTable(db, true);
                        addColumn(db, "play_im_order_entity", "order_name", "TEXT");
                        CurrentVideoPositionBeanDao.createTable(db, true);
                        GamDateTypeDao.createTable(db, true);
                        // RoleDetailEntity was created conditionally in the 84/85 block. Dropping
                        // and recreating it here replaces any older table with the current DAO
                        // schema and discards its rows.
                        RoleDetailEntityDao.dropTable(db, true);
                        RoleDetailEntityDao.createTable(db, true);
                    case 88:
                        // Each drop-then-create pair in this switch rebuilds a table to the
                        // current DAO schema and discards its stored rows.
                        RankGamesEntityDao.dropTable(db, true);
                        RankGamesEntityDao.createTable(db, true);
                        GameYardEntityDao.createTable(db, true);
                        CourseHeaderInfoDao.createTable(db, true);
                        BannerEntityDao.dropTable(db, true);
                        MenuEntityDao.dropTable(db, true);
                        RecUserEntityDao.dropTable(db, true);
                        MixedFlowEntityDao.dropTable(db, true);
                        BannerEntityDao.createTable(db, true);
                        MenuEntityDao.createTable(db, true);
                        RecUserEntityDao.createTable(db, true);
                        MixedFlowEntityDao.createTable(db, true);
                    case 89:
                    case 90:
                    case 91:
                    case 92:
                    case 93:
                        // RankGamesEntity is rebuilt again here and in later cases, so a file
                        // entering at 88 rebuilds it several times. The addColumn calls after a
                        // rebuild skip any column the new table already has.
                        RankGamesEntityDao.dropTable(db, true);
                        RankGamesEntityDao.createTable(db, true);
                        addColumn(db, "rank_games_entity", "level_select_start", "TEXT");
                        addColumn(db, "rank_games_entity", "level_select_end", "TEXT");
                        addColumn(db, "rank_games_entity", "pay_confirm_text", "TEXT");
                        addColumn(db, "rank_games_entity", "region_select_text", "TEXT");
                        addColumn(db, "rank_games_entity", "play_hightest", "TEXT");
                        addColumn(db, "rank_games_entity", "play_platform", "TEXT");
                        addColumn(db, "rank_games_entity", "play_region", "TEXT");
                        addColumn(db, "rank_games_entity", "selectable", "TEXT");
                        addColumn(db, "rank_games_entity", "play_unit", "TEXT");
                        addColumn(db, "FriendsEntity", "user_v_icon", "TEXT");
                        DbCollectBeanDao.createTable(db, true);
                        YardFeedRecBeanDao.createTable(db, true);
                        // The quoted name with IF EXISTS makes this drop do nothing when the table
                        // is absent, before MyFocusonYardBeanDao creates it again.
                        db.execSQL("DROP TABLE  IF EXISTS \"myfocusonyard_table\"");
                        MyFocusonYardBeanDao.createTable(db, true);
                        YardFeedRecBeanDao.createTable(db, true);
                        addColumn(db, "game_area_flow_table", "USER_V_ICON", "TEXT");
                    case 94:
                    case 95:
                    case 96:
                    case 97:
                    case 98:
                    case 99:
                    case 100:
                        addColumn(db, "rebillingdetaientity_table", "TYPE", "TEXT");
                        RankGamesEntityDao.dropTable(db, true);
                        RankGamesEntityDao.createTable(db, true);
                        addColumn(db, "rank_games_entity", "game_class", "INTEGER");
                    case 101:
                        addColumn(db, "play_gods_table", "aac", "TEXT");
                        RankGamesEntityDao.dropTable(db, true);
                        RankGamesEntityDao.createTable(db, true);
                    case 102:
                        CourseHeaderInfoDao.dropTable(db, true);
                        BannerEntityDao.dropTable(db, true);
                        MenuEntityDao.dropTable(db, true);
                        RecUserEntityDao.dropTable(db, true);
                        MixedFlowEntityDao.dropTable(db, true);
                        GameChatroomEntityDao.createTable(db, true);
                        CourseHeaderInfoDao.createTable(db, true);
                        BannerEntityDao.createTable(db, true);
                        MenuEntityDao.createTable(db, true);
                        RecUserEntityDao.createTable(db, true);
                        MixedFlowEntityDao.createTable(db, true);
                        GroupNameEntityDao.createTable(db, true);

                        addColumn(db, "group_game_name", "area_game_type", "TEXT");
                        addColumn(db, "group_game_name", "game_icon", "TEXT");
                    case 103:
                    case 104:
                        addColumn(db, "SystemMessage_table", "errorCode", "INTEGER");
                        addColumn(db, "SystemMessage_table", "errorMsg", "TEXT");
                    case 105:
                        BindRecordDao.dropTable(db, true);
                        V2GameInfoEntityDao.dropTable(db, true);
                        RoleInfoModelDao.createTable(db, true);
                        addColumn(db, "re_myfocusonyard_table", "p_game_id", "TEXT");
                    case 106:
                    case 107:
                        UserInfoBeanDao.createTable(db, true);
                    case 108:
                    case 109:
                    case 110:
                        addColumn(db, "userinfo_table", "vip_plate", "TEXT");
                        addColumn(db, "userinfo_table", "vip_mic", "TEXT");
                        addColumn(db, "userinfo_table", "bubble", "TEXT");
                        addColumn(db, "userinfo_table", "vip_bg", "TEXT");
                        addColumn(db, "userinfo_table", "vip_seatframe", "TEXT");
                        addColumn(db, "userinfo_table", "jctx", "TEXT");
                    case 111:
                    case 112:
                    case 113:
                        // A file that started at 101 falls through to here but skips the template
                        // column. Every other entry point that reaches this case adds it.
                        if (oldVersion != 101) {
                            addColumn(db, "game_area_chatroom", "template", "INTEGER");
                        }
                    case 114:
                    case 115:
                    case 116:
                    case 117:
                        GiftEntityDao.createTable(db, true);
                    case 118:
                        addColumn(db, "GiftEntities", "db_ext", "TEXT");
                        MusicEntityDao.createTable(db, true);
                    case 119:
                        // For a file entering at 118, MusicEntity is created in the case above and
                        // then dropped and recreated here, ending with the same empty table.
                        MusicEntityDao.dropTable(db, true);
                        MusicEntityDao.createTable(db, true);
                    case 120:
                    case 121:
                        addColumn(db, "userinfo_table", "nobility", "TEXT");
                        addColumn(db, "userinfo_table", "decorates", "TEXT");
                        VipResourceDao.createTable(db, true);
                        NobilityTitleBeanDao.createTable(db, true);
                        NobilityPrivilegeBeanDao.createTable(db, true);
                    case 122:
                        JsonStrDao.createTable(db, true);
                    case 123:
                    case 124:
                    case 125:
                        addColumn(db, "GiftEntities", "wear", "TEXT");
                        addColumn(db, "GiftEntities", "wear_https", "TEXT");
                    case 126:
                    case 127:
                        addColumn(db, "userinfo_table", "alias", "TEXT");
                        addColumn(db, "FriendsEntity", "alias", "TEXT");
                        addColumn(db, "userinfo_table", "follow_type_s", "TEXT");
                    case 128:
                    case 129:
                        addColumn(db, "GiftEntities", "desc", "TEXT");
                    case 130:
                    case 131:
                    case 132:
                        EgretGameEntityDao.createTable(db, true);
                    case 133:
                    case 134:
                    case 135:
                    case 136:
                    case 137:
                    case 138:
                        // Rebuilding GiftEntities discards its rows and any columns that earlier
                        // cases added by ALTER. After this, only the columns in the DAO's current
                        // schema, plus those added by the cases below, remain.
                        GiftEntityDao.dropTable(db, true);
                        GiftEntityDao.createTable(db, true);
                    case 139:
                    case 140:
                    case 141:
                    case 142:
                    case 143:
                    case 144:
                    case 145:
                    case 146:
                    case 147:
                    case 148:
                    case 149:
                        addColumn(db, "SystemMessage_table", "sender_id", "TEXT");
                    case 150:
                    case 151:
                    case 152:
                    case 153:
                    case 154:
                    case 155:
                    case 156:
                    case 157:
                        addColumn(db, "GiftEntities", "price_type", "INTEGER");
                        addColumn(db, "GiftEntities", "gl_text_2", "TEXT");
                    case 158:
                    case 159:
                    case 160:
                        addColumn(db, "GiftEntities", "mp4", "TEXT");
                        addColumn(db, "GiftEntities", "mp4_https", "TEXT");
                        addColumn(db, "GiftEntities", "zip_v2", "TEXT");
                        addColumn(db, "GiftEntities", "zip_v2_hash", "TEXT");
                        addColumn(db, "FriendsEntity", "age", "INTEGER");
                    case 161:
                        addColumn(db, "GiftEntities", "old_zip_v2_hash", "TEXT");
                        // This is a break, not a return: every version from 80 to 164 continues to
                        // the three column additions after the switch and then to the shared tail.
                        break;
                    // Versions 162 to 164 skip all switch steps but still get the post-switch
                    // columns and the shared tail.
                    case 162:
                    case 163:
                    case 164:
                        break;
                    default:
                        // Any version outside 80–164 lands here. Versions 401 to 403 add their
                        // three columns and return. Every other unmatched version, such as 300 or
                        // 516, returns with no schema change at all.
                        switch (oldVersion) {
                            case 401:
                            case 402:
                            case 403:
                                addColumn(db, "VipResource", "newbar2", "TEXT");
                                addColumn(db, "GiftEntities", "super_img", "TEXT");
                                addColumn(db, "GiftEntities", "super_img_https", "TEXT");
                                return;
                            default:
                                return;
                        }
                }
                // Reached only after the switch breaks, that is, for old versions 80 to 164.
                addColumn(db, "VipResource", "address", "TEXT");
                addColumn(db, "FriendsEntity", "badge2", "TEXT");
                addColumn(db, "VipResource", "newbar", "TEXT");
            }
        } else {
            // Versions 194 and 195 add only newbar here before running the shared tail.
            addColumn(db, "VipResource", "newbar", "TEXT");
        }
        // Shared tail for 80–164, 194, 195 and 201. The five group tables are dropped and not
        // recreated here, then the VipResource and GiftEntities columns are added if missing.
        DBGroupBeanDao.dropTable(db, true);
        DBGroupInfoBeanDao.dropTable(db, true);
        DBGroupNoticeBeanDao.dropTable(db, true);
        DBGroupMemberBeanDao.dropTable(db, true);
        DBGroupMembersRelBeanDao.dropTable(db, true);
        addColumn(db, "VipResource", "newbar2", "TEXT");
        addColumn(db, "GiftEntities", "super_img", "TEXT");
        addColumn(db, "GiftEntities", "super_img_https", "TEXT");
    }

    /**
     * Returns whether tableName currently has columnName. Any failure, such as a missing table,
     * yields false rather than an exception.
     */
    public final boolean columnExists(Database db, String tableName, String columnName) {
        Cursor cursor = null;
        boolean result = true;
        try {
            // LIMIT 0 returns no rows, but the cursor still carries the table's column names, so
            // the probe reads no data.
            String sql = "SELECT * FROM " + tableName + " LIMIT 0";
            cursor = db.rawQuery(sql, null);
            // getColumnIndex gives -1 for an absent name. A null cursor is also treated as meaning
            // the column is absent.
            if (cursor != null && cursor.getColumnIndex(columnName) != -1) {
            } else {
                result = false;
            }
        } catch (Exception e) {
            // A failed query, for example on a table that does not exist, is logged and reported
            // as a missing column.
            result = false;
            LogUtils.e("LygOpenHelper", "checkColumnExists1..." + e.getMessage());
        } finally {
            // The cursor is closed in finally, so it is released on both the success path and the
            // exception path.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Adds the column only when columnExists reports it absent, which lets a migration step run
     * more than once without an ALTER error.
     */
    public final void addColumn(Database db, String tableName, String columnName, String dataType) {
        try {
            boolean result = columnExists(db, tableName, columnName);
            if (!result) {
                LogUtils.i("LygOpenHelper", "addColumnForTable==" + tableName + "==" + columnName + "==" + dataType);
                // No DEFAULT clause is given, so existing rows get NULL in the new column.
                String sql = "ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " " + dataType;
                // A SQLiteException here, for example when the table does not exist and
                // columnExists returned false for that reason, is caught and ignored, so the
                // migration continues with its next step.
                db.execSQL(sql);
            }
        } catch (SQLiteException e) {
        }
    }

}
