// Stands in for the SUD mini-game SDK (tech.sud.mgp, SudMGP), which no registry here serves: a plain stand-in
// that lets the app's SUD classes run; no game engine runs, so no game is loaded or drawn.
package tech.sud.mgp.core;

/** The outcome of a state sent from the app to the game. */
public interface ISudListenerNotifyStateChange {
    void onSuccess(String dataJson);

    void onFailure(int retCode, String retMsg);
}
