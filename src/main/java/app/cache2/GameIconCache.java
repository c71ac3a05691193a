package app.cache2;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.greendao.model.GameIconEntity;

import app.db.BaseDao;
import app.db.DaoManager;

import java.util.List;

/**游戏图标缓存 com.evmebex.greendao.model.GameIconEntity
 */
public class GameIconCache extends BaseDao<GameIconEntity> {

    /**
     * Writes the icons in one transaction; an icon with the same _id is replaced.
     */
    public void saveAll(List<GameIconEntity> icons) {
        try {
            DaoManager.getInstance().getSession().getGameIconEntityDao().insertOrReplaceInTx(icons);
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }
    }
}
