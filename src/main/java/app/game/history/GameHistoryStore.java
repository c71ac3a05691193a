package app.game.history;

import com.alibaba.fastjson.JSON;

import java.util.List;

import app.cache.MmkvHelper;

/**
 * The games the logged-in user played, as the login answer gives them, kept in the key-value store
 * until the next login replaces or clears them.
 */
public class GameHistoryStore {

    public static final String KEY = "user_game_history";

    /** A null list clears the history. */
    public static void save(List<?> history) {
        if (history == null) {
            clear();
        } else {
            MmkvHelper.saveString(KEY, JSON.toJSONString(history));
        }
    }

    public static void clear() {
        MmkvHelper.remove(KEY);
    }
}
