/*
 * Per-request stare callback, given the parsed bean of successful responses.
 */
package game.api.listener;

import com.evmebex.android.game.stare.StareBean;

import game.api.GameErrorListener;

public interface StareGameListener extends GameErrorListener {
    void onStareSnap(StareBean data);

}
