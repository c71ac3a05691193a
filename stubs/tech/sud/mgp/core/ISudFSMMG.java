// Stands in for the SUD mini-game SDK (tech.sud.mgp, SudMGP), which no registry here serves: a plain stand-in
// that lets the app's SUD classes run; no game engine runs, so no game is loaded or drawn.
package tech.sud.mgp.core;

/** Calls from a game to the app; with no engine, none arrives. */
public interface ISudFSMMG {
    void onGameLog(String str);

    void onGameLoadingProgress(int stage, int retCode, int progress);

    void onGameStarted();

    void onGameDestroyed();

    void onExpireCode(ISudFSMStateHandle handle, String dataJson);

    void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson);

    void onGetGameCfg(ISudFSMStateHandle handle, String dataJson);

    void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson);

    void onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson);
}
