/*
 * Saves DBMsgBean rows through insert-or-replace.
 */
package app.cache2;

import com.evmebex.android.me.bean.databean.DBMsgBean;

import app.db.BaseDao;
import app.db.DaoManager;

public class MsgDao extends BaseDao<DBMsgBean> {

    @Override
    public boolean saveOrReplaceSuccess(DBMsgBean dbMsgBean) {
        // Reports true whenever no exception is thrown, without checking the returned row id.
        try{
            DaoManager.getInstance().getSession().insertOrReplace(dbMsgBean);
            return true;
        }catch (Exception e){
            e.toString();
        }
        return  false;
    }

}
