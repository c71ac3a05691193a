package com.valrodex.android.game.sud.SudMGPWrapper.decorator;

import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;

/** The app's calls to the loaded game; each does nothing while no game is set. */
public class SudFSTAPPDecorator {
    private ISudFSTAPP iSudFSTAPP;

    public void setISudFSTAPP(ISudFSTAPP iSudFSTAPP) {
        this.iSudFSTAPP = iSudFSTAPP;
    }

    public String getPlayerState(String userId, String state) {
        return iSudFSTAPP == null ? null : iSudFSTAPP.getPlayerState(userId, state);
    }

    public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
        if (iSudFSTAPP != null) iSudFSTAPP.notifyStateChange(state, dataJson, listener);
    }

    public void updateCode(String code, ISudListenerNotifyStateChange listener) {
        if (iSudFSTAPP != null) iSudFSTAPP.updateCode(code, listener);
    }

    public void stopMG() {
        if (iSudFSTAPP != null) iSudFSTAPP.stopMG();
    }

    /** Destroys the game and lets it go. */
    public void destroyMG() {
        if (iSudFSTAPP != null) {
            iSudFSTAPP.destroyMG();
            iSudFSTAPP = null;
        }
    }
}
