/*
 * Handles the result of a request made from the undercover wait view. On success it dismisses the
 * dialog and, if the wait view has a listener, reports that the wait closed. On failure it only
 * dismisses the dialog.
 */
package app.game.undercover;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.chatroom.game.undercover.CRUnderCoverWaitView;

public class UnderCoverWaitCallback implements UnderCoverRequests.UnderCoverCallback {
    public final CRUnderCoverWaitView waitView;
    public final MaterialDialog dialog;

    public UnderCoverWaitCallback(CRUnderCoverWaitView waitView, MaterialDialog dialog) {
        this.waitView = waitView;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String data) {
        dialog.dismiss();
        if (waitView.underCoverWaitListener != null) {
            waitView.underCoverWaitListener.onWaitClosed();
        }

    }

    @Override
    public void onError(ApiException apiException) {
        // The listener is not told on failure, so the wait view stays as it was.
        dialog.dismiss();

    }
}
