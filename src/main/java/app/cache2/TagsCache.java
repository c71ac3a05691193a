/*
 * Writes and queries Tags rows for the signed-in user. Inserts go through the session's
 * insertOrReplace, while lookups match UserId_Tagid against the current user id, an underscore and
 * the given tag id.
 */
package app.cache2;

import com.green.dao.TagsDao;
import com.evmebex.android.core.parse.entity.base.Tags;
import com.evmebex.android.lib.utils.LogUtils;

import app.config.UserSession;
import app.db.BaseDao;
import app.db.DaoManager;

import java.util.List;

/**标签缓存 com.evmebex.android.core.parse.entity.base.Tags
 */
public class TagsCache extends BaseDao<Tags> {

    @Override
    public boolean insert(Tags t) {
        boolean result = false;
        try {
            long s = DaoManager.getInstance().getSession().insertOrReplace(t);
            // A row id of -1 or an exception counts as failure and returns false.
            result = s == -1 ? false : true;
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }
        return result;
    }

    /**
     * Matches on current user id, "_", tag id. Only the first match is renamed and written back.
     * No match does nothing.
     */
    public void renameTag(String tagId, String newName) {
        List<Tags> list = DaoManager.getInstance().getSession().queryBuilder(Tags.class)
                .where(TagsDao.Properties.UserId_Tagid.eq(UserSession.getHxUserId() + "_" + tagId))
                .list();
        if (list != null && !list.isEmpty()) {
            Tags tag = list.get(0);
            tag.setName(newName);
            DaoManager.getInstance().getSession().update(tag);
        }
    }

    /**
     * For user "u1" and tag id "7", this returns true when any row has UserId_Tagid "u1_7", and
     * false otherwise.
     */
    public boolean hasTag(String tagId) {
        List<Tags> list = DaoManager.getInstance().getSession().queryBuilder(Tags.class)
                .where(TagsDao.Properties.UserId_Tagid.eq(UserSession.getHxUserId() + "_" + tagId))
                .list();
        if (list != null && !list.isEmpty()) {
            return true;
        }
        return false;
    }

}
