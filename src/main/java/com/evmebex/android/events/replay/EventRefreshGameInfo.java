/*
 * Event object carrying the chosen game's info as one string; nothing here parses it, so this
 * class does not fix its format.
 */
package com.evmebex.android.events.replay;

/**
 *  约玩tag搜索后选择的游戏
 */

public class EventRefreshGameInfo {

    public String gameInfoStr;

    public EventRefreshGameInfo(String gameInfoStr) {
        this.gameInfoStr = gameInfoStr;
    }

    public String getGameInfoStr() {
        return gameInfoStr;
    }

    public void setGameInfoStr(String gameInfoStr) {
        this.gameInfoStr = gameInfoStr;
    }
}
