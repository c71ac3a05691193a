/*
 * Handles big-expression picks from the calling screen. A click sends the chosen expression's id
 * through the activity's presenter on the current voice session's channel, and a dismiss closes
 * the activity's expression dialog if it exists.
 */
package voice.ui;

import androidx.fragment.app.DialogFragment;

import com.evmebex.chatroom.entity.BigExpression;
import com.evmebex.voice.activity.CallingActivity;
import com.evmebex.voice.entity.Session;
import com.evmebex.voice.service.VoiceCallService;

import app.chatroom.bigexpression.BigExpressionAdapter;
import app.voice.call.contract.CallPanelPresenter;

public class CallingListener implements BigExpressionAdapter.OnExpressionClickListener {

    public final CallingActivity activity;

    public CallingListener(CallingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int avatarPosition, BigExpression bigExpression) {
        // Nothing is sent unless both the call service instance and a current session exist;
        // without a session there is no channel to address.
        if (VoiceCallService.getInstance() == null) {
            return;
        }
        Session currentSession = VoiceCallService.getInstance().getCurrentSession();
        if (currentSession == null) {
            return;
        }
        String channel = currentSession.getChannel();
        CallPanelPresenter presenter = activity.getPresenter();
        presenter.sendEmoji(channel, bigExpression.getId());
    }

    @Override
    public void onDismiss() {
        DialogFragment bigExpressionDialog = activity.bigExpressionDialog;
        if (bigExpressionDialog != null) {
            // dismissAllowingStateLoss avoids an IllegalStateException when the activity has
            // already saved its instance state.
            bigExpressionDialog.dismissAllowingStateLoss();
        }
    }
}
