/*
 * Static helpers over the greenDAO recommend table, where every lookup is limited to rows of the
 * current account from UserSession. queryRecommend finds one row by user or group id and type.
 * saveRecommend fills in missing fields, stamps the time, and for types 1 and 3 replaces any
 * earlier row while keeping its status. updateRecommendStatus chains the two, reading a type 1
 * row, changing its status and saving it back. Database errors in update, save and delete are
 * logged and swallowed.
 */
package app.message.db;

import com.green.dao.DBRecommendDao;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.news.bean.DBRecommend;
import com.evmebex.android.regroup.bean.dbbean.DBGameNameBean;

import app.config.UserSession;
import app.db.DaoManager;
import app.db.DaoProvider;
import app.data.gamename.GameNameDbHelper;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/*
 * 推荐数据相关操作
 */
public class RecommendDbHelper {
    /**
     * 查询推荐信息
     */
    public static DBRecommend queryRecommend(String userId, int type) {
        if (StringUtils.isEmpty(userId)) {
            return null;
        }

        //type 为2时按群id查询，1和3按用户id查询
        List<DBRecommend> mRecommendResults = null;
        QueryBuilder mQueryBuilder = DaoProvider.getRecommendDao().queryBuilder2(DBRecommend.class);
        // All three branches also filter on the current account id, so rows saved under another
        // login are never returned.
        if (type == 1) {
            mRecommendResults = mQueryBuilder.where(DBRecommendDao.Properties.User_id.eq(userId),
                    DBRecommendDao.Properties.Type.eq(type),
                    DBRecommendDao.Properties.Account_id.eq(UserSession.getHxUserId())).build().list();

        } else if (type == 2) {
            mRecommendResults = mQueryBuilder.where(DBRecommendDao.Properties.Group_id.eq(userId),
                    DBRecommendDao.Properties.Type.eq(type),
                    DBRecommendDao.Properties.Account_id.eq(UserSession.getHxUserId())).build().list();

        } else if (type == 3) {
            mRecommendResults = mQueryBuilder.where(DBRecommendDao.Properties.User_id.eq(userId),
                    DBRecommendDao.Properties.Type.eq(type),
                    DBRecommendDao.Properties.Account_id.eq(UserSession.getHxUserId())).build().list();
        }


        if (mRecommendResults.isEmpty()) {
            return null;
        }

        // When several rows match, the first one in the list the query returns is taken; the query
        // sets no order.
        return mRecommendResults.get(0);
    }

    /**
     * 更新推荐
     */
    public static void updateRecommend(DBRecommend dbRecommend) {
        if (dbRecommend == null) {
            return;
        }
        try {
            DaoManager.getInstance().getSession().getDBRecommendDao().update(dbRecommend);
        } catch (Exception e) {
            // The failure is only logged, so callers get no sign that the update did not happen.
            LogUtils.e(RecommendDbHelper.class.getSimpleName(), e.getMessage());
        }
    }

    /**
     * 保存推荐
     */
    public static boolean saveRecommend(String userId, int type, DBRecommend dbRecommend) {
        boolean isSuccess = false;
        //判断id是否为空
        if (StringUtils.isEmpty(userId)) {
            // Returns false without touching the database when the id is empty or the record is
            // null.
            return isSuccess;
        }
        if (dbRecommend == null) {
            return isSuccess;
        }
        if (StringUtils.isEmpty(dbRecommend.getAccount_id())) {
            // Filling the account id lets later queryRecommend calls find this row, since they
            // filter on the current account id.
            dbRecommend.setAccount_id(UserSession.getHxUserId());
        }
        //如果是群类型并且游戏名称为空，补全游戏名称
        if (type == 2 && StringUtils.isEmpty(dbRecommend.getGame_name())) {
            // Group records that arrive without a name take it from the local game-name table by
            // game id; if nothing is found, the name stays empty.
            DBGameNameBean recordGame = GameNameDbHelper.findGameName(Long.valueOf(dbRecommend.getGame_id()), 1);
            if (recordGame != null && !StringUtils.isEmpty(recordGame.getGame_name())) {
                dbRecommend.setGame_name(recordGame.getGame_name());
            }
        }
        // The time is reset on every save, including status-only changes made through
        // updateRecommendStatus.
        dbRecommend.setTime(System.currentTimeMillis());
        try {
            if (type == 1) {
                // The user id is concatenated with an empty string so the lookup gets a String.
                DBRecommend gd = queryRecommend("" + dbRecommend.getUser_id(), type);
                if (gd != null) {
                    // The earlier row for the same user and type is deleted and its status copied
                    // onto the new record, so re-saving a recommendation keeps a status set
                    // before. Type 2 has no such step and relies on insertOrReplace alone.
                    deleteRecommend(gd);
                    dbRecommend.setStatus(gd.getStatus());
                }
            } else if (type == 3) {
                DBRecommend gd = queryRecommend(dbRecommend.getUser_id(), type);
                if (gd != null) {
                    deleteRecommend(gd);
                    dbRecommend.setStatus(gd.getStatus());
                }
            }
            // insertOrReplace overwrites a row with the same primary key instead of failing on a
            // duplicate.
            DaoManager.getInstance().getSession().getDBRecommendDao().insertOrReplace(dbRecommend);

            isSuccess = true;
        } catch (Exception e) {
            LogUtils.e(RecommendDbHelper.class.getSimpleName(), e.getMessage());
        }

        return isSuccess;
    }

    /**
     * 删除推荐
     */
    public static void deleteRecommend(DBRecommend dbRecommend) {
        if (dbRecommend == null) {
            return;
        }
        try {
            DaoManager.getInstance().getSession().getDBRecommendDao().delete(dbRecommend);
        } catch (Exception e) {
            LogUtils.e(RecommendDbHelper.class.getSimpleName(), e.getMessage());
        }
    }

    /**
     * 修改推荐状态
     */
    public static void updateRecommendStatus(String hx_id, String status) {
        // Works only on type 1 rows; Integer.parseInt throws NumberFormatException on a
        // non-numeric status, and no catch here handles it.
        DBRecommend friendsEntity = queryRecommend(hx_id, 1);
        if (friendsEntity != null) {
            friendsEntity.setStatus(Integer.parseInt(status));
            saveRecommend(hx_id, 1, friendsEntity);
        }
    }

}
