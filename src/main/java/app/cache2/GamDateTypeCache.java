/*
 * Replaces a local GreenDAO table of GamDateType rows wholesale through one lazily created shared
 * instance; each save wipes the table and then writes every entry of the given list.
 */
package app.cache2;

import com.evmebex.android.replay.entity.GamDateType;

import app.db.BaseDao;
import app.db.DaoManager;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**约的主标签缓存 {@link GamDateType}
 */
public class GamDateTypeCache extends BaseDao<GamDateType> {

    public static GamDateTypeCache instance;

    public synchronized static GamDateTypeCache getInstance() {
        if (instance == null) {
            instance = new GamDateTypeCache();
        }
        return instance;
    }

    public void saveList(List<GamDateType> list) {
        // A null or empty list returns before clear(), so the old rows stay instead of leaving the
        // table empty.
        if (list == null || list.size() <= 0) return;
        //清空表
        clear();
        AbstractDao dao = DaoManager.getInstance().getSession().getGamDateTypeDao();
        for (GamDateType entity : list) {
            dao.insertOrReplace(entity);
        }
    }

    public void clear() {
        DaoManager.getInstance().getSession().queryBuilder(GamDateType.class)
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

}
