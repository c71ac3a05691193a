/*
 * Hides the outcard poker select view whenever the stare game reports a snap or an error. For
 * error code 102003 it also shows the server message as a toast.
 */
package app.game.stare;

import android.view.View;

import com.evmebex.android.game.stare.StareBean;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.game.stare.views.StareOutcardPokerSelect;

import game.api.listener.StareGameListener;

public class StareOutcardPokerSelectListener implements StareGameListener {

    public final StareOutcardPokerSelect pokerSelectView;

    public StareOutcardPokerSelectListener(StareOutcardPokerSelect pokerSelect) {
        this.pokerSelectView = pokerSelect;

    }

    @Override
    public void onStareSnap(StareBean data) {
        pokerSelectView.setVisibility(View.GONE);

    }

    @Override
    public void onError(long code, String msg) {
        pokerSelectView.setVisibility(View.GONE);
        // Other error codes hide the view without any message.
        if (code == 102003) {
            ToastUtil.showToast(msg);
        }
    }
}
