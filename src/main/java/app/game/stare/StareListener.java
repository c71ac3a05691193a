/*
 * Callbacks that a stare game round reports through: countdown seconds, the start and end of each
 * action, and whether staring is over.
 */
package app.game.stare;

import com.evmebex.android.game.stare.StareAction;

public interface StareListener {

    void onCountdownTick(int seconds);

    void onActionStart(StareAction action);

    void onStateChange(boolean isStareOver);

    void onActionEnd(StareAction action);
}
