/*
 * Stores and looks up game-name records in the local greenDAO database through static helpers.
 * Writes go through the DaoManager session's DAOs with insertOrReplace or deleteInTx. The
 * type-based lookups build queries through DaoProvider.getRankDao().queryBuilder2. Each method
 * catches exceptions itself, or in getGameNameHash through its callee, and reports failure as
 * false or null, so a caller cannot tell a missing row from a failed query. getGameNameHash builds
 * on loadGameNamesByRowId, and deleteByGameType runs the same query as hasGameType before deleting
 * what it finds.
 */
package app.data.gamename;

import com.green.dao.DBGameNameBeanDao;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.regroup.bean.dbbean.DBGameNameBean;
import com.evmebex.android.regroup.bean.dbbean.DBGameNamesBean;

import app.db.DaoManager;
import app.db.DaoProvider;

import java.util.List;

/**
 * 游戏类型、游戏名
 */

public class GameNameDbHelper {

    /**
     * Rejects a null bean or one with an empty game_name_hash before touching the database.
     * Otherwise insertOrReplace overwrites any row with the same primary key, so saving the same
     * bean twice leaves one row.
     */
    public static boolean saveGameNames(DBGameNamesBean chatUserInfoBean) {
        if (chatUserInfoBean == null || StringUtils.isEmpty(chatUserInfoBean.getGame_name_hash())) {
            return false;
        }

        try {
            DaoManager
                    .getInstance()
                    .getSession()
                    .getDBGameNamesBeanDao()
                    .insertOrReplace(chatUserInfoBean);
        } catch (Exception e) {
            // Any failure from the session or the DAO is logged and turned into false instead of
            // propagating.
            LogUtils.e(GameNameDbHelper.class.getSimpleName(), e.toString());
            e.printStackTrace();
            return false;
        }


        return true;
    }

    /**
     * Returns null both when no row has this row id and when the lookup throws.
     */
    public static DBGameNamesBean loadGameNamesByRowId(long id) {
        try {
            return DaoManager
                    .getInstance()
                    .getSession()
                    .getDBGameNamesBeanDao()
                    .loadByRowId(id);
        } catch (Exception e) {
            LogUtils.e(GameNameDbHelper.class.getSimpleName(), e.getMessage());
        }
        return null;
    }

    public static String getGameNameHash(long game_type_id) {

        // The game type id is passed straight in as the row id, so the hash comes from whichever
        // DBGameNamesBean row has that row id, or null if there is none.
        DBGameNamesBean gameNames =loadGameNamesByRowId(game_type_id);

        if (gameNames != null) {
            return gameNames.getGame_name_hash();
        }
        return null;
    }

    public static boolean hasGameType(long gameType){
        try {
            List<DBGameNameBean> list = DaoProvider.getRankDao()
                    .queryBuilder2(DBGameNameBean.class)
                    .where(DBGameNameBeanDao.Properties.Game_type.eq(gameType)).list();

            // True only for a non-empty result; a query failure also yields false.
            return list != null && !list.isEmpty();
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public static boolean saveGameName(DBGameNameBean gameName) {
        if (gameName == null || StringUtils.isEmpty(gameName.getGame_id())) {
            return false;
        }

        try {
            DaoManager
                    .getInstance()
                    .getSession()
                    .getDBGameNameBeanDao()
                    .insertOrReplace(gameName);
        } catch (Exception e) {
            LogUtils.e(GameNameDbHelper.class.getSimpleName(), e.toString());
            e.printStackTrace();
            return false;
        }


        return true;
    }

    public static boolean deleteByGameType(long game_type){
        try {
            List<DBGameNameBean> list = DaoProvider.getRankDao()
                    .queryBuilder2(DBGameNameBean.class)
                    .where(DBGameNameBeanDao.Properties.Game_type.eq(game_type)).list();
            
            // deleteInTx removes all matches in one transaction. An empty match list still ends in
            // true, so true means no error occurred, not that rows were deleted.
            if (list != null) {
                DaoManager.getInstance().getSession().getDBGameNameBeanDao().deleteInTx(list);
            }
        } catch (Exception e) {
            LogUtils.e(GameNameDbHelper.class.getSimpleName(), e.toString());
            e.printStackTrace();
            return false;
        }


        return true;
    }

    /**
     * The two conditions in where are combined with AND, so a row must match both the type and the
     * id. With several matches the first in query order is returned; no match or an exception
     * gives null.
     */
    public static DBGameNameBean findGameName(long game_id, long game_type) {
        DBGameNameBean gameName = null;

        try {

            List<DBGameNameBean> list = DaoProvider.getRankDao()
                    .queryBuilder2(DBGameNameBean.class)
                    .where(DBGameNameBeanDao.Properties.Game_type.eq(game_type),
                            DBGameNameBeanDao.Properties.Game_id.eq(game_id))
                    .build().list();

            if (list.isEmpty()) {
                return gameName;
            }

            gameName = list.get(0);

        } catch (Exception e) {
            LogUtils.e(GameNameDbHelper.class.getSimpleName(), e.toString());
            e.printStackTrace();
        }


        return gameName;
    }
}
