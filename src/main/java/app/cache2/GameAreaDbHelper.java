/*
 * Static entry points for the game-area cache tables: one records a read marker for the current
 * user, and the other wipes seven cache tables through their DaoProvider DAOs.
 */
package app.cache2;

import com.evmebex.android.gamearea.entity.BannerEntity;
import com.evmebex.android.gamearea.entity.CourseHeaderInfo;
import com.evmebex.android.gamearea.entity.GameAreaFlowRead;
import com.evmebex.android.gamearea.entity.GameChatroomEntity;
import com.evmebex.android.gamearea.entity.MenuEntity;
import com.evmebex.android.gamearea.entity.MixedFlowEntity;
import com.evmebex.android.gamearea.entity.RecUserEntity;

import app.config.UserSession;
import app.db.DaoProvider;

public class GameAreaDbHelper {

    public static void recordRead(String gameId, String entityId, int index) {
        // The index is stored as text, so 3 becomes "3"; the result of the save is ignored.
        GameAreaFlowRead flowRead = new GameAreaFlowRead(UserSession.getHxUserId(), gameId, entityId, String.valueOf(index));
        DaoProvider.getGameAreaFlowReadDao().saveOrReplaceSuccess(flowRead);

    }

    public static void registerEntities() {
        // 清空专区相关的缓存表
        DaoProvider.getGameAreaFlowReadDao().deleteAll2(GameAreaFlowRead.class);
        // Each table is cleared by its own deleteAll2 call; for the BaseDao subclasses shown, each
        // call catches its own failure, so the later tables are still cleared.
        DaoProvider.getRecUserDao().deleteAll2(RecUserEntity.class);
        DaoProvider.getMenuDao().deleteAll2(MenuEntity.class);
        DaoProvider.getBannerDao().deleteAll2(BannerEntity.class);
        DaoProvider.getCourseHeaderDao().deleteAll2(CourseHeaderInfo.class);
        DaoProvider.getGameChatroomDao().deleteAll2(GameChatroomEntity.class);
        DaoProvider.getMixedFlowDao().deleteAll2(MixedFlowEntity.class);
    }
}
