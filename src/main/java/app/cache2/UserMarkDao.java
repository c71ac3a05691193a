/*
 * Keeps the set of marks stored for a user id. Replacement deletes every existing mark of that
 * user, then writes the given marks tagged with the id.
 */
package app.cache2;

import com.green.dao.UserMarkInfoModelDao;
import com.evmebex.greendao.model.UserMarkInfoModel;

import app.db.BaseDao;
import app.db.DaoManager;
import app.db.DaoProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class UserMarkDao extends BaseDao<UserMarkInfoModel> {

    /**
     * Returns null when no query builder is available or the query throws, and an empty list when
     * the user has no marks.
     */
    public static List<UserMarkInfoModel> queryUserMarks(final String userId) {
        List<UserMarkInfoModel> userMarkInfoModelList = null;
        try {
            QueryBuilder<UserMarkInfoModel> queryBuilder = DaoProvider.getBlackDao().queryBuilder2(UserMarkInfoModel.class);
            if (queryBuilder == null) return userMarkInfoModelList;
            userMarkInfoModelList = queryBuilder
                    .where(UserMarkInfoModelDao.Properties.User_id.eq(userId)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userMarkInfoModelList;
    }

    /**
     * Each mark's user id is overwritten with userId before saving. A null or empty list therefore
     * clears all marks for the user.
     */
    public void replaceUserMarks(final String userId, final ArrayList<UserMarkInfoModel> userMarks) {
        deleteUserMarks(userId);
        if (userMarks != null && !userMarks.isEmpty()) {
            for (UserMarkInfoModel userMarkInfoModel : userMarks) {
                userMarkInfoModel.setUser_id(userId);
                DaoManager.getInstance().getSession().insertOrReplace(userMarkInfoModel);
            }
        }

    }

    /**
     * Deletes rows one at a time. A failure part way through is printed and leaves the remaining
     * marks in place.
     */
    public void deleteUserMarks(String userId) {
        try {
            List<UserMarkInfoModel> userMarkInfoModels = this.queryUserMarks(userId);
            if (userMarkInfoModels == null || userMarkInfoModels.isEmpty()) {
                return;
            }
            for (UserMarkInfoModel item : userMarkInfoModels) {
                DaoManager.getInstance().getSession().delete(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
