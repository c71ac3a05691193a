/*
 * Receives DDZ.Push.Frame pushes and the listed error codes from PokerManager.
 */
package game.api.listener;

import com.evmebex.android.game.poker.PokerBean;

import game.api.GameAuthListener;

/**
 * 斗地主
 */
public interface PokerEventListener extends GameAuthListener {
    void onPokerFrame(PokerBean pokerBean);

    void onPokerError(long code);

}
