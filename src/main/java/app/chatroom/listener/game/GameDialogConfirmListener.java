/*
 * Handles the confirm action of a bottom game dialog by handing the stored consumer to the
 * fragment's permission callback and then closing the dialog; cancel does nothing.
 */
package app.chatroom.listener.game;

import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;

import io.reactivex.functions.Consumer;

public class GameDialogConfirmListener implements BottomGameCommonlyDialog.ActionListener {
    public final ChatRoomFragment fragment;
    public final Consumer consumer;
    public final BottomGameCommonlyDialog dialog;

    public GameDialogConfirmListener(ChatRoomFragment fragment, Consumer consumer, BottomGameCommonlyDialog dialog) {
        this.fragment = fragment;
        this.consumer = consumer;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        fragment.runPermissionCallback(consumer);
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state,
        // instead of throwing.
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onCancel() {

    }
}
