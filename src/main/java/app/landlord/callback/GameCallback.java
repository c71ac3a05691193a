/*
 * Callbacks for round events: start and end, player updates and passes, bid changes, landlord
 * choice and landlord-card display.
 */
package app.landlord.callback;

import com.evmebex.android.game.poker.PokerBean;

/**
 * 对局状态回调接口
 */
public interface GameCallback {
    void onRoundStart();
    void onPlayerUpdate(PokerBean.Action.Gamers gamer);
    void onShowLandlordCards(boolean show);
    void onLandlordChosen(int index);
    void onRoundEnd();
    void onBidChanged(int i);
    void onPlayerPassed(PokerBean.Action.Gamers gamer);
}
