package app.cache2;

import com.evmebex.greendao.model.GameIconFriendListEntity;

import app.db.BaseDao;

/**
 * Adds nothing to BaseDao.
 */
public class GameIconFriendListCache extends BaseDao<GameIconFriendListEntity> {
}
