/*
 * Mutable holder that groups a game account, a directional games entity, an IdNameBean and a long
 * timestamp. Every field is public and is also exposed through a getter. Nothing is validated, so
 * object fields stay null until they are set.
 */
package app.homepage.godfall.model;

import com.evmebex.android.replay.bean.gameaccount.GameAccount;
import com.evmebex.android.replay.entity.DirectionalGamesEntity;
import com.evmebex.android.replay.entity.IdNameBean;

public class GameSelection {
    public GameAccount gameAccount;
    public DirectionalGamesEntity directionalGames;
    /**
     * idName has no setter, so it can only be assigned through the public field.
     */
    public IdNameBean idName;
    /**
     * Holds 0 until setTimestamp or a direct write gives it a value.
     */
    public long timestamp;

    public GameAccount getGameAccount() {
        return gameAccount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public DirectionalGamesEntity getDirectionalGames() {
        return directionalGames;
    }

    public IdNameBean getIdName() {
        return idName;
    }

    public void setGameAccount(GameAccount gameAccount) {
        this.gameAccount = gameAccount;
    }

    public void setDirectionalGames(DirectionalGamesEntity directionalGames) {
        this.directionalGames = directionalGames;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
