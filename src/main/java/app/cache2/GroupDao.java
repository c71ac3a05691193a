package app.cache2;

import com.evmebex.android.regroup.bean.dbbean.DBGroupBean;
import com.green.dao.DBGroupBeanDao;

import app.config.UserSession;
import app.db.BaseDao;
import app.db.DaoManager;

import java.util.List;

/**
 * Binds BaseDao to DBGroupBean.
 */
public class GroupDao extends BaseDao<DBGroupBean> {

    /**
     * The current user's group with this id, or null when the user is in no such group.
     */
    public DBGroupBean findGroup(String groupId) {
        List<DBGroupBean> list = DaoManager.getInstance().getSession().dbGroupBeanDao.queryBuilder()
                .where(DBGroupBeanDao.Properties.Group_id.eq(groupId),
                        DBGroupBeanDao.Properties.User_id.eq(UserSession.getHxUserId()))
                .list();
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
