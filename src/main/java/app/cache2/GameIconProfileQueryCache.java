package app.cache2;

import com.evmebex.greendao.model.GameIconProfileQueryEntity;

import app.db.BaseDao;

/**
 * Adds nothing to BaseDao.
 */
public class GameIconProfileQueryCache extends BaseDao<GameIconProfileQueryEntity> {
}
