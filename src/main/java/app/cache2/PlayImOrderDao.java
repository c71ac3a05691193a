/*
 * Keeps one local row per IM order id. saveOrUpdate looks up the row's local _id by order id to
 * choose between insert and update. removeOrder deletes by order id and then tells local broadcast
 * listeners to refresh.
 */
package app.cache2;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.green.dao.PlayImOrderInfoEntityDao;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.replay.entity.PlayImOrderInfoEntity;

import app.db.BaseDao;
import app.db.DaoManager;

import org.greenrobot.greendao.query.DeleteQuery;

public class PlayImOrderDao extends BaseDao<PlayImOrderInfoEntity> {
    public static PlayImOrderDao instance;

    public static synchronized PlayImOrderDao getInstance() {
        if (instance == null) {
            instance = new PlayImOrderDao();
        }

        return instance;
    }

    public PlayImOrderDao() {
    }

    public long findIdByOrderId(String orderId) {
        try {
            // unique() throws when more than one row shares the order id; that exception, like a
            // miss, yields -1.
            PlayImOrderInfoEntity orderEntity = DaoManager.getInstance().getSession().getPlayImOrderInfoEntityDao().queryBuilder().where(PlayImOrderInfoEntityDao.Properties.Order_id.eq(orderId)).unique();
            return orderEntity != null ? orderEntity.get_id().longValue() : -1L;
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    public void saveOrUpdate(PlayImOrderInfoEntity entity) {
        if (entity == null) {
            return;
        }

        try {
            //声明操作的DAO对象
            PlayImOrderInfoEntityDao entityDao = DaoManager.getInstance().getSession().getPlayImOrderInfoEntityDao();
            // A -1 makes this an insert, whether it came from a miss or from a failed lookup.
            long id = findIdByOrderId(entity.getOrder_id());
            if (id == -1) { // insert
                entityDao.insert(entity);
            } else { // update
                // update matches by primary key, so the found _id is copied onto the incoming
                // entity first.
                entity.set_id(id);
                entityDao.update(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void removeOrder(String orderId) {
        if (TextUtils.isEmpty(orderId)){
            return;
        }
        PlayImOrderInfoEntityDao entityDao = DaoManager.getInstance().getSession().getPlayImOrderInfoEntityDao();
        DeleteQuery<PlayImOrderInfoEntity> deleteQuery = entityDao.queryBuilder()
                .where(PlayImOrderInfoEntityDao.Properties.Order_id.eq(orderId))
                .buildDelete();

        // Deletes in SQL without detaching, so entities already loaded in the session's identity
        // scope can stay in memory.
        deleteQuery.executeDeleteWithoutDetachingEntities();
        // The refresh broadcast goes out on every call with a non-empty id, even when no row
        // matched.
        LocalBroadcastManager.getInstance(AppMaster.getInstance().getAppContext()).sendBroadcast(new Intent("ACTION_EVENT_REFRESH_ORDERMSG"));
        LogUtils.i("我删除了无用订单:" + orderId);
    }

}
