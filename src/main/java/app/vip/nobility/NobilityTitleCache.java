/*
 * Stores nobility title records in a greenDAO table behind one shared instance. Titles are saved
 * one at a time keyed by id and read back by id. clear empties the table so that a new server list
 * can replace it whole.
 */
package app.vip.nobility;

import app.db.BaseDao;
import app.db.DaoManager;
import com.green.dao.NobilityTitleBeanDao;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.vip.NobilityTitleBean;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 功能描述：贵族头衔信息
 */
public class NobilityTitleCache extends BaseDao<NobilityTitleBean> {

    public static NobilityTitleCache instance;

    public static NobilityTitleCache getInstance() {
        synchronized (NobilityTitleCache.class) {
            if (instance == null) {
                instance = new NobilityTitleCache();
            }
        }
        return instance;
    }


    public boolean save(final NobilityTitleBean title) {
        try {
            // Titles with ids of zero or below are refused with false. A title whose id already
            // exists overwrites the stored row.
            if (title.getId() <= 0) return false;
            getDao10().insertOrReplace(title);
            return true;
        } catch (Exception e) {
            LogUtils.showException(e);
        }
        return false;
    }

    public NobilityTitleBeanDao getDao10() {
        return DaoManager.getInstance().getSession().getNobilityTitleBeanDao();
    }

    public void saveAll(final List<NobilityTitleBean> titles) {
        try {
            // Each title goes through save separately, so one bad entry only costs that entry.
            for (NobilityTitleBean bean : titles) {
                save(bean);
            }
        } catch (Exception e) {
            LogUtils.showException(e);
        }
    }

    /**
     * Returns null for an id of zero or below, for an id with no stored row, or when the query
     * throws, which is logged.
     */
    public NobilityTitleBean getById(long id) {
        if (id <= 0) {
            return null;
        }
        QueryBuilder<NobilityTitleBean> builder = queryBuilder2(NobilityTitleBean.class);

        NobilityTitleBean title = null;
        try {
            // unique() expects at most one row for the id, and any exception it raises is caught
            // below.
            if (builder.where(NobilityTitleBeanDao.Properties.Id.eq(id)).unique() != null)
                title = builder.where(NobilityTitleBeanDao.Properties.Id.eq(id)).unique();
        } catch (Exception e) {
            LogUtils.showException(e);
        }
        if (title == null) return null;

        return title;
    }


    /**
     * Deletes every title row; VipSyncHelper calls this just before saving the fresh list.
     */
    public void clear() {
        getDao10().deleteAll();
    }
}
