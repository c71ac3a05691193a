/*
 * Event object for refreshing the master page with a game id, a list index and a price flag; the
 * fields are public and have getters but no setters.
 */
package com.evmebex.android.events.replay;

/**
 *  抢单主页刷新切换游戏头像数据
 */

public class EventRefreshMasterPage {

    public boolean isPlayPrice = false;//判断价格是否输入下面的logo框

    public int gameId;
    public int index;

    /**
     * Leaves isPlayPrice false and gameId and index at 0.
     */
    public EventRefreshMasterPage() {
    }

    public int getGameId() {
        return gameId;
    }

    public int getIndex() {
        return index;
    }

    public boolean isPlayPrice() {
        return isPlayPrice;
    }

    public EventRefreshMasterPage(boolean isPlayPrice, int gameId, int index) {
        this.isPlayPrice = isPlayPrice;
        this.gameId = gameId;
        this.index = index;
    }
}
