// Stands in for the SUD mini-game SDK (tech.sud.mgp, SudMGP), which no registry here serves: a plain stand-in
// that lets the app's SUD classes run; no game engine runs, so no game is loaded or drawn.
package tech.sud.mgp.core;

import android.view.View;

/** Calls from the app to a loaded game. */
public interface ISudFSTAPP {
    View getGameView();

    boolean startMG();

    boolean stopMG();

    boolean destroyMG();

    /** A player's state as the game holds it, or null. */
    String getPlayerState(String userId, String state);

    void updateCode(String code, ISudListenerNotifyStateChange listener);

    void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener);
}
