/*
 * Saves and lists splash configuration rows. The save queues its inserts as one transaction on
 * greenDAO's async session and invokes an optional callback when they finish. The list call
 * returns every stored row.
 */
package app.cache2;

import com.evmebex.android.core.parse.entity.base.V2SplashConfigEntity;

import app.db.BaseDao;
import app.db.DaoManager;
import app.db.DaoProvider;
import app.user.callback2.ActionCallback;

import java.util.List;

public class SplashConfigDao extends BaseDao<V2SplashConfigEntity> {

    /**
     * True only means the transaction was queued. A null or empty list returns false and skips
     * callback.
     */
    public boolean saveSplashConfigs(final List<V2SplashConfigEntity> list, final ActionCallback callback) {
        boolean isSuccess = false;
        if (list == null || list.isEmpty()) {
            return isSuccess;
        }
        try {
            DaoManager.getInstance().getSession().startAsyncSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (V2SplashConfigEntity chatInf : list) {

                        // Uses plain insert, not insertOrReplace, so writing a row whose key
                        // already exists fails inside the transaction.
                        DaoProvider.getTextDao().insert(chatInf);
                    }

                    if (callback != null) {
                        callback.invoke();
                    }
                }
            });
            isSuccess = true;

        } catch (Exception e) {
            e.toString();
        }
        return isSuccess;
    }

    /**
     * Returns null if the query throws, otherwise all rows, which may be an empty list.
     */
    public List<V2SplashConfigEntity> listSplashConfigs() {
        List<V2SplashConfigEntity> list =null;
        try{
            list=DaoProvider.getTextDao().queryBuilder2(V2SplashConfigEntity.class).list();

        }catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


}
