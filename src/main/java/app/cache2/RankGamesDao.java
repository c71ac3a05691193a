/*
 * Mirrors the games list of a PlaySyncBean into RankGamesEntity rows: saveGames clears the table
 * and reinserts every game, storing its int array as JSON text, and the finders read the rows
 * back. toJsonArray and parseIntArray convert between int[] and that text.
 */
package app.cache2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.green.dao.RankGamesEntityDao;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.replay.entity.PlaySyncBean;
import com.evmebex.android.replay.entity.RankGamesEntity;

import app.db.BaseDao;
import app.db.DaoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class RankGamesDao extends BaseDao<RankGamesEntity> {
    public static RankGamesDao instance;

    /**
     * Created on first call under the class lock; saveGames locks per instance, so only calls
     * through this shared object are serialized.
     */
    public static synchronized RankGamesDao getInstance() {
        if (instance == null) {
            instance = new RankGamesDao();
        }
        return instance;
    }

    public RankGamesDao() {
    }

    public synchronized boolean saveGames(PlaySyncBean playSyncBean) {
        if (playSyncBean == null) return false;
        try {
            List<RankGamesEntity> games = playSyncBean.getGames();
            // A null or empty games list returns true and leaves the existing rows in place.
            if (games != null && games.size() > 0) {
                // The clear and the inserts share no transaction, so an exception partway returns
                // false with the table cleared and only the earlier games written.
                clearAll();
                AbstractDao dao = DaoManager.getInstance().getSession().getRankGamesEntityDao();
                for (RankGamesEntity game : games) {
                    game.setDateplayType(toJsonArray(game.getSs()));
                    dao.insertOrReplace(game);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public List<RankGamesEntity> findRanked() {
        List<RankGamesEntity> entities = new ArrayList<>();
        try {
            // Returns rows whose Jsy column equals 1, or an empty list on any error.
            return DaoManager.getInstance().getSession().getRankGamesEntityDao().queryBuilder().where(RankGamesEntityDao.Properties.Jsy.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entities;
    }


    public final String toJsonArray(int[] array) {
        return JSON.toJSONString(array);

    }

    /**
     * The inverse of toJsonArray: "[1,3]" becomes {1, 3}, empty input gives null, and malformed
     * text throws from fastjson.
     */
    public int[] parseIntArray(String s) {
        if (StringUtils.isEmpty(s)) {
            return null;
        }
        JSONArray array = JSON.parseArray(s);
        if (array == null) {
            return null;
        }
        int[] ints = new int[array.size()];
        for (int i = 0; i < array.size(); i++) {
            ints[i] = array.getIntValue(i);
        }
        return ints;
    }

    public RankGamesEntity findByGameId(long gameId) {
        try {
            List<RankGamesEntity> entities = DaoManager.getInstance().getSession().getRankGamesEntityDao().queryBuilder().
                    where(RankGamesEntityDao.Properties.Game_id.eq(gameId)).list();
            // Returns the first match only; gives null on no match or on error.
            return entities != null && entities.size() > 0 ? entities.get(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void clearAll() {
        // A bulk delete in SQL that does not detach cached entities; errors propagate.
        DaoManager.getInstance().getSession().queryBuilder(RankGamesEntity.class).
                buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
