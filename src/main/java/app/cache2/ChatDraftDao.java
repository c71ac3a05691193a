/*
 * Stores chat drafts per logged-in user, with each row keyed by a composite id: the current user
 * id, an underscore and a caller-supplied extra id. Lookup and removal both go through findDraft,
 * and writes use the session's insert-or-replace.
 */
package app.cache2;

import com.green.dao.ChatDraftEntityDao;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.greendao.model.ChatDraftEntity;

import app.config.UserSession;
import app.db.BaseDao;
import app.db.DaoManager;
import app.db.DaoProvider;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ChatDraftDao extends BaseDao<ChatDraftEntity> {

    /**
     * Returns true when insertOrReplace yields a row id other than -1; any exception is swallowed
     * and gives false.
     */
    @Override
    public boolean saveOrReplaceSuccess(ChatDraftEntity draft) {
        boolean success = false;
        try {
            success = DaoManager.getInstance().getSession().insertOrReplace(draft) != -1;
        } catch (Exception e) {
            e.toString();
        }
        return success;
    }


    public ChatDraftEntity findDraft(String extraId) {
        if (StringUtils.isEmpty(extraId)) {
            return null;
        }
        QueryBuilder builder = DaoProvider.getChatDraftDao().queryBuilder2(ChatDraftEntity.class);
        List<ChatDraftEntity> con = null;
        try {
            // For user id u1 and extraId g9 the key is u1_g9; a null builder from queryBuilder2
            // also fails inside this try, is logged, and ends as a null result.
            String compositeId = UserSession.getHxUserId() + "_" + extraId;
            con = builder.where(ChatDraftEntityDao.Properties.CompositeId.eq(compositeId)).list();
        } catch (Exception e) {
            LogUtils.showException(e);
        }
        if (con == null) {
            return null;
        }
        if (con.isEmpty()) {
            return null;
        }
        // Only the first match is returned when several rows share the key.
        return con.get(0);
    }

    public void removeDraft(String extraId) {
        ChatDraftEntity refuseEntity = findDraft(extraId);
        if (refuseEntity != null) {
            DaoManager.getInstance().getSession().delete(refuseEntity);
        }
    }
}
