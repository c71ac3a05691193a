package app.cache2;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evmebex.android.lib.app.AppMaster;
import com.green.dao.UnreadMessagerEntityDao;
import com.evmebex.greendao.model.UnreadMessagerEntity;

import app.config.UserSession;
import app.db.BaseDao;
import app.db.DaoManager;

import java.util.List;

/**未读消息数缓存类 com.evmebex.greendao.model.UnreadMessagerEntity
 * One row per chat tag (a user id or a built-in lyg_ tag) of the current HX user, keyed
 * "<tagId>_<hxUserId>".
 */
public class UnreadMessageCache extends BaseDao<UnreadMessagerEntity> {

    public static UnreadMessagerEntityDao dao() {
        return DaoManager.getInstance().getSession().getUnreadMessagerEntityDao();
    }

    public static List<UnreadMessagerEntity> findByParentId(String parentId) {
        return dao().queryBuilder().where(UnreadMessagerEntityDao.Properties.ParentId.eq(parentId)).list();
    }

    public int getUnreadCount(String tagId) {
        UnreadMessagerEntity entity = dao().load(tagId + "_" + UserSession.getHxUserId());
        return entity == null ? 0 : entity.getUnreadCount();
    }

    /**
     * The sum over all tags of the current user.
     */
    public int getUnreadCount() {
        int count = 0;
        for (UnreadMessagerEntity entity : findByParentId(UserSession.getHxUserId())) {
            count += entity.getUnreadCount();
        }
        return count;
    }

    public void reportCount(String tagId, int count) {
        String parentId = UserSession.getHxUserId();
        dao().insertOrReplace(new UnreadMessagerEntity(tagId + "_" + parentId, tagId, parentId, count));
    }

    public void increaseUnread(String tagId) {
        reportCount(tagId, getUnreadCount(tagId) + 1);
    }

    public void deleteById(String tagId) {
        dao().deleteByKey(tagId + "_" + UserSession.getHxUserId());
        LocalBroadcastManager.getInstance(AppMaster.getInstance().getAppContext()).sendBroadcast(new Intent("ACTION_EVENT_REFRESH_UNREADCOUNT"));
    }

    /**
     * Clears the counts of the current user only.
     */
    public void deleteAll() {
        deleteInList(findByParentId(UserSession.getHxUserId()), UnreadMessagerEntity.class);
    }
}
