/*
 * Holds the game yard table as one replaceable set. A lazily created shared instance wipes the
 * table and writes the new rows one by one. A null or empty input leaves the stored set unchanged.
 */
package app.cache2;

import com.evmebex.greendao.model.GameYardEntity;

import app.db.BaseDao;
import app.db.DaoManager;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class GameYardDao extends BaseDao<GameYardEntity> {
    public static GameYardDao instance;

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized GameYardDao getInstance() {
        if (instance == null) {
            instance = new GameYardDao();
        }
        return instance;
    }

    /**
     * The table is cleared first, so rows absent from the new list are gone afterwards. Each row
     * is written separately with insertOrReplace.
     */
    public void replaceGameYards(List<GameYardEntity> gameYards) {
        if (gameYards == null || gameYards.size() <= 0) {
            return;
        }
        clearGameYards();
        AbstractDao targetDao = DaoManager.getInstance().getSession().getGameYardEntityDao();
        for (GameYardEntity gameYardEntity : gameYards) {
            targetDao.insertOrReplace(gameYardEntity);
        }
    }

    /**
     * Bulk delete in SQL; entities already held in the session's identity scope are not detached.
     */
    public void clearGameYards() {
        DaoManager.getInstance().getSession().queryBuilder(GameYardEntity.class).buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
