/*
 * Per-request poker callback that receives the parsed PokerBean of successful responses.
 */
package game.api.listener;

import com.evmebex.android.game.poker.PokerBean;

import game.api.GameErrorListener;

/**
 * 斗地主
 */
public interface PokerGameListener extends GameErrorListener {
    void onPokerData(PokerBean pokerBean);

}
