/*
 * Binds BaseDao to DBGameNameBean rows and adds no methods of its own.
 */
package app.cache2;

import com.evmebex.android.regroup.bean.dbbean.DBGameNameBean;

import app.db.BaseDao;

public class GameNameDao extends BaseDao<DBGameNameBean> {
    
}
