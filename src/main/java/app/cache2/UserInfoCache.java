package app.cache2;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.greendao.model.UserInfoBean;

import app.db.BaseDao;
import app.db.DaoManager;

/**用户信息缓存类 com.evmebex.greendao.model.UserInfoBean
 * Rows are keyed the way UserInfoBean.setCompositeId builds the key: logged-in user id, "_", user id.
 */
public class UserInfoCache extends BaseDao<UserInfoBean> {

    public UserInfoBean getUserInfo(String userId) {
        return DaoManager.getInstance().getSession().getUserInfoBeanDao()
                .load(AppMaster.getInstance().getUserId_2() + "_" + userId);
    }

    public void insertUserInfo(UserInfoBean info) {
        info.setCompositeId(info.getUserId());
        DaoManager.getInstance().getSession().getUserInfoBeanDao().insertOrReplace(info);
    }

    public void updateUserInfo(UserInfoBean info) {
        info.setCompositeId(info.getUserId());
        DaoManager.getInstance().getSession().getUserInfoBeanDao().update(info);
    }

    public void deleteUserInfo(String userId) {
        DaoManager.getInstance().getSession().getUserInfoBeanDao()
                .deleteByKey(AppMaster.getInstance().getUserId_2() + "_" + userId);
    }
}
