package com.valrodex.android.game.sud.SudMGPWrapper.decorator;

import tech.sud.mgp.core.ISudFSMStateHandle;

/**
 * What the app hears from a game through SudFSMMGDecorator. A state callback returns true when the
 * listener has answered the handle itself.
 */
public interface SudFSMMGListener {
    void onGameLog(String str);

    void onGameLoadingProgress(int stage, int retCode, int progress);

    void onGameStarted();

    void onGameDestroyed();

    void onExpireCode(ISudFSMStateHandle handle, String dataJson);

    void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson);

    void onGetGameCfg(ISudFSMStateHandle handle, String dataJson);

    boolean onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson);

    boolean onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson);
}
