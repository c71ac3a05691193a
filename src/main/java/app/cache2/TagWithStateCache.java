/*
 * Reads and writes TagWithState rows. Each row is keyed by UserIdTGId, built as the current user
 * id, an underscore and a tag id, and is owned through ParentId. Queries come from a query builder
 * supplied by the chat DAO provider; a null builder or any exception makes the read methods return
 * null, so callers must handle null as well as empty lists. Deleting a row also deletes its linked
 * Tags row when one is attached, and clearForUser removes rows whose Tags link is missing.
 */
package app.cache2;

import com.green.dao.TagWithStateDao;
import com.evmebex.android.core.parse.entity.base.TagType;
import com.evmebex.android.core.parse.entity.base.TagWithState;
import com.evmebex.android.core.parse.entity.base.Tags;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;

import app.config.UserSession;
import app.db.BaseDao;
import app.db.DaoManager;
import app.db.DaoProvider;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**TagWithState 关联表的缓存类{@link TagWithState}
 */
public class TagWithStateCache extends BaseDao<TagWithState> {


    /**
     * Returns the current user's rows newest first by DateTime. It leaves out seven fixed ids
     * built from the user id and reserved suffixes, and any row whose Sign equals
     * TagType.SELF_GROUP; all where conditions are combined with AND.
     */
    public List<TagWithState> loadVisibleTags() {
        try {
            QueryBuilder<TagWithState> tagQuery = DaoProvider.getChatDao().queryBuilder2(TagWithState.class);
            if (tagQuery == null) return null;
            return tagQuery.where(TagWithStateDao.Properties.UserIdTGId.notEq(UserSession.getHxUserId() + "_lyg_xiaomishu"),
                    TagWithStateDao.Properties.UserIdTGId.notEq(UserSession.getHxUserId() + "_lyg_take_order"),
                    TagWithStateDao.Properties.UserIdTGId.notEq(UserSession.getHxUserId() + "_lyg_order_center"),
                    TagWithStateDao.Properties.UserIdTGId.notEq(UserSession.getHxUserId() + "_lyg_dynamic"),
                    TagWithStateDao.Properties.UserIdTGId.notEq(UserSession.getHxUserId() + "_lyg_community"),
                    TagWithStateDao.Properties.UserIdTGId.notEq(UserSession.getHxUserId() + "_lyg_customer"),
                    TagWithStateDao.Properties.UserIdTGId.notEq(UserSession.getHxUserId() + "_lyg_boss"),
                    TagWithStateDao.Properties.Sign.notEq(TagType.SELF_GROUP),
                    TagWithStateDao.Properties.ParentId.eq(UserSession.getHxUserId())).orderDesc(TagWithStateDao.Properties.DateTime).list();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean insert(TagWithState t) {
        if (t == null) return false;
        boolean result = false;
        try {
            long s = DaoManager.getInstance().getSession().insertOrReplace(t);
            // insertOrReplace gives -1 on failure; that or an exception yields false, and a null
            // tag returns false before any write.
            result = s == -1 ? false : true;
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }
        return result;
    }

    /**
     * 获取最近联系人数据
     */

    public List<TagWithState> loadRecent() {
        List<TagWithState> list = null;
        //x86 设备最多取 250 条，其他设备最多取 150 条
        final int count = AppMaster.getInstance().isX86() ? 250 : 150;
        try {
            QueryBuilder<TagWithState> tagQuery = DaoProvider.getChatDao().queryBuilder2(TagWithState.class);
            if (tagQuery == null) return null;
            // Only the newest count rows by DateTime are returned, so older conversations beyond
            // the cap are left out.
            list = tagQuery.where(TagWithStateDao.Properties.ParentId.eq(UserSession.getHxUserId())).orderDesc(TagWithStateDao.Properties.DateTime).limit(count).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }

    /**
     * Returns the current user's rows in the query's default order with no limit, leaving out ids
     * built from the user id and a set of reserved suffixes; unlike loadVisibleTags it does not
     * filter on Sign.
     */
    public List<TagWithState> loadFiltered() {
        List<TagWithState> list = null;
        try {
            QueryBuilder<TagWithState> tagQuery = DaoProvider.getChatDao().queryBuilder2(TagWithState.class);
            if (tagQuery == null) return null;
            list = tagQuery.where(TagWithStateDao.Properties.UserIdTGId.notEq(UserSession.getHxUserId() + "_lyg_xiaomishu"),
                    TagWithStateDao.Properties.UserIdTGId.notEq(UserSession.getHxUserId() + "_lyg_dynamic"),
                    TagWithStateDao.Properties.UserIdTGId.notEq(UserSession.getHxUserId() + "_lyg_community"),
                    TagWithStateDao.Properties.UserIdTGId.notEq(UserSession.getHxUserId() + "_lyg_xiaomishu"),
                    TagWithStateDao.Properties.UserIdTGId.notEq(UserSession.getHxUserId() + "_lyg_recommend"),
                    TagWithStateDao.Properties.UserIdTGId.notEq(UserSession.getHxUserId() + "_lyg_take_order"),
                    TagWithStateDao.Properties.UserIdTGId.notEq(UserSession.getHxUserId() + "_lyg_order_center"),
                    TagWithStateDao.Properties.ParentId.eq(UserSession.getHxUserId())
            ).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }

    public List<TagWithState> loadAssistantTags() {
        List<TagWithState> list = null;
        try {
            QueryBuilder<TagWithState> tagQuery = DaoProvider.getChatDao().queryBuilder2(TagWithState.class);
            if (tagQuery == null) return null;
            // Selects only the current user's row whose id ends in the _lyg_xiaomishu suffix; the
            // result is a list, empty when no such row exists.
            list = tagQuery.where(TagWithStateDao.Properties.UserIdTGId.eq(UserSession.getHxUserId() + "_lyg_xiaomishu"),
                    TagWithStateDao.Properties.ParentId.eq(UserSession.getHxUserId())
            ).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }

    /**
     * Takes a full UserIdTGId with the user prefix already applied by the caller, and does not
     * filter on ParentId; the first match wins.
     */
    public TagWithState findByUserIdTGId(String userIdTGId) {
        try {
            QueryBuilder<TagWithState> tagQuery = DaoProvider.getChatDao().queryBuilder2(TagWithState.class);
            if (tagQuery == null) return null;
            List<TagWithState> list = tagQuery.where(TagWithStateDao.Properties.UserIdTGId.eq(userIdTGId))
                    .list();
            if (list.isEmpty()) {
                return null;
            }
            return list.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the id from the current user id, so tag id "7" for user "u1" looks up "u1_7"; an
     * empty tag id returns null without running a query.
     */
    public TagWithState findByTagId(String tagId) {
        if (StringUtils.isEmpty(tagId)) return null;
        try {
            QueryBuilder<TagWithState> tagQuery = DaoProvider.getChatDao().queryBuilder2(TagWithState.class);
            if (tagQuery == null) return null;
            List<TagWithState> list = tagQuery.where(TagWithStateDao.Properties.UserIdTGId.eq(UserSession.getHxUserId() + "_" + tagId)).list();
            if (list.isEmpty()) {
                return null;
            }
            return list.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*使用tag来查询*/
    public TagWithState findByTag(String tag) {
        try {
            QueryBuilder<TagWithState> tagQuery = DaoProvider.getChatDao().queryBuilder2(TagWithState.class);
            if (tagQuery == null) return null;
            List<TagWithState> list = tagQuery.where(TagWithStateDao.Properties.UserIdTGId.eq(UserSession.getHxUserId() + "_" + tag)).list();
            if (list.isEmpty()) {
                return null;
            }
            return list.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void deleteTag(TagWithState tag) {
        if (tag == null) return;
        try {
            DaoManager.getInstance().getSession().delete(tag);
            // The linked Tags row is read after the tag row is deleted and is deleted too if
            // present; any exception stops the remaining steps and is only printed.
            Tags taginfo = tag.getTaginfo();
            if (taginfo != null) {
                DaoManager.getInstance().getSession().delete(taginfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteByTagId(String tagId) {
        if (StringUtils.isEmpty(tagId)) return;
        // Resolves the row through findByTag, which prefixes the current user id, then deletes it
        // and its Tags row the same way deleteTag does.
        TagWithState tag = findByTag(tagId);
        if (tag == null) return;
        try {
            DaoManager.getInstance().getSession().delete(tag);
            Tags taginfo = tag.getTaginfo();
            if (taginfo != null) {
                DaoManager.getInstance().getSession().delete(taginfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the user's conversation rows whose tag row is gone, so that their unread records go too.
     */
    public void clearForUser(String userId) {
        if (StringUtils.isEmpty(userId)) return;
        try {
            QueryBuilder<TagWithState> tagQuery = DaoProvider.getChatDao().queryBuilder2(TagWithState.class);
            if (tagQuery == null) return;
            // Unlike the other methods, this filters on the given user id rather than the
            // session's; an exception midway leaves the earlier deletions in place.
            for (TagWithState tag : tagQuery.where(TagWithStateDao.Properties.ParentId.eq(userId)).list()) {
                if (tag.getTaginfo() == null) {
                    DaoManager.getInstance().getSession().delete(tag);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteBySign(int sign) {
        // Sign 0 returns at once, so rows with that sign are never bulk deleted here. The delete
        // has no ParentId condition, so it removes matching rows for every user in one SQL
        // statement without detaching already loaded entity objects.
        if (sign == 0) return;
        try {
            QueryBuilder<TagWithState> tagQuery = DaoProvider.getChatDao().queryBuilder2(TagWithState.class);
            if (tagQuery != null)
                tagQuery.where(TagWithStateDao.Properties.Sign.eq(sign)).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
