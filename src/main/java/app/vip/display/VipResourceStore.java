/*
 * Persists VipResource records in a greenDAO table through one shared store: saveAll writes a
 * batch, getById and getAll read rows back, and deleteById removes one row. Every DAO call goes
 * through the session DaoManager currently holds, and read failures are logged and reported as
 * null instead of thrown.
 */
package app.vip.display;

import com.green.dao.VipResourceDao;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.vip.VipResource;

import app.db.BaseDao;
import app.db.DaoManager;

import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 特权缓存
 */
public class VipResourceStore extends BaseDao<VipResource> {

    public static VipResourceStore instance;

    /**
     * Creation happens under the class lock, so threads racing on the first call still share one
     * instance.
     */
    public static VipResourceStore getInstance() {
        synchronized (VipResourceStore.class) {
            if (instance == null) {
                instance = new VipResourceStore();
            }
        }
        return instance;
    }


    /**
     * insertOrReplaceInTx writes the whole list in one transaction, replacing rows whose id
     * already exists; a failure is only logged.
     */
    public void saveAll(final List<VipResource> resources) {
        try {
            getDao11().insertOrReplaceInTx(resources);
        } catch (Exception e) {
            LogUtils.showException(e);
        }
    }

    public VipResourceDao getDao11() {
        return DaoManager.getInstance().getSession().getVipResourceDao();
    }

    /**
     * Returns null for ids of zero or below, for an id with no row, or when the query throws.
     */
    public VipResource getById(long uid) {
        if (uid <= 0) {
            return null;
        }
        QueryBuilder<VipResource> qb = queryBuilder2(VipResource.class);
        VipResource u = null;
        try {
            u = qb.where(VipResourceDao.Properties.Id.eq(uid)).unique();
        } catch (Exception e) {
            LogUtils.showException(e);
        }
        return u;
    }

    public ConcurrentSkipListMap<Long, VipResource> getAll() {

        QueryBuilder<VipResource> qb = queryBuilder2(VipResource.class);
        List<VipResource> list = null;

        try {
            list = qb.where(VipResourceDao.Properties.Id.isNotNull()).list();

        } catch (Exception e) {
            LogUtils.showException(e);
        }
        // Null here means the query failed, which callers can tell apart from an empty map.
        if (list == null) return null;

        // Keys are ids in ascending order; a repeated id keeps the last bean.
        ConcurrentSkipListMap<Long, VipResource> map = new ConcurrentSkipListMap<>();
        for (VipResource bean : list) {
            if (bean == null) continue;
            map.put(bean.getId(), bean);
        }
        return map;
    }

    /**
     * The row is looked up first, so an unknown or non-positive id deletes nothing.
     */
    public void deleteById(long id) {
        VipResource u = getById(id);
        if (u != null) {
            getDao11().delete(u);
        }
    }

}
