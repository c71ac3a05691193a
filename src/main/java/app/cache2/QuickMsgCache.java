/*
 * Replaces a local GreenDAO table of QuickMsgEntity rows wholesale through one lazily created
 * shared instance; each save wipes the table and then writes every entry of the given list.
 */
package app.cache2;

import com.evmebex.android.replay.entity.QuickMsgEntity;

import app.db.BaseDao;
import app.db.DaoManager;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**快捷回复缓存 com.evmebex.android.replay.entity.QuickMsgEntity
 */
public class QuickMsgCache extends BaseDao<QuickMsgEntity> {

    public static QuickMsgCache instance;

    public synchronized static QuickMsgCache getInstance() {
        if (instance == null) {
            instance = new QuickMsgCache();
        }
        return instance;
    }

    public void saveList(List<QuickMsgEntity> list) {
        // A null or empty list returns before clear(), so the old rows stay instead of leaving the
        // table empty.
        if (list == null || list.size() <= 0) return;
        //清空表
        clear();
        AbstractDao dao = DaoManager.getInstance().getSession().getQuickMsgEntityDao();
        for (QuickMsgEntity entity : list) {
            // insertOrReplace works per primary key, so if the list holds two entries with the
            // same key the later one is what remains.
            dao.insertOrReplace(entity);
        }
    }

    public void clear() {
        DaoManager.getInstance().getSession().queryBuilder(QuickMsgEntity.class)
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

}
