// Stands in for the SUD mini-game SDK (tech.sud.mgp, SudMGP), which no registry here serves: a plain stand-in
// that lets the app's SUD classes run; no game engine runs, so no game is loaded or drawn.
package tech.sud.mgp.core;

/** The answer the app gives to one game callback that waits for it. */
public interface ISudFSMStateHandle {
    void success(String dataJson);

    void failure(String dataJson);
}
