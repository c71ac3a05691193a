package app.cache2;

import com.evmebex.android.lib.utils.GSON;
import com.evmebex.greendao.model.UserInfoModel;
import com.evmebex.user.bean.V2UserInfoAndGameInfoListModle;

import app.db.BaseDao;
import app.db.DaoManager;

/**用户资料缓存类 com.evmebex.greendao.model.UserInfoModel
 * Keeps the user and game info of a user as the JSON it came in, and hands it back parsed.
 */
public class UserInfoModelCache extends BaseDao<UserInfoModel> {

    public void saveUserInfoModel(UserInfoModel model) {
        saveOrReplace(model);
    }

    public boolean hasUserInfo(String userId) {
        return DaoManager.getInstance().getSession().getUserInfoModelDao().load(userId) != null;
    }

    /**
     * Null when nothing is stored for the user or the stored JSON does not parse.
     */
    public V2UserInfoAndGameInfoListModle queryById(String userId) {
        UserInfoModel model = DaoManager.getInstance().getSession().getUserInfoModelDao().load(userId);
        if (model == null) {
            return null;
        }
        try {
            return GSON.create().data(model.getUserInfo()).getSync(V2UserInfoAndGameInfoListModle.class);
        } catch (Exception e) {
            return null;
        }
    }
}
