/*
 * Process-wide map from a string id to a pending ranking bean: putRanking stores or replaces one,
 * and takeRanking hands it out once.
 */
package app.chatroom;

import com.evmebex.chatroom.cmd.bean.ChatRoomRankingBean;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 排行缓存
 *
 */

public class RankingCache {

    public static RankingCache instance;
    public ConcurrentHashMap<String, ChatRoomRankingBean> rankings = new ConcurrentHashMap<>();

    public static RankingCache getInstance() {
        if (null == instance) {
            synchronized (RankingCache.class) {
                if (null == instance) {
                    instance = new RankingCache();
                }
            }
        }
        return instance;
    }

    public void putRanking(String ledId, ChatRoomRankingBean rankingBean) {
        rankings.put(ledId, rankingBean);
    }

    /**
     * Reads then removes, so a second take for the same id returns null; an unknown id also
     * returns null.
     */
    public ChatRoomRankingBean takeRanking(String ledId) {
        ChatRoomRankingBean ranking = rankings.get(ledId);
        rankings.remove(ledId);
        return ranking;
    }

    /**
     * Drops the singleton and empties its map; the next getInstance builds a fresh cache, while
     * holders of the old reference see an empty map.
     */
    public void reset() {
        instance = null;
        rankings.clear();
    }
}
