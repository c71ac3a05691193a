/*
 * Keeps a saved playback position per logged-in user and extra id, keyed by the current user id,
 * an underscore and the extra id; removePosition finds its row through findPosition.
 */
package app.cache2;

import com.green.dao.CurrentVideoPositionBeanDao;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.reyard.bean.dbbean.CurrentVideoPositionBean;

import app.config.UserSession;
import app.db.BaseDao;
import app.db.DaoManager;
import app.db.DaoProvider;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CurrentVideoPositionDao extends BaseDao<CurrentVideoPositionBean> {


    /**
     * Gives true only when insertOrReplace returns a row id other than -1; exceptions are
     * swallowed as false.
     */
    @Override
    public boolean saveOrReplaceSuccess(CurrentVideoPositionBean currentVideoPositionBean) {
        boolean success = false;
        try {
            success = DaoManager.getInstance().getSession().insertOrReplace(currentVideoPositionBean) != -1;
        } catch (Exception e) {
            e.toString();
        }
        return success;
    }


    public CurrentVideoPositionBean findPosition(String extraId) {
        if (StringUtils.isEmpty(extraId)) {
            return null;
        }
        QueryBuilder builder = DaoProvider.getCurrentVideoPositionDao().queryBuilder2(CurrentVideoPositionBean.class);
        // An empty extraId already returned null above; query errors here are not caught and reach
        // the caller.
        List<CurrentVideoPositionBean> refuseEntities = builder.where(CurrentVideoPositionBeanDao.Properties.CompositeKeys.eq(UserSession.getHxUserId()
                + "_" + extraId)).list();
        return refuseEntities.isEmpty() ? null : refuseEntities.get(0);
    }

    /**
     * Deletes at most the first row findPosition returns; an unknown or empty id does nothing.
     */
    public void removePosition(String extraId) {
        CurrentVideoPositionBean refuseEntity = findPosition(extraId);
        if (refuseEntity != null) {
            DaoManager.getInstance().getSession().delete(refuseEntity);
        }
    }

}
