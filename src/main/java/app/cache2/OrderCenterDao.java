/*
 * Pages one user's stored OrderCenterEntity rows, newest first, through a shared instance.
 */
package app.cache2;

import com.green.dao.OrderCenterEntityDao;
import com.evmebex.android.replay.entity.OrderCenterEntity;

import app.db.BaseDao;
import app.db.DaoManager;

import java.util.List;

public class OrderCenterDao extends BaseDao<OrderCenterEntity> {
    public static OrderCenterDao instance;

    /**
     * Created on first call under the class lock and reused after that.
     */
    public static synchronized OrderCenterDao getInstance() {
        if (instance == null) {
            instance = new OrderCenterDao();
        }

        return instance;
    }

    public List<OrderCenterEntity> findOrders(String user_id, int start, int limit) {
        // Rows are sorted by Time descending and then sliced: start 20 with limit 10 yields the
        // 21st to 30th newest rows. Errors are not caught here.
        List<OrderCenterEntity> entities = DaoManager.getInstance().getSession().getOrderCenterEntityDao().queryBuilder()
                .where(OrderCenterEntityDao.Properties.User_id.eq(user_id))
                .orderDesc(OrderCenterEntityDao.Properties.Time)
                .offset(start).limit(limit).list();
        return entities;
    }
}
