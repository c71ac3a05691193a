/*
 * Confirm handler for a bottom game dialog that only closes the dialog; the cancel action does
 * nothing.
 */
package app.chatroom.listener.game;

import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;

public class GameDialogDismissListener implements BottomGameCommonlyDialog.ActionListener {
    public final BottomGameCommonlyDialog dialog;

    public GameDialogDismissListener(ChatRoomFragment fragment, BottomGameCommonlyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // The state-loss-tolerant dismiss lets the close go through even if the host has already
        // saved its state.
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onCancel() {

    }
}
