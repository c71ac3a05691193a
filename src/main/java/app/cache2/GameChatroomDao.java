/*
 * Applies BaseDao's generic greenDAO helpers to GameChatroomEntity rows, adding nothing.
 */
package app.cache2;

import com.evmebex.android.gamearea.entity.GameChatroomEntity;

import app.db.BaseDao;

public class GameChatroomDao extends BaseDao<GameChatroomEntity> {

}
