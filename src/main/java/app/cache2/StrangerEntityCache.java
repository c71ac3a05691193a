/*
 * Stores and looks up StrangerEntity rows scoped to the signed-in user. Writes go straight through
 * the session's insertOrReplace. The three key-based methods build the same query: they match the
 * composite key field against the caller's key joined to the current user id with an underscore,
 * and the parent id against the current user id. Each then acts on the first match.
 */
package app.cache2;

import com.green.dao.StrangerEntityDao;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.greendao.model.StrangerEntity;

import app.config.UserSession;
import app.db.BaseDao;
import app.db.DaoManager;
import app.db.DaoProvider;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**陌生人缓存类 com.evmebex.greendao.model.StrangerEntity
 */
public class StrangerEntityCache extends BaseDao<StrangerEntity> {

    public StrangerEntityDao getDao2() {
        return DaoManager.getInstance().getSession().getStrangerEntityDao();
    }

    public void save(StrangerEntity stranger) {
        // save goes through the overriding insert below, so an existing row with the same key is
        // replaced.
        this.insert(stranger);
    }

    @Override
    public boolean insert(StrangerEntity t) {
        boolean result = false;
        try {
            long s = DaoManager.getInstance().getSession().insertOrReplace(t);
            // insertOrReplace returns the row id; -1 counts as failure, and an exception is logged
            // and also yields false.
            result = s == -1 ? false : true;
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }
        return result;
    }

    public boolean existsByKey(String key) {
        boolean result = false;
        QueryBuilder<StrangerEntity> qb = DaoProvider.getOrderDao().getDao2().queryBuilder();
        // For key "42" and user id "u1" the query matches CompositeKeys "42_u1" together with
        // ParentId "u1".
        qb.where(qb.and(StrangerEntityDao.Properties.CompositeKeys.eq(key + "_" + UserSession.getHxUserId()),
                StrangerEntityDao.Properties.ParentId.eq(UserSession.getHxUserId())));
        List<StrangerEntity> list = qb.list();
        if (list != null && !list.isEmpty()) {
            result = true;
        }
        return result;
    }

    public boolean deleteByKey(String key) {
        boolean result = false;
        QueryBuilder<StrangerEntity> qb = DaoProvider.getOrderDao().getDao2().queryBuilder();
        qb.where(qb.and(StrangerEntityDao.Properties.CompositeKeys.eq(key + "_" + UserSession.getHxUserId()),
                StrangerEntityDao.Properties.ParentId.eq(UserSession.getHxUserId())));
        List<StrangerEntity> list = qb.list();
        if (list != null && !list.isEmpty()) {
            result = true;
            // Only the first matching row is removed; result is true whenever a match was found,
            // set before delete2 runs.
            DaoProvider.getOrderDao().delete2(list.get(0));
        }
        return result;
    }

    public StrangerEntity findByKey(String key) {
        StrangerEntity stranger = null;
        QueryBuilder<StrangerEntity> qb = DaoProvider.getOrderDao().getDao2().queryBuilder();
        qb.where(qb.and(StrangerEntityDao.Properties.CompositeKeys.eq(key + "_" + UserSession.getHxUserId()),
                StrangerEntityDao.Properties.ParentId.eq(UserSession.getHxUserId())));
        List<StrangerEntity> list = qb.list();
        if (list != null && !list.isEmpty()) {
            stranger = list.get(0);
        }
        return stranger;
    }


}
