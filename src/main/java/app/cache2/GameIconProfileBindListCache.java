package app.cache2;

import com.evmebex.greendao.model.GameIconProfileBindListEntity;

import app.db.BaseDao;

/**
 * Adds nothing to BaseDao.
 */
public class GameIconProfileBindListCache extends BaseDao<GameIconProfileBindListEntity> {
}
