package com.valrodex.android.game.sud.SudMGPWrapper.decorator;

import com.valrodex.android.game.sud.SudMGPWrapper.state.SudMGPAPPState;
import com.valrodex.android.game.sud.SudMGPWrapper.utils.SudJsonUtils;

import java.util.List;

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

    /** Adds computer players to the game; isReady 1 makes them ready at once. */
    public void notifyAPPCommonGameAddAIPlayers(List<SudMGPAPPState.AIPlayers> aiPlayers, int isReady) {
        SudMGPAPPState.APPCommonGameAddAIPlayers state = new SudMGPAPPState.APPCommonGameAddAIPlayers();
        state.aiPlayers = aiPlayers;
        state.isReady = isReady;
        notifyStateChange(SudMGPAPPState.APP_COMMON_GAME_ADD_AI_PLAYERS, SudJsonUtils.toJson(state), null);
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
