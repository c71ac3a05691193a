package app.cache2;

import com.evmebex.android.gamearea.entity.GameAreaFlowRead;

import app.db.BaseDao;

/**游戏圈动态缓存 com.evmebex.android.gamearea.entity.GameAreaFlowRead
 */
public class GameAreaFlowReadCache extends BaseDao<GameAreaFlowRead> {
}
