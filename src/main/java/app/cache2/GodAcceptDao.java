/*
 * Caches one JSON snapshot of a god-accept batch bean per game id, together with its version. The
 * save first looks up existing rows for the game; it updates the first of them in place, or
 * creates a row when none exists.
 */
package app.cache2;

import com.alibaba.fastjson.JSON;
import com.green.dao.GamesInfoGodAcceptEntityDao;
import com.evmebex.android.replay.entity.GamesInfoBatchGodAcceptBean;
import com.evmebex.android.replay.entity.GamesInfoGodAcceptEntity;

import app.db.BaseDao;
import app.db.DaoManager;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class GodAcceptDao extends BaseDao<GamesInfoGodAcceptEntity> {

    /**
     * Any row after the first one for this game is left untouched. The bean is stored as a
     * fastjson string.
     */
    public static void saveGodAccept(int gameId, String version, GamesInfoBatchGodAcceptBean bean) {
        AbstractDao abstractDao = DaoManager.getInstance().getSession().getGamesInfoGodAcceptEntityDao();
        List<GamesInfoGodAcceptEntity> entities = findGodAccept(gameId);
        if (entities != null && !entities.isEmpty()) {
            GamesInfoGodAcceptEntity entity = entities.get(0);
            entity.setVersion(version);
            entity.setGames_info_batch_god_accept(JSON.toJSONString(bean));
            abstractDao.update(entity);
        } else {
            GamesInfoGodAcceptEntity entity = new GamesInfoGodAcceptEntity();
            entity.setGames_info_batch_god_accept(JSON.toJSONString(bean));
            entity.setVersion(version);
            entity.setGame_id(gameId);
            abstractDao.insertOrReplace(entity);
        }
    }

    /**
     * Returns null rather than an empty list when the game has no row, so callers must check for
     * null.
     */
    public static List<GamesInfoGodAcceptEntity> findGodAccept(int gameId) {
        QueryBuilder<GamesInfoGodAcceptEntity> queryBuilder = DaoManager.getInstance().getSession().getGamesInfoGodAcceptEntityDao().queryBuilder();
        List<GamesInfoGodAcceptEntity> list = queryBuilder.where(GamesInfoGodAcceptEntityDao.Properties.Game_id.eq(gameId)).list();
        if (list != null && !list.isEmpty()) {
            return list;
        }
        return null;
    }

}
