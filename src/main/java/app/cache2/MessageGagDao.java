/*
 * Tracks gag entries per logged-in user, keyed by the current user id, an underscore and the extra
 * id; removeGag finds its row through the static findGag.
 */
package app.cache2;

import com.green.dao.MessageGagEntityDao;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.greendao.model.MessageGagEntity;

import app.config.UserSession;
import app.db.BaseDao;
import app.db.DaoManager;
import app.db.DaoProvider;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MessageGagDao extends BaseDao<MessageGagEntity> {

    /**
     * Static, so it needs no instance; it has no empty check, query errors propagate, and only the
     * first match is returned.
     */
    public static MessageGagEntity findGag(String extraId) {
        QueryBuilder builder = DaoProvider.getMessageGagDao().queryBuilder2(MessageGagEntity.class);
        List<MessageGagEntity> gags = builder.where(MessageGagEntityDao.Properties.MGagUserIdOrGroup.eq(UserSession.getHxUserId()
                + "_" + extraId)).list();
        return  gags.isEmpty() ? null : gags.get(0);
    }


    @Override
    public boolean saveOrReplaceSuccess(MessageGagEntity messageGagEntity) {
        boolean success = false;
        try {
            // A row id of -1 counts as failure; exceptions are logged under TAG and also give
            // false.
            success = DaoManager.getInstance().getSession().insertOrReplace(messageGagEntity) != -1;
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }
        return success;
    }

    public void removeGag(String extraId){
        // Empty ids return early, so this method never passes them to findGag.
        if(StringUtils.isEmpty(extraId)){
            return;
        }
        MessageGagEntity gagEntity = findGag(extraId);
        if(gagEntity != null){
            DaoManager.getInstance().getSession().delete(gagEntity);
        }
    }
}
