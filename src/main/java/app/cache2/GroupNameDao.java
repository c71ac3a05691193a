/*
 * Resolves a game id to its game-name record by trying each stored group name as the area game
 * type. Group names are tried in the order loadAll returns them, and the first game-name row
 * matching both columns wins.
 */
package app.cache2;

import com.green.dao.DBGameNameBeanDao;
import com.evmebex.android.gamearea.entity.GroupNameEntity;
import com.evmebex.android.regroup.bean.dbbean.DBGameNameBean;

import app.db.BaseDao;
import app.db.DaoManager;
import app.db.DaoProvider;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class GroupNameDao extends BaseDao<GroupNameEntity> {

    /**
     * Any exception stops the search silently and returns what was found so far, which is null
     * unless a match came first. For example, with groups "A" and "B", a match under "A" is
     * returned without querying "B".
     */
    public static DBGameNameBean findGroupNameBean(String game_id) {
        DBGameNameBean gameNameBeans = null;
        try {
            List<GroupNameEntity> listGroup = DaoManager.getInstance().getSession().getGroupNameEntityDao().loadAll();
            if (listGroup != null && !listGroup.isEmpty()) {
                for (GroupNameEntity beanG : listGroup) {
                    gameNameBeans = queryGameName(beanG.getGroup_name(), game_id);
                    if (gameNameBeans != null) {
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }

        return gameNameBeans;
    }

    /**
     * unique() throws when several rows share both values. The exception is printed and the method
     * returns null, just as when nothing matches.
     */
    public static DBGameNameBean queryGameName(String areaGameType, String gameId) {

        DBGameNameBean realBean = null;
        try {

            QueryBuilder<DBGameNameBean> queryBuilder = DaoProvider.getRankDao().queryBuilder2(DBGameNameBean.class);
            realBean = queryBuilder.where(DBGameNameBeanDao.Properties.Area_game_type.eq(areaGameType), DBGameNameBeanDao.Properties.Game_id.eq(gameId)).build().unique();
            if (realBean != null) {
                return realBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
