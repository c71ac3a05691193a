package app.cache2;

import com.evmebex.android.regroup.bean.dbbean.DBGroupBean;

import app.db.BaseDao;

/**
 * Declares no members of its own; it only binds BaseDao to DBGroupBean.
 */
public class GroupDao extends BaseDao<DBGroupBean> {

}
