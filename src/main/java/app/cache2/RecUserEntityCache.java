package app.cache2;

import com.evmebex.android.gamearea.entity.RecUserEntity;

import app.db.BaseDao;

/**推荐列表缓存  com.evmebex.android.gamearea.entity.RecUserEntity
 */
public class RecUserEntityCache extends BaseDao<RecUserEntity> {
}
