/*
 * Handles the answer to the mode-switch confirmation that ModeSwitchCallback opens. Confirming
 * dismisses the dialog, writes the chosen mode into the shared entity, shows the switch loading
 * state and then enters the game one second later on the UI handler; cancelling does nothing.
 */
package com.evmebex.chatroom.fragment.chatroom;

import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;

class ModeConfirmListener implements BottomGameCommonlyDialog.ActionListener {
    private final ModeSwitchCallback callback;
    private final BottomGameCommonlyDialog dialog;
    private final int modeType;

    ModeConfirmListener(ModeSwitchCallback callback, BottomGameCommonlyDialog dialog, int modeType) {
        this.callback = callback;
        this.dialog = dialog;
        this.modeType = modeType;
    }

    @Override
    public void onConfirm() {
        // dismissAllowingStateLoss lets the dialog close even if the fragment state has already
        // been saved.
        dialog.dismissAllowingStateLoss();
        callback.entity.setModelType(modeType);
        callback.fragment.showSwitchGameModeLoading(callback.entity);
        // The entity already carries the new mode when enterGame runs 1000 ms later, after the
        // loading state has been shown.
        UIHandler.get().postDelayed(() -> callback.fragment.enterGame(callback.entity), 1000);
    }

    @Override
    public void onCancel() {

    }
}
