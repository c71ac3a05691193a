/*
 * Keeps nobility privilege records in a greenDAO table behind one shared instance. Beans are
 * written one by one and keyed by id, and clear empties the table before a fresh list is saved.
 */
package app.vip.nobility;

import app.db.BaseDao;
import app.db.DaoManager;
import com.green.dao.NobilityPrivilegeBeanDao;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.vip.NobilityPrivilegeBean;

import java.util.List;

/**
 * 功能描述：贵族权益缓存
 */
public class NobilityPrivilegeCache extends BaseDao<NobilityPrivilegeBean> {

    public static NobilityPrivilegeCache instance;

    public static NobilityPrivilegeCache getInstance() {
        synchronized (NobilityPrivilegeCache.class) {
            if (instance == null) {
                instance = new NobilityPrivilegeCache();
            }
        }
        return instance;
    }


    public boolean save(final NobilityPrivilegeBean NobilityPrivilege) {
        try {
            // Ids of zero or below are rejected with false and never written; an existing row with
            // the same id is replaced. A null bean fails inside the try and is logged.
            if (NobilityPrivilege.getId() <= 0) return false;
            getDao9().insertOrReplace(NobilityPrivilege);
            return true;

        } catch (Exception e) {
            LogUtils.showException(e);
        }
        return false;
    }

    public NobilityPrivilegeBeanDao getDao9() {
        return DaoManager.getInstance().getSession().getNobilityPrivilegeBeanDao();
    }

    /**
     * Each bean is saved on its own, not in one transaction, so a rejected bean doesn't stop the
     * rest.
     */
    public void saveAll(final List<NobilityPrivilegeBean> beans) {
        try {
            for (NobilityPrivilegeBean bean : beans) {
                save(bean);
            }
        } catch (Exception e) {
            String e1 = "Exception  " + e;
        }
    }


    /**
     * Removes every row; VipSyncHelper calls this right before saveAll.
     */
    public void clear() {
        getDao9().deleteAll();
    }
}
