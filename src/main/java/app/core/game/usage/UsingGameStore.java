package app.core.game.usage;

import com.alibaba.fastjson.JSON;

import java.util.List;

import app.cache.MmkvHelper;

/**
 * The ids of the games the config marks as in use, kept under "using_game" (JSON array); an
 * absent list removes the key.
 */
public class UsingGameStore {

    public static void saveUsingGame(List<Integer> gameIds) {
        if (gameIds == null) {
            MmkvHelper.remove("using_game");
        } else {
            MmkvHelper.saveString("using_game", JSON.toJSONString(gameIds));
        }
    }
}
