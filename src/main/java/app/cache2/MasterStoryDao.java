/*
 * Replaces the stored MasterStoryItemEntity list in one call: the old rows are deleted at once,
 * and the new ones are written later on greenDAO's async session.
 */
package app.cache2;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.replay.entity.MasterStoryItemEntity;

import app.db.BaseDao;
import app.db.DaoManager;
import app.db.DaoProvider;
import app.user.callback2.ActionCallback;

import java.util.List;

public class MasterStoryDao extends BaseDao<MasterStoryItemEntity> {

    public boolean saveAll(List<MasterStoryItemEntity> eList, ActionCallback callback) {
        if (eList == null || eList.isEmpty()){
            return  false;
        }
        boolean success = false;
        // This runs synchronously before the async write is queued, so readers can briefly see an
        // empty table.
        deleteAll2(MasterStoryItemEntity.class);

        try {
            // runInTx on an async session only queues the work, so success means queued, not
            // written. The callback fires on the worker thread after the inserts, and eList is
            // read only then, so it should stay unchanged.
            DaoManager.getInstance().getSession().startAsyncSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (MasterStoryItemEntity entity : eList) {
                        DaoProvider.getMasterStoryDao().saveOrReplaceSuccess(entity);
                    }
                    if (callback != null) {
                        callback.invoke();
                    }
                }
            });
            success =  true;
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }
        return success;

    }
}
