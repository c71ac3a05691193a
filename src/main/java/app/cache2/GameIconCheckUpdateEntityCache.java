/*
 * Looks up GameIconCheckUpdateEntity rows by SQLite row id through the session's generated DAO.
 */
package app.cache2;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.greendao.model.GameIconCheckUpdateEntity;

import app.db.BaseDao;
import app.db.DaoManager;

/**游戏图标检测更新缓存 com.evmebex.greendao.model.GameIconCheckUpdateEntity
 */
public class GameIconCheckUpdateEntityCache extends BaseDao<GameIconCheckUpdateEntity> {


    public GameIconCheckUpdateEntity findByRowId(long rowid) {
        try {
            return DaoManager.getInstance().getSession().getGameIconCheckUpdateEntityDao().loadByRowId(rowid);
        } catch (Exception e) {
            // Any failure is logged and falls through to null, the same result as a missing row.
            LogUtils.e(TAG, e.toString());
        }
        return null;
    }
}
