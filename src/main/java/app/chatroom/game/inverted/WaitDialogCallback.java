/*
 * Closes a wait dialog when a game request finishes, on success or on error. Only on success does
 * it also notify the wait view's listener, and only if one is set.
 */
package app.chatroom.game.inverted;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.chatroom.game.inverted.CRInvertedChallengeWaitView;

public class WaitDialogCallback implements InvertedChallengeApi.ApiCallback {
    public final MaterialDialog dialog;
    public final CRInvertedChallengeWaitView waitView;

    public WaitDialogCallback(CRInvertedChallengeWaitView waitView, MaterialDialog dialog) {
        this.waitView = waitView;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String result) {
        dialog.dismiss();
        // The listener is optional; without one, success just closes the dialog.
        if(waitView.invertedChallengeWaitListener!=null){
            waitView.invertedChallengeWaitListener.onRequestSuccess();
        }
    }

    @Override
    public void onError(ApiException e) {
        dialog.dismiss();
    }

}
