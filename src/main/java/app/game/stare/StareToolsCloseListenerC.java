/*
 * Closes the stare tools view after a snap and also after an error, so both game results dismiss
 * the panel.
 */
package app.game.stare;

import com.evmebex.android.game.stare.StareBean;
import com.evmebex.chatroom.game.stare.views.StareToolsView;

import game.api.listener.StareGameListener;

public class StareToolsCloseListenerC implements StareGameListener {

    public final StareToolsView toolsView;

    public StareToolsCloseListenerC(StareToolsView stareToolsView) {

        this.toolsView = stareToolsView;
    }

    @Override
    public void onStareSnap(StareBean data) {
        toolsView.closeToolsView();
    }

    @Override
    public void onError(long code, String msg) {
        // The error code and message are not read, so no error keeps the panel visible.
        toolsView.closeToolsView();
    }
}
