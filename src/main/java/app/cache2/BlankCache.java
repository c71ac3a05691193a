package app.cache2;

import com.green.dao.BlankEntityDao;
import com.evmebex.greendao.model.BlankEntity;

import app.config.UserSession;
import app.db.BaseDao;
import app.db.DaoManager;
import app.user.callback2.ActionCallback;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**黑名单缓存类 com.evmebex.greendao.model.BlankEntity
 * Every lookup is scoped to the current HX user: ParentId equals UserSession.getHxUserId() and
 * CompositeKeys is "<userId>_<hxUserId>".
 */
public class BlankCache extends BaseDao<BlankEntity> {

    /**
     * Returns null when the user is not on the current user's black list.
     */
    public BlankEntity queryByUserId(String userId) {
        QueryBuilder<BlankEntity> queryBuilder = DaoManager.getInstance().getSession().getBlankEntityDao().queryBuilder();
        queryBuilder.where(BlankEntityDao.Properties.CompositeKeys.eq(userId + "_" + UserSession.getHxUserId()),
                BlankEntityDao.Properties.ParentId.eq(UserSession.getHxUserId()));
        List<BlankEntity> list = queryBuilder.list();
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean isBlocked(String userId) {
        return queryByUserId(userId) != null;
    }

    public void deleteByUserId(String userId) {
        BlankEntity entity = queryByUserId(userId);
        if (entity != null) {
            delete2(entity);
        }
    }

    /**
     * The current user's black list, ordered by user id.
     */
    public List<BlankEntity> getBlackList() {
        return DaoManager.getInstance().getSession().getBlankEntityDao().queryBuilder()
                .where(BlankEntityDao.Properties.ParentId.eq(UserSession.getHxUserId()))
                .orderAsc(BlankEntityDao.Properties.User_id).list();
    }

    public void clearBlackList() {
        deleteInList(getBlackList(), BlankEntity.class);
    }

    /**
     * Replaces the current user's black list with the given one on an async session; the callback
     * runs after the last row is written. A null or empty list does nothing.
     */
    public void saveBlackList(final List<BlankEntity> list, final ActionCallback callback) {
        if (list == null || list.isEmpty()) {
            return;
        }
        DaoManager.getInstance().getSession().startAsyncSession().runInTx(new Runnable() {
            @Override
            public void run() {
                clearBlackList();
                for (BlankEntity item : list) {
                    insert(item);
                }
                if (callback != null) {
                    callback.invoke();
                }
            }
        });
    }
}
